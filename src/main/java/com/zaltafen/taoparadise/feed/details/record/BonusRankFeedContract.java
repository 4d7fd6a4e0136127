/*
 * Pairs the view and presenter interfaces for bonus rank rows: name, rank number, avatar and
 * reward text.
 */
package com.zaltafen.taoparadise.feed.details.record;

import android.content.Context;

import com.qualerix.baselibrary.feed.ui.feed.FeedPresenter;
import com.qualerix.baselibrary.feed.ui.feed.FeedView;

public interface BonusRankFeedContract {
    interface View extends FeedView<Presenter> {

        void setName(String nickName);

        void setNum(String s);

        void setIcon(String avatar);

        void setRewardNum(String bonusAmount);
    }

    interface Presenter extends FeedPresenter {
        Context getContext();
    }
}
