/*
 * Extends the shared exchange contract for a second kind of mill row. It adds setters for base
 * speed, validity date and amount produced, a switch between two operation buttons, and a toggle
 * for the right-hand views.
 */
package com.zaltafen.taoparadise.feed.mill.other;

import com.zaltafen.taoparadise.feed.mill.exchange.BaseExchangeFeedContract;

public interface OtherMillFeedContract {
    interface View extends BaseExchangeFeedContract.View<Presenter> {
        void setBaseSpeed(String baseSpeed);

        void setValidityDate(String date);

        void setHasRewardAmount(String hasRewardAmount);

        /**
         * isSale chooses which of the two operation buttons is shown, and the text and listener
         * apply to the sale button.
         */
        void showOtherOperate(boolean isSale, String text, android.view.View.OnClickListener onClickListener);

        void showRightView(boolean show);

    }

    interface Presenter extends BaseExchangeFeedContract.Presenter {
    }
}
