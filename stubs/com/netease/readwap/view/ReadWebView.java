// Stand-in for NetEase's readwap ReadWebView (com.netease.readwap.view), which no registry serves:
// the reading page. The stand-in is a plain WebView that loads nothing from NetEase; the callback
// given to it is kept and never called.
package com.netease.readwap.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class ReadWebView extends WebView {

    public interface ReadWapCallback {
    }

    private ReadWapCallback readWapCallback;

    public ReadWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setReadWapCallback(ReadWapCallback callback) {
        this.readWapCallback = callback;
    }
}
