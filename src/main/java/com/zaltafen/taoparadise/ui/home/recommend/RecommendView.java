/*
 * Callbacks the presenter uses to drive the tab's tips, limit check, countdown setup, reward
 * display and cancellation.
 */
package com.zaltafen.taoparadise.ui.home.recommend;

import com.qualerix.baselibrary.mvp.tab.TabView;

public interface RecommendView extends TabView {
    void setIndexTips(String desc);

    void animatorCancel();

    void checkLimit();

    void configCountdown(int duration, int oneDuration);

    void setReward(boolean isReward, int rewardAmount);
}
