/*
 * Builds a feed row holder by reflection, calling the single-View constructor of the feed type's
 * view class, then gives it the list presenter.
 */
package com.qualerix.baselibrary.feed.ui.feed.factory;

import android.view.View;

import com.qualerix.baselibrary.feedbase.AbstractFeedType;
import com.qualerix.baselibrary.feed.ui.feed.FeedView;
import com.qualerix.baselibrary.feed.ui.feeds.FeedsPresenter;

public class FeedViewFactory {
	public static FeedView createFeedViewHolder(FeedsPresenter feedsPresenter, View itemView, AbstractFeedType feedType) {
		FeedView feedView = null;
		try {
			feedView = (FeedView) feedType.getFeedViewClass().getConstructor(View.class).newInstance(itemView);
			feedView.setFeedsPresenter(feedsPresenter);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return feedView;
	}
}
