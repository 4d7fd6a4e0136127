/*
 * Contracts for one row of the dividend ranking list. The presenter exposes a Context, and the
 * view takes the avatar, nickname, deposit amount, reward text and rank position as strings.
 */
package com.zaltafen.taoparadise.feed.mill.dividend.rank;

import android.content.Context;

import com.qualerix.baselibrary.feed.ui.feed.FeedPresenter;
import com.qualerix.baselibrary.feed.ui.feed.FeedView;

public interface DividendElementRankFeedContract {
    interface Presenter extends FeedPresenter {
        Context getContext();

    }

    interface View extends FeedView<Presenter> {
        /**
         * 设置icon
         */
        void setIcon(String url);

        /**
         * 设置名称
         */
        void setName(String name);

        /**
         * 设置存款
         */
        void setDepositAmt(String depositAmt);

        /**
         * 设置奖励积分
         */
        void setRewardNum(String rewardNum);

        /**
         * 设置序号
         */
        void setNum(String num);

        /**
         * Used by the holder to load the avatar image.
         */
        Context getContext();
    }
}
