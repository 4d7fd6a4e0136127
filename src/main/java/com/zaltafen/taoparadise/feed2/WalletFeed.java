/*
 * Cursor-paged wallet flow for one user, with the default replace mode.
 */
package com.zaltafen.taoparadise.feed2;

import com.qualerix.baselibrary.feed.bean.BaseFeedBean;
import com.qualerix.commonlibrary.bean.Response;
import com.zaltafen.taoparadise.api.ApiService;
import com.zaltafen.taoparadise.bean.WalletBean;

import io.reactivex.Single;

public class WalletFeed extends BaseFeedLoader<WalletBean> {

    /**
     * Null when the no-arg constructor is used, and sent as it is.
     */
    private String userId;

    public WalletFeed() {

    }

    @Override
    public Single<Response<WalletBean>> load(PullDirection direction, ApiService apiService, String lastId, int lastCount, String lastCreatedTime, Boolean isReadMore, int page, BaseFeedBean beanInfo) {
        // Sends userId, the last item's id, size 20 and isReadMore, and ignores page.
        return apiService.getWalletFlow(userId, lastId, 20, isReadMore);
    }

    public WalletFeed(String userId) {
        this.userId = userId;
    }
}
