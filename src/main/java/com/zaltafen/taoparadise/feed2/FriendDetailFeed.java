/*
 * Page-numbered friend list sorted by a scope and a filter. The friend id is only held for callers
 * to read back.
 */
package com.zaltafen.taoparadise.feed2;

import com.qualerix.baselibrary.feed.bean.BaseFeedBean;
import com.qualerix.commonlibrary.bean.Response;
import com.zaltafen.taoparadise.api.ApiService;
import com.zaltafen.taoparadise.bean.MyFriendDetailsBean;

import io.reactivex.Single;

public class FriendDetailFeed extends BaseFeedLoader<MyFriendDetailsBean> {
    private String scope;
    private String filter;
    private String friendId;

    /**
     * The range argument is stored as scope.
     */
    public FriendDetailFeed(String friendId, String range, String filter) {
        this.scope = range;
        this.filter = filter;
        this.friendId = friendId;
    }

    @Override
    public Single<Response<MyFriendDetailsBean>> load(PullDirection direction, ApiService apiService, String lastId, int lastCount, String lastCreatedTime, Boolean isReadMore, int page, BaseFeedBean beanInfo) {
        // Ignores the cursor arguments. page is 0 on a refresh and goes up by one on each
        // load-more.
        return apiService.getSortedFriends(page, scope, filter);
    }

    public String getFriendId() {
        return friendId;
    }

    /**
     * Affects only later requests and starts no reload. The next refresh restarts at page 0 with
     * the new filter.
     */
    public void setFilter(String filter) {
        this.filter = filter;
    }
}
