/*
 * Gallery screen, opened with a NewsCardData passed as the "card" extra. initViews makes the
 * comment area clickable. onClick first lets the base class handle the click, then opens the
 * comment screen when that area was tapped. The screen uses its own gallery toolbar layout, and
 * the loading, empty and error callbacks are left to subclasses.
 */
package com.lordara.newssdk.core.detail.article.gallery;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lordara.newssdk.R;
import com.lordara.newssdk.core.detail.article.comment.YdCommentActivity;

import news.card.NewsCardData;
import news.mvp.MvpActivity;

/**
 *图集页面
 */
public abstract class YdGalleryActivity extends MvpActivity<GalleryPresenter> implements GalleryView {

    /**
     * Clickable comment area whose taps route through onClick to openComment.
     */
    private FrameLayout commentLayout;

    public static void start(Context context, NewsCardData card) {
        try {
            // The card is cast to Parcelable to choose that putExtra overload. A failure to build
            // or start the intent is printed and swallowed.
            Intent intent = new Intent(context, YdGalleryActivity.class);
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
        return R.layout.news_toolbar_common_gallery_layout;
    }

    @Override
    public void createPresenter() {
        // Builds a GalleryPresenter with this activity as its view and keeps no reference to it
        // here.
        new GalleryPresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        commentLayout = (FrameLayout) findViewById(R.id.gallery_comment);
        commentLayout.setOnClickListener(this);
        TextView commentText = (TextView) findViewById(R.id.text_comment);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The base handler always runs first. Only a tap on the comment area then opens comments.
        if (view.getId() == R.id.gallery_comment) {
            openComment();
        }
    }

    private void openComment() {
        // Opens comments with style 4 and an empty news URL, so nothing from the current card is
        // passed along.
        YdCommentActivity.start(this, 4, "");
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
