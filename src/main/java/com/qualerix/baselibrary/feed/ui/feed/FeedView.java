/*
 * View contract for one feed item: it holds its presenter, supplies a Context and keeps the
 * enclosing FeedsPresenter.
 */
package com.qualerix.baselibrary.feed.ui.feed;

import android.content.Context;

import com.qualerix.baselibrary.feed.ui.feeds.FeedsPresenter;
import com.qualerix.baselibrary.mvp.MvpView;

public interface FeedView<P extends FeedPresenter> extends MvpView {
    void setPresenter(P p);

    FeedPresenter getPresenter();

    Context getContext();

    void setFeedsPresenter(FeedsPresenter mPresenter);

    FeedsPresenter getFeedsPresenter();
}
