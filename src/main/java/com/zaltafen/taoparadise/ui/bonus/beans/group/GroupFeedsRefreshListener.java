/*
 * Reloads the friend counts on the tab labels whenever a feed list starts refreshing, after the
 * adapter's own handling; the presenter is passed in and held for that call.
 */
package com.zaltafen.taoparadise.ui.bonus.beans.group;

import com.qualerix.baselibrary.feed.ui.feeds.FeedsListenerAdapter;
import com.qualerix.baselibrary.feed.ui.feeds.FeedsPresenterImpl;

/**
 * 监听Feeds刷新
 */
class GroupFeedsRefreshListener extends FeedsListenerAdapter {
    final BonusBeansGroupPresenter presenter;

    GroupFeedsRefreshListener(BonusBeansGroupPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onRefreshStarted(FeedsPresenterImpl feedsPresenter) {
        super.onRefreshStarted(feedsPresenter);
        presenter.loadFriendCounts();
    }
}
