/*
 * Tab presenter type for a feed list, exposing the feeds view it drives.
 */
package com.qualerix.baselibrary.feed.ui.feeds;

import com.qualerix.baselibrary.mvp.tab.TabPresenter;

public interface FeedsPresenter extends TabPresenter<FeedsView>{
	FeedsView getView();
}
