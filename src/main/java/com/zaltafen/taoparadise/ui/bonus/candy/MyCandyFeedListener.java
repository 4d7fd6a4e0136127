/*
 * Listens to feed loads and, each time a refresh finishes, shows the owner presenter's redDotCount
 * on tab index 1. Every other load event is ignored. The count shown is whatever value the
 * MachineTypeFeed callbacks last stored in the owner.
 */
package com.zaltafen.taoparadise.ui.bonus.candy;

import com.qualerix.baselibrary.feed.source.FeedDataSource;
import com.qualerix.baselibrary.feed.bean.BaseFeedBean;
import com.qualerix.baselibrary.feed.ui.feeds.FeedsPresenterImpl;

import java.util.List;

class MyCandyFeedListener implements FeedsPresenterImpl.FeedsLoadListener {
    final MyCandyPresenter owner;

    MyCandyFeedListener(MyCandyPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onRefreshFinished(FeedsPresenterImpl feedsPresenter, List<BaseFeedBean> feeds, Object extra, FeedDataSource.LoadMode mode, Throwable error) {
        // Runs for every finished refresh, including one that ended with an error, because error
        // is not checked.
        owner.getChannelsFragment().showRedDotNumber(1, owner.redDotCount);
    }

    @Override
    public void onRefreshResult(FeedsPresenterImpl feedsPresenter, List<BaseFeedBean> feeds, FeedDataSource.LoadMode mode, Throwable error) {

    }

    @Override
    public void onRefreshStarted(FeedsPresenterImpl feedsPresenter) {

    }

    @Override
    public void onLoadMoreStarted(FeedsPresenterImpl feedsPresenter) {

    }

    @Override
    public void onLoadMoreResult(FeedsPresenterImpl feedsPresenter, List<BaseFeedBean> feeds, FeedDataSource.LoadMode mode, Throwable error) {

    }

    @Override
    public void onLoadMoreFinished(FeedsPresenterImpl feedsPresenter, List<BaseFeedBean> feeds, Object extra, FeedDataSource.LoadMode mode, Throwable error) {

    }
}
