/*
 * Friend feed whose request depends on mode. "active" pages by number; any other mode pages by the
 * autoId of the anchor item.
 */
package com.zaltafen.taoparadise.feed2;

import com.qualerix.baselibrary.feed.bean.BaseFeedBean;
import com.qualerix.commonlibrary.bean.Response;
import com.zaltafen.taoparadise.api.ApiService;
import com.zaltafen.taoparadise.bean.MyFriendDetailsBean;
import com.zaltafen.taoparadise.bean.feed.MyFriendFeedBean;

import io.reactivex.Single;

public class MyFriendFeed extends BaseFeedLoader<MyFriendDetailsBean> {
    /**
     * Sent only with non-active requests; it is null until setSourceType is called.
     */
    private String sourceType;
    private String mode;

    public MyFriendFeed(String mode) {
        this.mode = mode;
    }

    @Override
    public Single<Response<MyFriendDetailsBean>> load(PullDirection direction, ApiService apiService, String lastId, int lastCount, String lastCreatedTime, Boolean isReadMore, int page, BaseFeedBean beanInfo) {
        // Calling equals on the literal sends a null mode to the friend-list branch.
        if ("active".equals(this.mode)) {
            return apiService.getActiveFriends(page);
        }
        // A replace-mode refresh has no anchor, so the cursor is the empty string. On load-more it
        // is the last item's autoId if that item is a MyFriendFeedBean.
        return apiService.getFriendList(isReadMore, (beanInfo instanceof MyFriendFeedBean) ? ((MyFriendFeedBean) beanInfo).getAutoId() : "",  mode, sourceType);
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }
}
