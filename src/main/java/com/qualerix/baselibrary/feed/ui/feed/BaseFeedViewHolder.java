/*
 * RecyclerView holder that acts as the FeedView for one feed. It links both ways to its presenter
 * and keeps a reference to the enclosing FeedsPresenter.
 */
package com.qualerix.baselibrary.feed.ui.feed;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.qualerix.baselibrary.feed.ui.feeds.FeedsPresenter;

public class BaseFeedViewHolder<P extends FeedPresenter> extends BaseViewHolder implements FeedView<P> {
    protected final String TAG = getClass().getSimpleName();
    protected P mPresenter;

    /**
     * feed界的容器
     */
    private FeedsPresenter mFeedsPresenter;

    protected BaseFeedViewHolder(View itemView) {
        super(itemView);
        // Clicks go to whichever presenter is set at click time, so one must be set before the
        // item can be clicked.
        itemView.setOnClickListener(v -> mPresenter.onClick(v));
    }

    @Override
    public Context getContext() {
        return itemView.getContext();
    }

    @Override
    public FeedsPresenter getFeedsPresenter() {
        return mFeedsPresenter;
    }

    @Override
    public FeedPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void setFeedsPresenter(FeedsPresenter feedsPresenter) {
        mFeedsPresenter = feedsPresenter;
    }

    @Override
    public void setPresenter(P presenter) {
        // Mirrors BaseFeedPresenter.attachView. Clearing mPresenter first and checking getView
        // before calling attachView keep the two sides from calling each other again.
        P p = this.mPresenter;
        this.mPresenter = null;
        if (p != null && p.getView() != null) {
            p.attachView(null);
        }
        this.mPresenter = presenter;
        if (presenter != null && presenter.getView() != this) {
            presenter.attachView(this);
        }
    }

}
