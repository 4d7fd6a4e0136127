/*
 * Contracts for a feed item that shows one machine: the presenter exposes a Context, and the view
 * accepts an icon, a name and a total line built from a template and a value.
 */
package com.zaltafen.taoparadise.feed.mill;

import android.content.Context;

import com.qualerix.baselibrary.feed.ui.feed.FeedPresenter;
import com.qualerix.baselibrary.feed.ui.feed.FeedView;

public interface MillBaseFeedContract {
    interface Presenter extends FeedPresenter {
        Context getContext();
    }

    interface View<P extends MillBaseFeedContract.Presenter> extends FeedView<P> {
        void setMachineIcon(String icon);

        void setMachineName(String name);

        void setTotal(String total,String earnings);

        Context getContext();
    }
}
