/*
 * Adapts one interstitial request's vendor events into InterstitialCallback calls. Load, show,
 * click and error are reported to Reporter; close is only forwarded. Each event reaches the caller
 * through a Runnable posted to the UI thread, and only when a callback exists and the Activity is
 * alive. Clicks pass through manager.checkClickFrequency with a counter created per request that
 * is never reset, so it counts every click on this request. Errors are recorded with
 * manager.reportError before the sanitized message goes to the caller.
 */
package com.lordara.adsdk;

import android.app.Activity;

import lib.core.Reporter;
import lib.log.AdLog;
import lib.model.AdConfigModel.AdItem;
import lib.util.ActivityCheck;
import lib.vendor.AdVendor;

public class InterstitialAdListener implements AdVendor.InterstitialListener {
    public final AdManager manager;
    public final String adId;
    public final String placement;
    public final AdItem item;
    public final AdManager.InterstitialCallback callback;
    public final Activity activity;
    /**
     * One-element array made per request in loadInterstitialAd, holding the running click count
     * for this ad.
     */
    public final int[] clickCount;

    public InterstitialAdListener(AdManager manager, String adId, String placement, AdItem item, AdManager.InterstitialCallback callback, Activity activity, int[] clickCount) {
        this.manager = manager;
        this.adId = adId;
        this.placement = placement;
        this.item = item;
        this.callback = callback;
        this.activity = activity;
        this.clickCount = clickCount;
    }

    @Override
    public void onAdLoad() {
        AdLog.debug("adsdk", "InterstitialAd onAdLoad");
        Reporter.getInstance().report(adId, "inter", placement, item.getVendor(), item.getUnitId(), 6, 0, null);
        if (callback != null && ActivityCheck.isAlive(activity)) {
            activity.runOnUiThread(new LoadTask(this));
        }
    }

    @Override
    public void onAdShow() {
        AdLog.debug("adsdk", "InterstitialAd onAdShow");
        Reporter.getInstance().report(adId, "inter", placement, item.getVendor(), item.getUnitId(), 1, 0, null);
        if (callback != null && ActivityCheck.isAlive(activity)) {
            activity.runOnUiThread(new ShowTask(this));
        }
    }

    @Override
    public void onAdClick() {
        // Pre-increment, so the first click passes 1. If the kill threshold fails here, the click
        // is neither reported nor forwarded.
        manager.checkClickFrequency(activity, ++clickCount[0]);

        AdLog.debug("adsdk", "InterstitialAd onAdClick");
        Reporter.getInstance().report(adId, "inter", placement, item.getVendor(), item.getUnitId(), 2, 0, null);
        if (callback != null && ActivityCheck.isAlive(activity)) {
            activity.runOnUiThread(new ClickTask(this));
        }
    }

    @Override
    public void onAdClose() {
        AdLog.debug("adsdk", "InterstitialAd onAdClose");
        // Close is not reported to Reporter; it is only forwarded to the caller.
        if (callback != null && ActivityCheck.isAlive(activity)) {
            activity.runOnUiThread(new CloseTask(this));
        }
    }

    @Override
    public void onError(final int code, final String message) {
        String msg = manager.sanitizeName(message);
        AdLog.debug("adsdk", "InterstitialAd onError: code=" + code + ", message=" + msg);

        // reportError and Reporter get the raw message, while ErrorTask carries the sanitized msg.
        manager.reportError(item, code, message);
        Reporter.getInstance().report(adId, "inter", placement, item.getVendor(), item.getUnitId(), 4, code, message);
        if (callback != null && ActivityCheck.isAlive(activity)) {
            activity.runOnUiThread(new ErrorTask(this, code, msg));
        }
    }

    /**
     * Each task runs on the UI thread and reads callback and adId through the listener that posted
     * it.
     */
    public class LoadTask implements Runnable {
        public final InterstitialAdListener outer;

        public LoadTask(InterstitialAdListener listener) {
            this.outer = listener;
        }

        @Override
        public void run() {
            outer.callback.onAdLoad(outer.adId);
        }
    }

    public class ShowTask implements Runnable {
        public final InterstitialAdListener outer;

        public ShowTask(InterstitialAdListener listener) {
            this.outer = listener;
        }

        @Override
        public void run() {
            outer.callback.onAdShow(outer.adId);
        }
    }

    public class ClickTask implements Runnable {
        public final InterstitialAdListener outer;

        public ClickTask(InterstitialAdListener listener) {
            this.outer = listener;
        }

        @Override
        public void run() {
            outer.callback.onAdClick(outer.adId);
        }
    }

    public class CloseTask implements Runnable {
        public final InterstitialAdListener outer;

        public CloseTask(InterstitialAdListener listener) {
            this.outer = listener;
        }

        @Override
        public void run() {
            outer.callback.onAdClose(outer.adId);
        }
    }

    public class ErrorTask implements Runnable {
        public final InterstitialAdListener outer;
        public final int code;
        public final String message;

        public ErrorTask(InterstitialAdListener listener, int code, String message) {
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
