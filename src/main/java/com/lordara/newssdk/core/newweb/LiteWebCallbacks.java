package com.lordara.newssdk.core.newweb;

import android.webkit.WebView;

/**
 * Callbacks of LiteWebView.
 */
public final class LiteWebCallbacks {

    private LiteWebCallbacks() {
    }

    /**
     * Page progress; full screen asked for (true) or left (false); the page's video started (true)
     * or stopped (false).
     */
    public interface ChromeClientCallback {
        void onProgressChanged(WebView view, int newProgress);

        void onFullscreenChanged(boolean fullscreen);

        void onVideoStateChanged(boolean start);
    }
}
