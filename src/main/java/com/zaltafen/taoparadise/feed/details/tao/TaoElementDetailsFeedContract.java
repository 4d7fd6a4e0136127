/*
 * Defines the view and presenter pair for one detail record row. The presenter pushes a formatted
 * time, reason text, reward text, a colour resource and a transfer state into the view through the
 * setters. The view calls back through isGiver to choose its state labels. The other methods
 * redeclare the base feed lifecycle.
 */
package com.zaltafen.taoparadise.feed.details.tao;

import android.content.Context;

import com.qualerix.baselibrary.feed.bean.BaseFeedBean;
import com.qualerix.baselibrary.feed.ui.feed.FeedPresenter;
import com.qualerix.baselibrary.feed.ui.feed.FeedView;
import com.qualerix.baselibrary.feed.ui.feeds.FeedsPresenter;

public interface TaoElementDetailsFeedContract {
    interface View extends FeedView<Presenter> {
        @Override
        Context getContext();

        @Override
        FeedsPresenter getFeedsPresenter();

        @Override
        FeedPresenter getPresenter();

        @Override
        void setFeedsPresenter(FeedsPresenter feedsPresenter);

        @Override
        void setPresenter(Presenter presenter);

        void setTime(String time);

        void setReasonMsg(String msg);

        void setReward(String reward);

        void setRewardColor(int colorResId);

        /**
         * A null state hides the state badge in the view holder; values 0 to 5 select a label and
         * any other value hides it.
         */
        void setState(Integer state);
    }

    interface Presenter extends FeedPresenter {
        @Override
        void activate();

        void attachView(FeedView view);

        @Override
        void deactivate();

        @Override
        void destroy();

        @Override
        void detachView();

        Context getContext();

        @Override
        BaseFeedBean getFeed();

        @Override
        Object getView();

        /**
         * True only for reason 2002 in the presenter; the view holder uses it to choose between
         * giver and receiver wording.
         */
        boolean isGiver();

        @Override
        void onAttach(boolean needFirstActive);

        @Override
        void onClick(android.view.View v);

        @Override
        void onScrollEnd();

        @Override
        void onScrollStart();
    }
}
