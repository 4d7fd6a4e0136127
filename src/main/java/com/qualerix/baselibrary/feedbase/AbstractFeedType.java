/*
 * Enum-like base for feed item types, where each instance carries a layout resource id, a FeedView
 * class, a FeedPresenter class and an explicit ordinal. values() returns a static array that
 * subclasses fill. BaseFeedBean indexes that array by ordinal when unparcelling, so each type's
 * ordinal must equal its position in the array.
 */
package com.qualerix.baselibrary.feedbase;

import com.qualerix.baselibrary.feed.ui.feed.FeedPresenter;
import com.qualerix.baselibrary.feed.ui.feed.FeedView;

public abstract class AbstractFeedType {
    /**
     * Stays null until it is assigned, and values() returns null until then.
     */
    protected static AbstractFeedType[] abstractFeedTypes;
    private int feedLayoutResId;
    private Class<? extends FeedView> feedViewClass;
    private Class<? extends FeedPresenter> feedPresenterClass;
    /**
     * The ordinal is passed into the constructor rather than counted, so it is up to the caller to
     * keep it unique and matched to the type's array position.
     */
    private int ordinal;

    public AbstractFeedType(int ordinal, int feedLayoutResId, Class<? extends FeedView> feedViewClass, Class<? extends FeedPresenter> feedPresenterClass) {
        this.feedLayoutResId = feedLayoutResId;
        this.feedViewClass = feedViewClass;
        this.feedPresenterClass = feedPresenterClass;
        this.ordinal = ordinal;
    }

    public static AbstractFeedType[] values() {
        return abstractFeedTypes;
    }

    public int getFeedLayoutResId() {
        return feedLayoutResId;
    }

    public Class<? extends FeedPresenter> getFeedPresenterClass() {
        return feedPresenterClass;
    }

    public Class<? extends FeedView> getFeedViewClass() {
        return feedViewClass;
    }

    public int ordinal() {
        return ordinal;
    }
}
