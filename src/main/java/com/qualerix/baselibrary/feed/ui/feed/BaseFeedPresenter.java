/*
 * Base for single-feed presenters that holds the feed bean and a two-way link to its view.
 * onAttach registers the presenter with the event bus and detachView unregisters it. Events
 * therefore reach handleReceiveEvent on the main thread only between those two calls.
 */
package com.qualerix.baselibrary.feed.ui.feed;

import android.content.Context;
import android.view.View;

import com.qualerix.baselibrary.feed.bean.BaseFeedBean;
import com.qualerix.commonlibrary.bean.Event;
import com.qualerix.commonlibrary.event.EventBusUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFeedPresenter<V extends FeedView>
        implements FeedPresenter<V> {

    protected V mView;
    protected final String TAG = getClass().getSimpleName();
    protected BaseFeedBean mBean;

    protected BaseFeedPresenter(BaseFeedBean bean) {
        mBean = bean;
    }

    @Override
    public void activate() {

    }

    @Override
    public void deactivate() {

    }

    @Override
    public void detachView() {
        EventBusUtils.unregister(this);
    }

    @Override
    public void destroy() {

    }

    /**
     * Needs an attached view; with none it throws a NullPointerException.
     */
    public Context getContext() {
        return mView.getContext();
    }

    @Override
    public BaseFeedBean getFeed() {
        return mBean;
    }

    @Override
    public void onAttach(boolean visiable) {
        EventBusUtils.register(this);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onScrollEnd() {

    }

    @Override
    public void onScrollStart() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(Event event) {
        handleReceiveEvent(event);
    }

    protected void handleReceiveEvent(Event event) {

    }

    @Override
    public void attachView(V view) {
        // Clears mView before unlinking the old view, so that view's setPresenter sees no view
        // here and does not call back. The getPresenter check on the new view likewise stops the
        // mutual calls after one round.
        V oldView = mView;
        this.mView = null;
        if (null != oldView && null != oldView.getPresenter()) {
            oldView.setPresenter(null);
        }
        this.mView = view;
        if (null != view && view.getPresenter() != this) {
            view.setPresenter(this);
        }
    }

    @Override
    public V getView() {
        return mView;
    }
}
