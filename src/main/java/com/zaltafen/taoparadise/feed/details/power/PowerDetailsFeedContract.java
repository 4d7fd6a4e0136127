/*
 * Pairs the view and presenter interfaces for beans detail rows; the presenter fills the view with
 * time, reason and reward strings.
 */
package com.zaltafen.taoparadise.feed.details.power;

import android.content.Context;

import com.qualerix.baselibrary.feed.ui.feed.FeedPresenter;
import com.qualerix.baselibrary.feed.ui.feed.FeedView;

public interface PowerDetailsFeedContract {
    interface View extends FeedView<Presenter> {

        void setTime(String formatWithPattern);

        void setReasonMsg(String reasonMsg);

        void setReward(String s);
    }

    interface Presenter extends FeedPresenter {
        Context getContext();
    }
}
