/*
 * Lists what callers such as the ad bridge may ask of the web page screen: page loading, toolbar
 * and title display, bridge registration and calls, file chooser results, ad display and UI-thread
 * posting.
 */
package com.zaltafen.taoparadise.web;

import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.qualerix.baselibrary.mvp.tab.TabView;
import com.zaltafen.taoparadise.bean.JsShowAdBean;

import java.util.ArrayList;

public interface WebPageView extends TabView {

    void setTitle(String title);

    void showNavBack(boolean show);

    void showToolbarRightLayout(String route);

    void loadUrl(String url);

    void reload();

    void showToolBar(boolean show);

    void removeJavascriptObject(String name);

    void removeWebView();

    void callHandler(String function, Object[] args);

    void finishActivity();

    void runOnUiThread(Runnable runnable);

    void addWebView();

    void showToast(String message);

    void onReceiveValue(ArrayList<Uri> uris);

    void setOnScrollChangedCallback(int l, String from);

    void showGsAd(JsShowAdBean adBean);

    /**
     * Matches Fragment's own getActivity, so WebFragment satisfies it without extra code.
     */
    FragmentActivity getActivity();
}
