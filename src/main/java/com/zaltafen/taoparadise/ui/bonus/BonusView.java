/*
 * Callbacks through which BonusPresenter fills the bonus screen on top of the TabView contract;
 * BonusFragment implements each one as a text, visibility or refresh-state change.
 */
package com.zaltafen.taoparadise.ui.bonus;

import com.qualerix.baselibrary.mvp.tab.TabView;

import java.util.List;

public interface BonusView extends TabView {

    void showInvite(boolean show);

    void setBonusTitleTodayCandy(String bonusTitleTodayCandy);

    void setBonusCumulativeMoneyTotal(String bonusCumulativeMoneyTotal);

    void setBonusOutputSpeed(String bonusOutputSpeed, String addSpeed);

    void setBonusTotalBeans(String bonusTotalBeans);

    void setBonusTotalCandy(String bonusTotalCandy);

    void setForeverAmount(String foreverAmount);

    void endRefresh();

    // 设置头像
    void setTopNAvatar(List<String> list);

}
