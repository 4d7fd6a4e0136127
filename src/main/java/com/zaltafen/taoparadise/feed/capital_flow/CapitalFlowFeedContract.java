/*
 * Pairs the view and presenter interfaces for money-flow rows: the presenter pushes formatted
 * strings and display flags into the view.
 */
package com.zaltafen.taoparadise.feed.capital_flow;

import android.content.Context;

import com.qualerix.baselibrary.feed.ui.feed.FeedPresenter;
import com.qualerix.baselibrary.feed.ui.feed.FeedView;

public interface CapitalFlowFeedContract {
    interface View extends FeedView<Presenter> {

        void setMoney(String money);

        void setTime(String time);

        void setTitle(String title);

        void setMoneyTextColor(int color);

        /**
         * WalletFeedViewHolder passes this flag straight to setGone for the unit view.
         */
        void setMoneyUnit(boolean b);
    }

    interface Presenter extends FeedPresenter  {
        Context getContext();
    }
}
