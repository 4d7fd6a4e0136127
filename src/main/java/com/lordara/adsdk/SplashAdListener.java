/*
 * Forwards one splash request's vendor events to SplashCallback on the UI thread, and only when a
 * callback exists and the Activity is alive. It works together with the timeout that loadSplashAd
 * posted. Once that task sets timedOut[0], the caller has already received -10005, so show, click,
 * dismiss and error stop being forwarded. Show, click and error are still reported to Reporter
 * before the check. Each forwarded event removes the pending timeout, so a splash that shows in
 * time does not also produce a timeout error.
 */
package com.lordara.adsdk;

import android.app.Activity;

import lib.core.Reporter;
import lib.log.AdLog;
import lib.model.AdConfigModel.AdItem;
import lib.util.ActivityCheck;
import lib.vendor.AdVendor;

public class SplashAdListener implements AdVendor.SplashListener {
    public final AdManager manager;
    public final String adId;
    public final String placement;
    public final AdItem item;
    /**
     * One-element array shared with timeoutTask, which sets it when the timeout fires on the
     * manager's handler.
     */
    public final boolean[] timedOut;
    public final Runnable timeoutTask;
    public final AdManager.SplashCallback callback;
    public final Activity activity;
    /**
     * Click counter created per request in loadSplashAd and never reset.
     */
    public final int[] clickCount;

    public SplashAdListener(AdManager manager, String adId, String placement, AdItem item, boolean[] timedOut, Runnable timeoutTask, AdManager.SplashCallback callback, Activity activity, int[] clickCount) {
        this.manager = manager;
        this.adId = adId;
        this.placement = placement;
        this.item = item;
        this.timedOut = timedOut;
        this.timeoutTask = timeoutTask;
        this.callback = callback;
        this.activity = activity;
        this.clickCount = clickCount;
    }

    @Override
    public void onAdShow() {
        AdLog.debug("adsdk", "SplashAd onAdShow");
        Reporter.getInstance().report(adId, "splash", placement, item.getVendor(), item.getUnitId(), 1, 0, null);
        if (timedOut[0]) {
            return;
        }

        // Example: with 2200 ms passed to the vendor, the timeout is due at 2400 ms. A show at
        // 1500 ms removes it, and the caller gets onAdShow with no error.
        manager.handler.removeCallbacks(timeoutTask);
        if (callback != null && ActivityCheck.isAlive(activity)) {
            activity.runOnUiThread(new ShowTask(this));
        }
    }

    @Override
    public void onAdClick() {
        // The frequency check runs even after a timeout, and it runs before the click is reported.
        manager.checkClickFrequency(activity, ++clickCount[0]);

        AdLog.debug("adsdk", "SplashAd onAdClick");
        Reporter.getInstance().report(adId, "splash", placement, item.getVendor(), item.getUnitId(), 2, 0, null);
        if (timedOut[0]) {
            return;
        }

        manager.handler.removeCallbacks(timeoutTask);
        if (callback != null && ActivityCheck.isAlive(activity)) {
            activity.runOnUiThread(new ClickTask(this));
        }
    }

    @Override
    public void onAdDismiss() {
        AdLog.debug("adsdk", "SplashAd onAdDismiss");
        if (timedOut[0]) {
            return;
        }

        // Dismiss is not reported to Reporter; it only cancels the timeout and is forwarded.
        manager.handler.removeCallbacks(timeoutTask);
        if (callback != null && ActivityCheck.isAlive(activity)) {
            activity.runOnUiThread(new DismissTask(this));
        }
    }

    @Override
    public void onError(final int code, final String message) {
        String msg = manager.sanitizeName(message);
        AdLog.debug("adsdk", "SplashAd onError: code=" + code + ", message=" + msg);

        // The error is recorded and reported even after a timeout; only delivery to the caller
        // stops.
        manager.reportError(item, code, message);
        Reporter.getInstance().report(adId, "splash", placement, item.getVendor(), item.getUnitId(), 4, code, message);
        if (timedOut[0]) {
            return;
        }

        manager.handler.removeCallbacks(timeoutTask);
        if (callback != null && ActivityCheck.isAlive(activity)) {
            activity.runOnUiThread(new ErrorTask(this, code, msg));
        }
    }

    public class ShowTask implements Runnable {
        public final SplashAdListener outer;

        public ShowTask(SplashAdListener listener) {
            this.outer = listener;
        }

        @Override
        public void run() {
            outer.callback.onAdShow(outer.adId);
        }
    }

    public class ClickTask implements Runnable {
        public final SplashAdListener outer;

        public ClickTask(SplashAdListener listener) {
            this.outer = listener;
        }

        @Override
        public void run() {
            outer.callback.onAdClick(outer.adId);
        }
    }

    public class DismissTask implements Runnable {
        public final SplashAdListener outer;

        public DismissTask(SplashAdListener listener) {
            this.outer = listener;
        }

        @Override
        public void run() {
            outer.callback.onAdDismiss(outer.adId);
        }
    }

    public class ErrorTask implements Runnable {
        public final SplashAdListener outer;
        public final int code;
        public final String message;

        public ErrorTask(SplashAdListener listener, int code, String message) {
            this.outer = listener;
            this.code = code;
            this.message = message;
        }

        @Override
        public void run() {
            outer.callback.onError(outer.adId, code, message);
        }
    }
}
