package com.lordara.newssdk.core.newweb;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * The web view of the news SDK's detail pages, with JavaScript and DOM storage on. Page progress
 * and the page video's full screen (asked for, left) go to the callback set with
 * setChromeClientCallback. The page's full-screen view is shown over the window until the page
 * or exitFullscreen ends it.
 */
public class LiteWebView extends WebView {

    private View customView;
    private WebChromeClient.CustomViewCallback customViewCallback;

    public LiteWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
    }

    public void setChromeClientCallback(final LiteWebCallbacks.ChromeClientCallback callback) {
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                callback.onProgressChanged(view, newProgress);
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback customViewCallback) {
                customView = view;
                LiteWebView.this.customViewCallback = customViewCallback;
                ((ViewGroup) getRootView()).addView(view);
                callback.onFullscreenChanged(true);
            }

            @Override
            public void onHideCustomView() {
                exitFullscreen();
                callback.onFullscreenChanged(false);
            }
        });
    }

    /**
     * Removes the page's full-screen view, if shown, and tells the page that full screen has ended.
     */
    public void exitFullscreen() {
        if (customView != null) {
            ((ViewGroup) customView.getParent()).removeView(customView);
            customView = null;
            customViewCallback.onCustomViewHidden();
        }
    }
}
