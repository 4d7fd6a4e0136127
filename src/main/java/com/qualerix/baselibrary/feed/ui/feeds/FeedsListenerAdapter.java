/*
 * Gives every feed load callback an empty body, so a listener can extend it and override only the
 * refresh or load-more stages it needs. Result callbacks arrive before the view is changed.
 * Finished callbacks arrive after header or footer refreshing has ended, and they also carry the
 * extra data.
 */
package com.qualerix.baselibrary.feed.ui.feeds;

import com.qualerix.baselibrary.feed.source.FeedDataSource;
import com.qualerix.baselibrary.feed.bean.BaseFeedBean;

import java.util.List;

public class FeedsListenerAdapter implements FeedsPresenterImpl.FeedsLoadListener {
	@Override
	public void onLoadMoreFinished(FeedsPresenterImpl feedsPresenter, List<BaseFeedBean> list, Object extData, FeedDataSource.LoadMode loadMode, Throwable th) {
	}

	@Override
	public void onLoadMoreResult(FeedsPresenterImpl feedsPresenter, List<BaseFeedBean> list, FeedDataSource.LoadMode loadMode, Throwable th) {
	}

	@Override
	public void onLoadMoreStarted(FeedsPresenterImpl feedsPresenter) {
	}

	@Override
	public void onRefreshFinished(FeedsPresenterImpl feedsPresenter, List<BaseFeedBean> list, Object extData, FeedDataSource.LoadMode loadMode, Throwable th) {
	}

	@Override
	public void onRefreshResult(FeedsPresenterImpl feedsPresenter, List<BaseFeedBean> list, FeedDataSource.LoadMode loadMode, Throwable th) {
	}

	@Override
	public void onRefreshStarted(FeedsPresenterImpl feedsPresenter) {
	}
}
