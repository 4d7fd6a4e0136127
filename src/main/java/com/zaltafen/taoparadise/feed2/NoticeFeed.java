/*
 * Cursor-paged notice messages. The data type is already a list, so the loader uses the response
 * data directly as the item list.
 */
package com.zaltafen.taoparadise.feed2;

import com.qualerix.baselibrary.feed.bean.BaseFeedBean;
import com.qualerix.commonlibrary.bean.Response;
import com.zaltafen.taoparadise.api.ApiService;
import com.zaltafen.taoparadise.bean.MessageItemBean;

import io.reactivex.Single;

import java.util.List;

public class NoticeFeed extends BaseFeedLoader<List<MessageItemBean>> {
    @Override
    public Single<Response<List<MessageItemBean>>> load(PullDirection direction, ApiService apiService, String lastId, int lastCount, String lastCreatedTime, Boolean isReadMore, int page, BaseFeedBean beanInfo) {
        // Sends the "notice" kind, the last item's id and isReadMore, but no page size.
        return apiService.getMessageList("notice", lastId, isReadMore);
    }
}
