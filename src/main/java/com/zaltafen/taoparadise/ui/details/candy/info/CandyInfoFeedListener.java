/*
 * Listens to feed loads for the candy screen. After each refresh or load-more finishes, it adds
 * the presenter's tip footer under the list when the last page was short and the list is not
 * empty. Base adapter handling runs first in both callbacks.
 */
package com.zaltafen.taoparadise.ui.details.candy.info;

import android.view.View;

import com.qualerix.baselibrary.feed.bean.BaseFeedBean;
import com.qualerix.baselibrary.feed.ui.feeds.FeedsListenerAdapter;
import com.qualerix.baselibrary.feed.ui.feeds.FeedsPresenterImpl;
import com.qualerix.baselibrary.feed.source.FeedDataSource;

import java.util.List;

class CandyInfoFeedListener extends FeedsListenerAdapter {
    final CandyInfoPresenter presenter;

    CandyInfoFeedListener(CandyInfoPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Example: the list holds 32 items and the load returned 12, so 12 < 20 counts as no more data
     * and the footer is added. A 20-item page adds nothing, an empty list never shows the footer,
     * and the isFooterView check stops a second copy. A null page also counts as no more data.
     */
    private void addTipFooterIfNeeded(FeedsPresenterImpl feedsPresenter, List<BaseFeedBean> appendedFeeds) {
        List<BaseFeedBean> srcFeeds = feedsPresenter.getFeeds();
        boolean empty = (srcFeeds == null || srcFeeds.size() == 0);

        // Null until the data callback has set a tip, and in that case nothing is added.
        View tipFooter = presenter.getView().getTipFooterView();
        // fewer than a full page of 20 items means there is no more data
        boolean noMoreData = (appendedFeeds == null || appendedFeeds.size() < 20);
        if (noMoreData && !empty && tipFooter != null && !feedsPresenter.isFooterView(tipFooter)) {
            feedsPresenter.addFooterView(tipFooter);
        }
    }

    @Override
    public void onRefreshFinished(FeedsPresenterImpl feedsPresenter, List<BaseFeedBean> feeds, Object param, FeedDataSource.LoadMode loadMode, Throwable exception) {
        super.onRefreshFinished(feedsPresenter, feeds, param, loadMode, exception);
        addTipFooterIfNeeded(feedsPresenter, feeds);
    }

    @Override
    public void onLoadMoreFinished(FeedsPresenterImpl feedsPresenter, List<BaseFeedBean> feeds, Object param, FeedDataSource.LoadMode loadMode, Throwable exception) {
        super.onLoadMoreFinished(feedsPresenter, feeds, param, loadMode, exception);
        addTipFooterIfNeeded(feedsPresenter, feeds);
    }
}
