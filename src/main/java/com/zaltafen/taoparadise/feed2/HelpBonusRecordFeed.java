/*
 * Cursor-paged help bonus record feed with the default replace mode.
 */
package com.zaltafen.taoparadise.feed2;

import com.qualerix.baselibrary.feed.bean.BaseFeedBean;
import com.qualerix.commonlibrary.bean.Response;
import com.zaltafen.taoparadise.api.ApiService;
import com.zaltafen.taoparadise.bean.HelpBonusRecordBean;

import io.reactivex.Single;

public class HelpBonusRecordFeed extends BaseFeedLoader<HelpBonusRecordBean> {

    @Override
    public Single<Response<HelpBonusRecordBean>> load(PullDirection direction, ApiService apiService, String lastId, int lastCount, String lastCreatedTime, Boolean isReadMore, int page, BaseFeedBean beanInfo) {
        // Sends the last item's id, size 20 and isReadMore, and ignores page, so the load-more
        // position comes only from the loaded items.
        return apiService.getHelpBonusRecord(lastId, 20, isReadMore);
    }
}
