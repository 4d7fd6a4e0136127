/*
 * Listens to the wallet feed's load results and, after each refresh or load-more finishes, appends
 * the wallet tip footer at most once. The footer is reached through the presenter's view, so it
 * can appear only after the activity has received a tip. In both callbacks the base adapter's
 * handling runs first, then the footer check.
 */
package com.zaltafen.taoparadise.ui.wallet;

import android.view.View;

import com.qualerix.baselibrary.feed.bean.BaseFeedBean;
import com.qualerix.baselibrary.feed.ui.feeds.FeedsListenerAdapter;
import com.qualerix.baselibrary.feed.ui.feeds.FeedsPresenterImpl;
import com.qualerix.baselibrary.feed.source.FeedDataSource;

import java.util.List;

class WalletFeedCallback extends FeedsListenerAdapter {

    /**
     * Used to fetch the view's footer at each check rather than caching it.
     */
    final WalletPresenter presenter;

    WalletFeedCallback(WalletPresenter presenter) {
        this.presenter = presenter;
    }

    // Adds the tip footer once a non-empty list has received its last page
    private void addTipFooterIfEmpty(FeedsPresenterImpl feeds,
                                     List<BaseFeedBean> data) {
        List<BaseFeedBean> feedData = feeds.getFeeds();
        boolean feedDataEmpty = feedData == null || feedData.size() == 0;
        // A missing page or one with fewer than 20 items counts as the last; for example, 12 items
        // means no more data, while exactly 20 means more may follow.
        boolean noMoreData = data == null || data.size() < 20;
        View tipFooterView = presenter.getView().getTipFooterView();
        // isFooterView stops the same view from being added twice across later loads.
        if (noMoreData && !feedDataEmpty && tipFooterView != null && !feeds.isFooterView(tipFooterView)) {
            feeds.addFooterView(tipFooterView);
        }
    }

    @Override
    public void onRefreshFinished(final FeedsPresenterImpl feeds,
                                  final List<BaseFeedBean> data,
                                  final Object repository,
                                  FeedDataSource.LoadMode loadMode,
                                  Throwable throwable) {
        super.onRefreshFinished(feeds, data, repository, loadMode, throwable);
        // Checked on refresh too, because a first page under 20 items is already the end.
        addTipFooterIfEmpty(feeds, data);
    }

    @Override
    public void onLoadMoreFinished(FeedsPresenterImpl feeds,
                                   List<BaseFeedBean> data,
                                   Object repository,
                                   FeedDataSource.LoadMode loadMode,
                                   Throwable throwable) {
        super.onLoadMoreFinished(feeds, data, repository, loadMode, throwable);
        addTipFooterIfEmpty(feeds, data);
    }
}
