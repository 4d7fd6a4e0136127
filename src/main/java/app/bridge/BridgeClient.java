/*
 * Base listener whose empty defaults BridgeWebView's client calls for page, error and URL events;
 * shouldOverrideUrl returning false leaves the URL unclaimed.
 */
package app.bridge;

import android.webkit.WebView;

public abstract class BridgeClient  {
    public void onReceivedSslError() {
    }

    public boolean shouldOverrideUrl(WebView view, String url) {
        return false;
    }

    public void onPageFinished(WebView view, String url) {
    }

    public void onPageStarted() {
    }

    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    }
}
