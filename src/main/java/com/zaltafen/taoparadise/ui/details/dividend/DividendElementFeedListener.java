/*
 * Feed listener for the dividend screen. After base handling of each finished refresh, it calls
 * the presenter's refresh. Load-more results get only the base behavior, since that callback is
 * not overridden here.
 */
package com.zaltafen.taoparadise.ui.details.dividend;

import com.qualerix.baselibrary.feed.bean.BaseFeedBean;
import com.qualerix.baselibrary.feed.ui.feeds.FeedsListenerAdapter;
import com.qualerix.baselibrary.feed.ui.feeds.FeedsPresenterImpl;
import com.qualerix.baselibrary.feed.source.FeedDataSource;

import java.util.List;

class DividendElementFeedListener extends FeedsListenerAdapter {
    final DividendDetailPresenter presenter;

    DividendElementFeedListener(DividendDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onRefreshFinished(FeedsPresenterImpl feedsPresenter, List<BaseFeedBean> feeds, Object param, FeedDataSource.LoadMode loadMode, Throwable exception) {
        super.onRefreshFinished(feedsPresenter, feeds, param, loadMode, exception);
        presenter.refresh();
    }
}
