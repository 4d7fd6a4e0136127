/*
 * Presenter contract for one feed item: it gives the feed bean and receives clicks, scroll start
 * and end, activation changes and attach notices.
 */
package com.qualerix.baselibrary.feed.ui.feed;

import android.view.View;

import com.qualerix.baselibrary.feed.bean.BaseFeedBean;
import com.qualerix.baselibrary.mvp.MvpPresenter;

public interface FeedPresenter<V extends FeedView> extends MvpPresenter<V> {

    void onClick(View v);

    BaseFeedBean getFeed();

    void onScrollStart();

    void onScrollEnd();

    void activate();

    void deactivate();

    void onAttach(boolean visible);
}
