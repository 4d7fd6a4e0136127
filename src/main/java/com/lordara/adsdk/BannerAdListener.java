/*
 * Turns one banner request's vendor events into BannerCallback calls. Each event except close is
 * first reported to Reporter with the request id, placement, vendor and unit id. The event is then
 * handed to the UI thread as a small Runnable task, but only when a callback exists and the
 * Activity is alive. Clicks pass through manager.checkClickFrequency with a counter that every
 * show resets, so the limit counts clicks since the latest impression. Errors are recorded with
 * manager.reportError, and their message is sanitized before reaching the caller.
 */
package com.lordara.adsdk;

import android.app.Activity;

import lib.core.Reporter;
import lib.log.AdLog;
import lib.model.AdConfigModel.AdItem;
import lib.util.ActivityCheck;
import lib.vendor.AdVendor;

public class BannerAdListener implements AdVendor.BannerListener {
    public final AdManager manager;
    public final String adId;
    public final String placement;
    public final AdItem item;
    public final Activity activity;
    public final AdManager.BannerCallback callback;
    /**
     * One-element array created per request by loadBannerAd, so the counter can be changed even
     * though the field is final.
     */
    public final int[] clickCount;

    public BannerAdListener(AdManager manager, String adId, String placement, AdItem item, Activity activity, AdManager.BannerCallback callback, int[] clickCount) {
        this.manager = manager;
        this.adId = adId;
        this.placement = placement;
        this.item = item;
        this.activity = activity;
        this.callback = callback;
        this.clickCount = clickCount;
    }

    @Override
    public void onAdLoad(AdManager.BannerAd ad) {
        AdLog.debug("adsdk", "BannerAd onAdLoad");
        Reporter.getInstance().report(adId, "banner", placement, item.getVendor(), item.getUnitId(), 6, 0, null);
        // The load is reported first. If the Activity is gone, the banner is destroyed, because
        // nothing would receive it or destroy it later.
        if (!ActivityCheck.isAlive(activity)) {
            ad.destroy();
            return;
        }

        if (callback != null) {
            activity.runOnUiThread(new LoadTask(this, ad));
        }
    }

    @Override
    public void onAdShow() {
        // Reset on every impression. Example: two clicks, then the banner shows again, and the
        // next click counts as 1.
        clickCount[0] = 0;
        AdLog.debug("adsdk", "BannerAd onAdShow");
        Reporter.getInstance().report(adId, "banner", placement, item.getVendor(), item.getUnitId(), 1, 0, null);
        if (callback != null && ActivityCheck.isAlive(activity)) {
            activity.runOnUiThread(new ShowTask(this));
        }
    }

    @Override
    public void onAdClick() {
        // Pre-increment, so the first click passes 1. If the kill threshold fails here, the click
        // is neither reported nor forwarded.
        manager.checkClickFrequency(activity, ++clickCount[0]);

        AdLog.debug("adsdk", "BannerAd onAdClick");
        Reporter.getInstance().report(adId, "banner", placement, item.getVendor(), item.getUnitId(), 2, 0, null);
        if (callback != null && ActivityCheck.isAlive(activity)) {
            activity.runOnUiThread(new ClickTask(this));
        }
    }

    @Override
    public void onAdClose() {
        AdLog.debug("adsdk", "BannerAd onAdClose");
        if (callback != null && ActivityCheck.isAlive(activity)) {
            activity.runOnUiThread(new CloseTask(this));
        }
    }

    @Override
    public void onError(final int code, final String message) {
        String msg = manager.sanitizeName(message);
        AdLog.debug("adsdk", "BannerAd onError: code=" + code + ", message=" + msg);

        // The raw message goes to reportError and Reporter; only the sanitized msg reaches the
        // caller.
        manager.reportError(item, code, message);
        Reporter.getInstance().report(adId, "banner", placement, item.getVendor(), item.getUnitId(), 4, code, message);
        if (callback != null && ActivityCheck.isAlive(activity)) {
            activity.runOnUiThread(new ErrorTask(this, code, msg));
        }
    }

    /**
     * Each task runs on the UI thread and reads the callback and ad id through the listener that
     * posted it.
     */
    public class LoadTask implements Runnable {
        public final BannerAdListener outer;
        public final AdManager.BannerAd ad;

        public LoadTask(BannerAdListener listener, AdManager.BannerAd ad) {
            this.outer = listener;
            this.ad = ad;
        }

        @Override
        public void run() {
            outer.callback.onAdLoad(outer.adId, ad);
        }
    }

    public class ShowTask implements Runnable {
        public final BannerAdListener outer;

        public ShowTask(BannerAdListener listener) {
            this.outer = listener;
        }

        @Override
        public void run() {
            outer.callback.onAdShow(outer.adId);
        }
    }

    public class CloseTask implements Runnable {
        public final BannerAdListener outer;

        public CloseTask(BannerAdListener listener) {
            this.outer = listener;
        }

        @Override
        public void run() {
            outer.callback.onAdClose(outer.adId);
        }
    }

    public class ClickTask implements Runnable {
        public final BannerAdListener outer;

        public ClickTask(BannerAdListener listener) {
            this.outer = listener;
        }

        @Override
        public void run() {
            outer.callback.onAdClick(outer.adId);
        }
    }

    public class ErrorTask implements Runnable {
        public final BannerAdListener outer;
        public final int code;
        public final String message;

        public ErrorTask(BannerAdListener listener, int code, String message) {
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
