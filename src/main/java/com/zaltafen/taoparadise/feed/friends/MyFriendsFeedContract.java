/*
 * Defines the view and presenter pair for one friend row. The presenter sends the avatar url,
 * nickname, speed and bean figures, each with a fishing flag that decides highlighting, plus an
 * icon resource for the activity state. The view calls startChat on the presenter when its chat
 * button is tapped. The other methods redeclare the base feed lifecycle.
 */
package com.zaltafen.taoparadise.feed.friends;

import android.content.Context;

import com.qualerix.baselibrary.feed.bean.BaseFeedBean;
import com.qualerix.baselibrary.feed.ui.feed.FeedPresenter;
import com.qualerix.baselibrary.feed.ui.feed.FeedView;
import com.qualerix.baselibrary.feed.ui.feeds.FeedsPresenter;

public interface MyFriendsFeedContract {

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

        void setHeader(String url);

        void setNickName(String nickName);

        /**
         * When isFishState is true, the view colours the value part of the formatted text. The
         * number string is inserted into a string resource unchanged.
         */
        void setHelpSpeedNumber(boolean isFishState, String number);

        void setBaseSpeedNumber(boolean isFishState, String speedNumber);

        /**
         * stateRes is a drawable resource id, not a state code.
         */
        void setActiveState(int stateRes);

        void setBeansPersonal(boolean isFishState, String beansPersonal);

        void setBeansGroup(boolean isFishState, String beansGroup);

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

        @Override
        void onAttach(boolean needFirstActive);

        @Override
        void onClick(android.view.View v);

        @Override
        void onScrollEnd();

        @Override
        void onScrollStart();

        /**
         * Opens a chat with this row's friend, using the activity reached through the feeds
         * presenter.
         */
        void startChat();

    }

}
