/*
 * Contract the game presenter uses to drive its tab page: it adds and reads the web page, gets a
 * Context for dialogs, and toggles the tips, the spinner and the retry layout.
 */
package com.zaltafen.taoparadise.ui.shandian;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.qualerix.baselibrary.mvp.tab.TabView;

public interface ShanDianGameView extends TabView {

    Fragment getWebFragment();

    void addWebFragment(String url, String payReferer);

    Context getContext();

    void setTips(String msg);

    void showLoading(boolean loading);

    void showNoNetwork(boolean show);
}
