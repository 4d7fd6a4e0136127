/*
 * Video playback screen. initData sets up the window and registers this activity with the shared
 * ConnectivityMonitor, and onDestroy unregisters it, so the registration lasts as long as the
 * activity. A back press while screenState is 0 is turned into onFullscreenChanged(true).
 * onFullscreenChanged lets the base class react first, then enters or exits full screen depending
 * on screenState. The web view's history is saved into and restored from the activity's instance
 * state bundle. Progress updates only hide the progress bar, and the start launchers print and
 * swallow any exception.
 */
package com.lordara.newssdk.core.detail.article.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.webkit.WebView;

import com.lordara.newssdk.R;

import common.network.ConnectivityMonitor;
import common.util.ScreenOrientationHelper;
import common.util.WindowHelper;

import news.card.NewsCardData;
import news.mvp.MvpActivity;

/**
 * 视频播放页面
 */
public abstract class YdVideoActivity extends MvpActivity<VideoPresenter> implements VideoView, ConnectivityMonitor.ConnectivityListener {


    /**
     * Latest orientation seen by onConfigurationChanged, starting at portrait.
     */
    private int lastOrientation = Configuration.ORIENTATION_PORTRAIT;


    public static void start(Context context, NewsCardData card) {
        try {

            // The card goes in under "card" as a Parcelable. A failure to build or start the
            // intent is printed and swallowed.
            Intent intent = new Intent(context, YdVideoActivity.class);
            intent.putExtra("card", (Parcelable) card);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.news_activity_web2;
    }

    @Override
    protected int getToolbarLayoutId() {
        return R.layout.news_toolbar_common_video_layout;
    }

    @Override
    protected void initData() {
        super.initData();
        WindowHelper.setup(this);
        ConnectivityMonitor instance = ConnectivityMonitor.getInstance();
        // The cast picks the ConnectivityListener overload of register. This registration is
        // undone in onDestroy.
        instance.register((ConnectivityMonitor.ConnectivityListener) this);
    }

    @Override
    public void createPresenter() {
        // Builds a VideoPresenter with this activity as its view and keeps no reference to it
        // here.
        new VideoPresenter(this);
    }

    @Override
    public void onBackPressed() {

        // When screenState is 0, the back press is consumed and onFullscreenChanged(true) runs
        // instead, so the activity stays open. Any other state falls through to normal back
        // handling.
        if (this.screenState == 0) {
            onFullscreenChanged(true);
            return;
        }
        super.onBackPressed();

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        int orientation = newConfig.orientation;
        // Only a real change is stored. For example, rotating from portrait to landscape updates
        // the field, while a config change that keeps landscape leaves it as it is.
        if (orientation != lastOrientation) {
            lastOrientation = orientation;
        }

        super.onConfigurationChanged(newConfig);
    }


    @Override
    public void onDestroy() {
        ConnectivityMonitor instance = ConnectivityMonitor.getInstance();
        // Unregistered before the base teardown, matching the register call in initData.
        instance.unregister(this);

        super.onDestroy();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores web history from the same bundle that onSaveInstanceState filled.
        webView.restoreState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The base state is written first, then the web view adds its own history to the same
        // bundle.
        webView.saveState(outState);
    }

    /**
     * Hides the progress bar on every progress update, so it stays hidden while the video page
     * loads.
     */
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        //禁用进度条
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFullscreenChanged(boolean fullscreen) {
        // The base class handles the change first, then screenState is read. 1 exits full screen,
        // 0 enters it, and any other value does nothing.
        super.onFullscreenChanged(fullscreen);

        if (screenState == 1) {
            ScreenOrientationHelper.exitFullScreen(this);

        } else if (screenState == 0) {
            ScreenOrientationHelper.enterFullScreen(this);
        }
    }

    /**
     * Video start and stop events are ignored here.
     */
    @Override
    public void onVideoStateChanged(boolean start) {
    }

    /**
     * Same extras as the news screen's startWithDocId ("style", "news_url", "docid"), with this
     * activity as the target.
     */
    public static void startWithDocId(Activity activity, String docid, int style, String url) {

        try {

            Intent intent = new Intent(activity, YdVideoActivity.class);
            intent.putExtra("style", style);
            intent.putExtra("news_url", url);
            intent.putExtra("docid", docid);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The display callbacks stay abstract for subclasses to implement.
     */
    @Override
    public abstract void onShowLoading();

    @Override
    public abstract void onHideLoading();

    @Override
    public abstract void onShowEmpty();

    @Override
    public abstract void onShowError();

    @Override
    public abstract void onHideError();
}
