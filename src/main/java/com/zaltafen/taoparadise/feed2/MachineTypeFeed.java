/*
 * Sends the same machine list request as MachineDetailFeed, but with the category argument fixed
 * to "1".
 */
package com.zaltafen.taoparadise.feed2;

import com.qualerix.baselibrary.feed.bean.BaseFeedBean;
import com.qualerix.commonlibrary.bean.Response;
import com.zaltafen.taoparadise.api.ApiService;
import com.zaltafen.taoparadise.bean.MachineDetailsBean;

import io.reactivex.Single;

public class MachineTypeFeed extends BaseFeedLoader<MachineDetailsBean> {
    private int machineId;

    public MachineTypeFeed(int machineId) {
        // Replace mode: a refresh fetches from the top and swaps the list.
        super(true);
        this.machineId = machineId;
    }

    @Override
    public Single<Response<MachineDetailsBean>> load(PullDirection direction, ApiService apiService, String lastId, int lastCount, String lastCreatedTime, Boolean isReadMore, int page, BaseFeedBean beanInfo) {
        // Only machineId varies per instance; lastId and isReadMore follow the loader's cursor
        // rules.
        return apiService.getMachineList(machineId, "1", lastId, 20, isReadMore);
    }
}
