/*
 * Screen operations the friends channel presenter needs: tab count labels, a search header, the
 * friends-mode flag and the rule text.
 */
package com.zaltafen.taoparadise.ui.bonus.beans.group;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.qualerix.baselibrary.mvp.tab.TabView;

interface BonusBeansGroupView extends TabView {


    void setTabNumber(TabLayout.Tab tab, String count);

    View creatHeadViewForSerch(int headViewRes);

    boolean isMyFriends();

    void setFriendTips(String rule);
}
