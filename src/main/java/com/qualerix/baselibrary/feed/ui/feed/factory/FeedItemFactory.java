package com.qualerix.baselibrary.feed.ui.feed.factory;

import com.qualerix.baselibrary.feed.bean.BaseFeedBean;
import com.qualerix.baselibrary.feed.ui.feed.FeedPresenter;

/**
 * Builds the FeedPresenter for a feed bean by reflection, so every presenter class returned by
 * getFeedPresenterClass must have a public constructor taking a single BaseFeedBean.
 */
public class FeedItemFactory {
	public static FeedPresenter create(BaseFeedBean feedBean) {
		FeedPresenter feedPresenter = null;
		try {
			feedPresenter = (FeedPresenter) feedBean.getFeedType().getFeedPresenterClass().getConstructor(BaseFeedBean.class).newInstance(feedBean);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return feedPresenter;
	}
}
