/*
 * WebView built on dsbridge's DWebView that sets its WebSettings at construction and manages touch
 * interception by its ancestor. On a single-finger drag, onTouchEvent asks the grandparent view
 * not to intercept. Once onOverScrolled reports that horizontal scrolling hit an edge, it lets the
 * grandparent intercept. Multi-finger gestures always keep the events in the web view. The
 * isScrollX field carries the overscroll state from onOverScrolled into onTouchEvent.
 */
package com.qualerix.commonlibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebSettings;

import androidx.core.view.MotionEventCompat;

import com.qualerix.commonlibrary.util.ApkInstallUtils;

import wendu.dsbridge.DWebView;

public class BWebView extends DWebView {

    /**
     * Holds the clampedX flag from the most recent onOverScrolled call. It is cleared on each
     * ACTION_DOWN.
     */
    private boolean isScrollX = false;

    public BWebView(Context context) {
        this(context, null);
    }

    public BWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        WebSettings setting = getSettings();
        //Javascript
        setting.setJavaScriptEnabled(true);
        setting.setDomStorageEnabled(true);
        // Pages are always fetched from the network, never from the HTTP cache.
        setting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        setting.setDatabaseEnabled(true);
        // Appends a suffix to the platform's default user agent, which keeps the default text as
        // its prefix.
        setting.setUserAgentString(setting.getUserAgentString() + ApkInstallUtils.getUserAgentSuffix());
        setting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        setting.setMediaPlaybackRequiresUserGesture(false);
    }


    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean isScrollX, boolean isScrollY) {
        super.onOverScrolled(scrollX, scrollY, isScrollX, isScrollY);
        // Stores the clamped-X flag, which is true when horizontal scrolling hit the content edge.
        this.isScrollX = isScrollX;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int pointerCount = MotionEventCompat.getPointerCount(ev);
        if (pointerCount == 1) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    //手指按下时初始化单/多手指标记
                    isScrollX = false;
                    // Assumes the view has at least two ancestors. The grandparent is told not to
                    // steal the gesture from its start.
                    getParent().getParent().requestDisallowInterceptTouchEvent(true);
                    break;

                case MotionEvent.ACTION_MOVE:
                    // While X is not clamped the web view keeps the drag. At a horizontal edge,
                    // interception is allowed so the ancestor can take over.
                    getParent().getParent().requestDisallowInterceptTouchEvent(!isScrollX);
                    break;
                default:
                    // UP, CANCEL and other actions give interception back to the grandparent.
                    getParent().getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }
        } else {
            // Pinches and other multi-pointer gestures always stay with the web view.
            getParent().getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onTouchEvent(ev);
    }

}
