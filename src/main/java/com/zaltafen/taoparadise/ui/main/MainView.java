/*
 * View contract that MainActivity implements: it finds a tab's fragment by its from value, returns
 * the message tab's badge and returns the hosting activity.
 */
package com.zaltafen.taoparadise.ui.main;

import androidx.fragment.app.FragmentActivity;

import com.qualerix.baselibrary.base.fragment.BaseTabFragment;
import com.qualerix.baselibrary.mvp.MvpView;
import com.qualerix.baselibrary.widget.BadgeView;

public interface MainView extends MvpView {

    BaseTabFragment findTabFragment(String from);

    BadgeView getMessageBadgeView();

    FragmentActivity getContext();
}
