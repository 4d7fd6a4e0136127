/*
 * Cursor-paged candy detail feed with the default replace mode.
 */
package com.zaltafen.taoparadise.feed2;

import com.qualerix.baselibrary.feed.bean.BaseFeedBean;
import com.qualerix.commonlibrary.bean.Response;
import com.zaltafen.taoparadise.api.ApiService;
import com.zaltafen.taoparadise.bean.CandyDetailsBean;

import io.reactivex.Single;

public class CandyDetailFeed extends BaseFeedLoader<CandyDetailsBean> {
    @Override
    public Single<Response<CandyDetailsBean>> load(PullDirection direction, ApiService apiService, String lastId, int lastCount, String lastCreatedTime, Boolean isReadMore, int page, BaseFeedBean beanInfo) {
        // Sends lastId, page size 20 and isReadMore. Both are null on a refresh; on load-more,
        // lastId is the last item's id and isReadMore is false.
        return apiService.getCandyDetails(lastId, 20, isReadMore);
    }
}
