/*
 * Sends WebView links that use the bitwires scheme to ARouter for in-app navigation, and lets the
 * WebView load every other URL itself.
 */
package com.zaltafen.taoparadise.web;

import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.launcher.ARouter;

public class SchemeWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("bitwires://")) {
            Uri uri = Uri.parse(url);
            ARouter.getInstance().build(uri).navigation();
            // Returning true stops the WebView from loading the custom-scheme URL.
            return true;
        }
        return false;
    }
}
