/*
 * Declares the view and presenter pair for one system message row. The view also exposes its
 * adapter position so the presenter can report which row was tapped.
 */
package com.zaltafen.taoparadise.feed.system_message;

import android.content.Context;

import com.qualerix.baselibrary.feed.ui.feed.FeedPresenter;
import com.qualerix.baselibrary.feed.ui.feed.FeedView;

public interface SystemMessageFeedContract {

    interface View extends FeedView<Presenter> {

        void setTitle(String title);

        void setTimeAndOriginal(String s);

        /**
         * The presenter reads this position only when the row is clicked, to include it in the
         * reported event.
         */
        int getAdapterPosition();
    }

    interface Presenter extends FeedPresenter {
        Context getContext();
    }
}
