/*
 * Shows an ad landing page in a web view. parseIntent reads the "ad_card" card and the "url"
 * string from the launching intent and picks pageType from them. initViews binds the close, back
 * and more buttons to the shared onClick handler and enables cookies. The pause and resume
 * overrides pass the lifecycle on to the web view. start writes the same "ad_card" and "url" keys
 * that parseIntent reads, plus a "cid" value, and subclasses supply the loading, empty and error
 * display callbacks.
 */
package com.lordara.newssdk.core.detail.ad;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.lordara.newssdk.R;
import com.lordara.newssdk.core.newweb.LiteWebView;

import common.log.LogUtil;
import common.util.UrlReporter;

import news.ad.AdCardData;
import news.dialog.MoreActionDialog;
import news.dialog.OnDialogActionListener;
import news.web.BaseWebActivity;

/**
 * 针对广告
 */
public abstract class LandingPageActivity extends BaseWebActivity implements View.OnClickListener {


    /**
     * Log tag used when start fails to build or launch its intent.
     */
    private static final String TAG = LandingPageActivity.class.getSimpleName();
    private ImageButton closeButton;
    private ImageButton backButton;
    private ImageView moreButton;

    /**
     * Set in onPause and cleared in onResume, and only touched while a web view exists.
     */
    private boolean paused = false;

    @Override
    protected int getLayoutId() {
        return R.layout.news_activity_ad_page;
    }

    @Override
    protected void parseIntent() {

        Intent data = getIntent();
        if (data != null) {

            // Either extra may be absent, leaving cardData or url null, and each case is checked
            // separately below.
            AdCardData cardData = data.getParcelableExtra("ad_card");
            url = data.getStringExtra("url");

            // A non-empty url is reported and gives pageType 3. A card, if present, is checked
            // afterwards and overrides this value.
            if (!TextUtils.isEmpty(url)) {
                UrlReporter.report(url);
                pageType = 3;
            }

            // Card type picks the page type. "video_live" or "video" gives 2. Any other non-empty
            // type except "advertisement" gives 1, so "news" gives 1. A null or empty type, or
            // "advertisement", gives 3.
            if (cardData != null) {

                // 按卡片类型确定页面类型
                if ("video_live".equals(cardData.type) || "video".equals(cardData.type)) {
                    pageType = 2;
                } else if (!TextUtils.isEmpty(cardData.type) && !"advertisement".equals(cardData.type)) {
                    pageType = 1;
                } else {
                    pageType = 3;
                }
            }
        }
    }

    @Override
    protected int getToolbarLayoutId() {
        return -1;
    }

    @Override
    protected void initViews() {
        super.initViews();
        closeButton = (ImageButton) findViewById(R.id.closeBtn);
        closeButton.setOnClickListener(this);
        backButton = (ImageButton) findViewById(R.id.btnBack);
        backButton.setOnClickListener(this);

        moreButton = (ImageView) findViewById(R.id.more_button);
        moreButton.setOnClickListener(this);

        // The web view is bound here, after the base views, and onClick, onPageFinished, onPause
        // and onResume all use this field.
        webView = (LiteWebView) findViewById(R.id.web_container);
        // CookieManager is a process-wide singleton, so this turns on cookie acceptance for every
        // web view in the app, not just this page.
        CookieManager.getInstance().setAcceptCookie(true);
    }

    /**
     * No presenter is created for this screen.
     */
    @Override
    protected void createPresenter() {

    }

    @Override
    public void onClick(View v) {

        // Close always finishes. More opens the action dialog. Back walks the web history first
        // and finishes only when there is nothing left to go back to.
        if (v.getId() == R.id.closeBtn)
            finish();
        else if (v.getId() == R.id.more_button) {

            MoreActionDialog dialog = new MoreActionDialog();
            dialog.show(getSupportFragmentManager(), null);
            // The listener is attached after show. Action 1 reloads the page and every other
            // action is ignored.
            dialog.setOnDialogActionListener(new OnDialogActionListener() {
                @Override
                public void onDialogAction(int action) {
                    if (action == 1) {
                        webView.reload();
                    }
                }
            });

        } else if (v.getId() == R.id.btnBack) {

            if (webView.canGoBack())
                webView.goBack();
            else
                finish();
        }
    }


    @Override
    public void onPageFinished(WebView view, String url) {


        // The close button appears once the page has history to go back to, and nothing in this
        // class hides it again.
        if (webView.canGoBack()) {

            if (null != closeButton)
                closeButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returns true for every URL. Under the WebViewClient contract, that means the web view
        // does not load the navigation itself.
        return true;
    }

    @Override
    public void onPause() {
        // The web view is paused before super.onPause. WebView.onPause exists only from Honeycomb
        // on, hence the version check.
        if (null != webView) {
            paused = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && null != webView)
                webView.onPause();
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        // Mirrors onPause in reverse order: the activity resumes first, then the web view.
        super.onResume();

        if (null != webView) {

            if (paused)
                paused = false;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                webView.onResume();
        }
    }

    /**
     * The card is cast to Parcelable to choose that putExtra overload. A card that isn't
     * Parcelable, or a failed launch, throws; only the message is logged, and the caller gets no
     * error.
     */
    public static void start(Activity activity, AdCardData adCardData, String url, long cid) {

        try {

            Intent intent = new Intent(activity, LandingPageActivity.class);
            intent.putExtra("ad_card", (Parcelable) adCardData);
            intent.putExtra("url", url);
            intent.putExtra("cid", cid);
            activity.startActivity(intent);
        } catch (Exception e) {
            LogUtil.log(TAG, e.getMessage());
        }
    }

    /**
     * The loading, empty and error display callbacks stay abstract for subclasses to implement.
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
