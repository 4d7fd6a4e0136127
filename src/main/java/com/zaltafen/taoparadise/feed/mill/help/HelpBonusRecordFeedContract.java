/*
 * Declares the view and presenter pair for one bonus record row: the presenter supplies an avatar
 * address, a nickname, a reward text and a description text through the view's four setters.
 */
package com.zaltafen.taoparadise.feed.mill.help;

import android.content.Context;

import com.qualerix.baselibrary.feed.ui.feed.FeedPresenter;
import com.qualerix.baselibrary.feed.ui.feed.FeedView;

public interface HelpBonusRecordFeedContract {
    interface View extends FeedView<Presenter> {

        void setHeader(String header);

        void setNickName(String nickName);

        void setMoney(String money);

        void setType(String type);
    }

    interface Presenter extends FeedPresenter {
        Context getContext();
    }
}
