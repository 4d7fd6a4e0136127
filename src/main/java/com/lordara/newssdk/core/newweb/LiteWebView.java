package com.lordara.newssdk.core.newweb;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * The web view of the news SDK's detail pages, with JavaScript and DOM storage on. Page progress
 * goes to the callback set with setChromeClientCallback.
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
        });
    }
}
