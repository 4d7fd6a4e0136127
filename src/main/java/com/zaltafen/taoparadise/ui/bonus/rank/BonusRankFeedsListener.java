/*
 * Watches the load events of one ranking feed and tells the presenter when to show or hide its
 * end-of-list footer. The start of a refresh hides it. A short refresh page, or a load-more that
 * reports LoadMode.NONE, shows it. Each callback calls the base adapter first.
 */
package com.zaltafen.taoparadise.ui.bonus.rank;

import com.qualerix.baselibrary.feed.bean.BaseFeedBean;
import com.qualerix.baselibrary.feed.ui.feeds.FeedsListenerAdapter;
import com.qualerix.baselibrary.feed.ui.feeds.FeedsPresenterImpl;
import com.qualerix.baselibrary.feed.source.FeedDataSource;

import java.util.List;

class BonusRankFeedsListener extends FeedsListenerAdapter {
    final BonusRankPresenter presenter;

    BonusRankFeedsListener(BonusRankPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onRefreshFinished(FeedsPresenterImpl feedsPresenter, List<BaseFeedBean> feedItems, Object data, FeedDataSource.LoadMode mode, Throwable throwable) {
        super.onRefreshFinished(feedsPresenter, feedItems, data, mode, throwable);
        // Fewer items than a full page: the list is complete
        if (feedItems != null && feedItems.size() != 0 && feedItems.size() < 20) {
            presenter.updateFooter(feedsPresenter, true);
        }
    }

    @Override
    public void onRefreshStarted(FeedsPresenterImpl feedsPresenter) {
        super.onRefreshStarted(feedsPresenter);
        // The footer is hidden at the start of every refresh, so a footer from an earlier load
        // does not stay while new data loads.
        presenter.updateFooter(feedsPresenter, false);
    }

    @Override
    public void onLoadMoreFinished(FeedsPresenterImpl feedsPresenter, List<BaseFeedBean> feedItems, Object data, FeedDataSource.LoadMode mode, Throwable throwable) {
        super.onLoadMoreFinished(feedsPresenter, feedItems, data, mode, throwable);
        // A load-more that finishes with LoadMode.NONE is treated as the end of the data, and the
        // footer is added.
        if (mode == FeedDataSource.LoadMode.NONE) {
            presenter.updateFooter(feedsPresenter, true);
        }
    }
}
