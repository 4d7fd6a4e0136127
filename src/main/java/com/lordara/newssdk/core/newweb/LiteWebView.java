package com.lordara.newssdk.core.newweb;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * The web view of the news SDK's detail pages, with JavaScript and DOM storage on. Page progress
 * and the page video's full screen (asked for, left) go to the callback set with
 * setChromeClientCallback.
 */
public class LiteWebView extends WebView {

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
                callback.onFullscreenChanged(true);
            }

            @Override
            public void onHideCustomView() {
                callback.onFullscreenChanged(false);
            }
        });
    }
}
