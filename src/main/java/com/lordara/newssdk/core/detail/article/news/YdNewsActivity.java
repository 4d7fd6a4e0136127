/*
 * News article screen, with three launchers that differ only in their extras. start passes a card.
 * startWithoutIntercept also passes a "not_intercept" flag. startWithDocId passes style, URL and
 * doc id but no card. setupWebView registers this activity for the web view's chrome client
 * callbacks after the base setup. Each launcher prints and swallows any exception, and subclasses
 * implement the display callbacks.
 */
package com.lordara.newssdk.core.detail.article.news;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.lordara.newssdk.R;
import com.lordara.newssdk.core.newweb.LiteWebCallbacks;

import news.card.NewsCardData;
import news.mvp.MvpActivity;

/**
 * 资讯页面
 */
public abstract class YdNewsActivity extends MvpActivity<NewsPresenter> implements NewsView, LiteWebCallbacks.ChromeClientCallback {

    /**
     * The card goes in under "card" as a Parcelable. A failure to build or start the intent is
     * printed, not rethrown.
     */
    public static void start(Context context, NewsCardData card) {

        try {

            Intent intent = new Intent(context, YdNewsActivity.class);
            intent.putExtra("card", (Parcelable) card);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.news_activity_web;
    }

    @Override
    protected int getToolbarLayoutId() {
        return R.layout.news_toolbar_common_layout;
    }

    @Override
    protected void setupWebView() {
        super.setupWebView();
        // Registered after the base setup, so chrome client events from the web view reach this
        // activity.
        this.webView.setChromeClientCallback(this);
    }

    @Override
    public void createPresenter() {
        // Builds a NewsPresenter with this activity as its view and keeps no reference to it here.
        new NewsPresenter(this);
    }


    /**
     * Like start, but also stores styleN7 unchanged under the "not_intercept" key.
     */
    public static void startWithoutIntercept(Context context, NewsCardData card, boolean styleN7) {

        try {

            Intent intent = new Intent(context, YdNewsActivity.class);
            intent.putExtra("card", (Parcelable) card);
            intent.putExtra("not_intercept", styleN7);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same "style" and "news_url" keys as the comment screen, plus "docid". No "card"
     * extra is set.
     */
    public static void startWithDocId(Activity activity, String docid, int style, String url) {

        try {

            Intent intent = new Intent(activity, YdNewsActivity.class);
            intent.putExtra("style", style);
            intent.putExtra("news_url", url);
            intent.putExtra("docid", docid);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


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
