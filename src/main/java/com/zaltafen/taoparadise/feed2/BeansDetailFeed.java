/*
 * Cursor-paged bean detail feed for one type, which is fixed when the feed is built; it uses the
 * default replace mode.
 */
package com.zaltafen.taoparadise.feed2;

import com.qualerix.baselibrary.feed.bean.BaseFeedBean;
import com.qualerix.commonlibrary.bean.Response;
import com.zaltafen.taoparadise.api.ApiService;
import com.zaltafen.taoparadise.bean.BeansDetailsBean;

import io.reactivex.Single;

public class BeansDetailFeed extends BaseFeedLoader<BeansDetailsBean> {
    private String type;

    public BeansDetailFeed(String type) {
        this.type = type;
    }

    @Override
    public Single<Response<BeansDetailsBean>> load(PullDirection direction, ApiService apiService, String lastId, int lastCount, String lastCreatedTime, Boolean isReadMore, int page, BaseFeedBean beanInfo) {
        // Sends type, the last item's id, page size 20 and isReadMore, and ignores page. On a
        // refresh, lastId and isReadMore are both null.
        return apiService.getBeansDetails(type, lastId, 20, isReadMore);
    }
}
