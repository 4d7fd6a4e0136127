/*
 * Lets a feeds presenter pass each event it receives, along with itself, to pluggable code.
 */
package com.qualerix.baselibrary.feed.ui.feeds;

import com.qualerix.commonlibrary.bean.Event;

public interface FeedsEventHandler {
	void handleEvent( FeedsPresenterImpl feedsPresenter, Event event);
}
