/*
 * After each refresh or load-more, decides whether to add the activity's tip footer to the list.
 * The footer is added when the list holds rows and the latest page looks like the last one. It is
 * added only if the activity has already built it and it is not already a footer. Nothing here
 * removes it.
 */
package com.zaltafen.taoparadise.ui.details.beans;

import android.view.View;

import com.qualerix.baselibrary.feed.bean.BaseFeedBean;
import com.qualerix.baselibrary.feed.ui.feeds.FeedsListenerAdapter;
import com.qualerix.baselibrary.feed.ui.feeds.FeedsPresenterImpl;
import com.qualerix.baselibrary.feed.source.FeedDataSource;

import java.util.List;

class BeansDetailsFeedsListener extends FeedsListenerAdapter {

    final BeansDetailsPresenter presenter;

    BeansDetailsFeedsListener(BeansDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onRefreshFinished(FeedsPresenterImpl feedsPresenter, List<BaseFeedBean> feedItems, Object data, FeedDataSource.LoadMode mode, Throwable throwable) {
        super.onRefreshFinished(feedsPresenter, feedItems, data, mode, throwable);
        updateTipFooter(feedsPresenter, feedItems);
    }

    @Override
    public void onLoadMoreFinished(FeedsPresenterImpl feedsPresenter, List<BaseFeedBean> feedItems, Object data, FeedDataSource.LoadMode mode, Throwable throwable) {
        super.onLoadMoreFinished(feedsPresenter, feedItems, data, mode, throwable);
        updateTipFooter(feedsPresenter, feedItems);
    }

    private void updateTipFooter(FeedsPresenterImpl feedsPresenter, List<BaseFeedBean> feedItems) {

        List<BaseFeedBean> feeds = feedsPresenter.getFeeds();
        // Checks every row the presenter holds, not just the latest page, so an empty list never
        // shows the tip.
        boolean isAllEmpty = feeds == null || feeds.size() == 0;

        // Fewer items than a full page: no more pages to load
        boolean isLastPage = feedItems == null || feedItems.size() < 20;

        // This is null until the presenter's data callback has called setTipFooterView. In that
        // case nothing is added this time.
        View tipFooterView = presenter.getView().getTipFooterView();
        // For example, a load-more that returns 5 rows after 40 already shown is the last page and
        // the list is not empty, so the footer is added. A null page also counts as the last.
        if (isLastPage && !isAllEmpty && tipFooterView != null && !feedsPresenter.isFooterView(tipFooterView)) {
            feedsPresenter.addFooterView(tipFooterView);
        }
    }
}
