/*
 * Comment screen. start packs an int "style" and a "news_url" string into the intent. initViews
 * sets the toolbar title to the fixed text "评论" after the base views are set up. The screen uses
 * the shared web layout and the common toolbar layout, and the display callbacks are left abstract
 * for subclasses.
 */
package com.lordara.newssdk.core.detail.article.comment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lordara.newssdk.R;

import news.mvp.MvpActivity;

/**
 *评论页面
 */
public abstract class YdCommentActivity extends MvpActivity<CommentPresenter> implements CommentView {

    private TextView titleText;

    /**
     * Any exception while building or launching the intent is printed and swallowed, so the caller
     * cannot tell whether the screen opened.
     */
    public static void start(Activity activity, int style, String url) {

        try {

            Intent intent = new Intent(activity, YdCommentActivity.class);
            intent.putExtra("style", style);
            intent.putExtra("news_url", url);
            activity.startActivity(intent);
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

    /**
     * Builds a CommentPresenter with this activity as its view and keeps no reference to it here.
     */
    @Override
    public void createPresenter() {
        new CommentPresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();

        titleText = (TextView) findViewById(R.id.toolbar_text);
        titleText.setText("评论");
    }

    /**
     * Click handling is left entirely to the base class.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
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
