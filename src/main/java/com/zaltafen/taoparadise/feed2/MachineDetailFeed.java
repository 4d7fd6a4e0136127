/*
 * Cursor-paged machine list for one machine id and category.
 */
package com.zaltafen.taoparadise.feed2;

import com.qualerix.baselibrary.feed.bean.BaseFeedBean;
import com.qualerix.commonlibrary.bean.Response;
import com.zaltafen.taoparadise.api.ApiService;
import com.zaltafen.taoparadise.bean.MachineDetailsBean;

import io.reactivex.Single;

public class MachineDetailFeed extends BaseFeedLoader<MachineDetailsBean> {
    private String category;
    private int machineId;

    public MachineDetailFeed(String category, int machineId) {
        // Selects replace mode explicitly, so a refresh swaps the whole list.
        super(true);
        this.machineId = machineId;
        this.category = category;
    }

    @Override
    public Single<Response<MachineDetailsBean>> load(PullDirection direction, ApiService apiService, String lastId, int lastCount, String lastCreatedTime, Boolean isReadMore, int page, BaseFeedBean beanInfo) {
        // Sends machineId, category, lastId, size 20 and isReadMore. The cursor is null on a
        // refresh and is the last item's id on load-more.
        return apiService.getMachineList(machineId, category, lastId, 20, isReadMore);
    }
}
