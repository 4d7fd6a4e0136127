/*
 * Forwards one draw-entry request's vendor events to DrawEntryCallback on the UI thread, after
 * reporting each event to Reporter. A forward happens only when a callback exists and the Activity
 * is alive. Unlike the other listeners, it does no click-frequency check, and onError does not
 * call manager.reportError. The loaded ad reaches the caller inside an EntryWrapper, so its id is
 * the SDK's request id while rendering still goes to the vendor's ad.
 */
package com.lordara.adsdk;

import android.app.Activity;
import android.view.ViewGroup;

import lib.core.Reporter;
import lib.log.AdLog;
import lib.model.AdConfigModel.AdItem;
import lib.util.ActivityCheck;
import lib.vendor.AdVendor;

public class DrawEntryAdListener implements AdVendor.DrawEntryListener {
    public final AdManager manager;
    public final String adId;
    public final String placement;
    public final AdItem item;
    public final Activity activity;
    public final AdManager.DrawEntryCallback callback;

    public DrawEntryAdListener(AdManager manager, String adId, String placement, AdItem item, Activity activity, AdManager.DrawEntryCallback callback) {
        this.manager = manager;
        this.adId = adId;
        this.placement = placement;
        this.item = item;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onAdLoad(AdManager.DrawEntryAd ad) {
        AdLog.debug("adsdk", "DrawVideoEntry onLoad");
        Reporter.getInstance().report(adId, "draw_entry", placement, item.getVendor(), item.getUnitId(), 6, 0, null);
        // DrawEntryAd has no destroy method, so a load that arrives after the Activity is gone is
        // simply not delivered.
        if (ActivityCheck.isAlive(activity) && callback != null) {
            activity.runOnUiThread(new LoadTask(this, ad));
        }
    }

    @Override
    public void onAdClick(int position) {
        // The vendor's position is passed unchanged to the caller's onClick.
        AdLog.debug("adsdk", "DrawVideoEntry onClick: pos=" + position);
        Reporter.getInstance().report(adId, "draw_entry", placement, item.getVendor(), item.getUnitId(), 2, 0, null);
        if (callback != null && ActivityCheck.isAlive(activity)) {
            activity.runOnUiThread(new ClickTask(this, position));
        }
    }

    @Override
    public void onError(final int code, final String message) {
        String msg = manager.sanitizeName(message);
        AdLog.debug("adsdk", "DrawVideoEntry onError: code=" + code + ", message=" + msg);
        // Reporter gets the raw vendor message; the caller gets the sanitized one.
        Reporter.getInstance().report(adId, "draw_entry", placement, item.getVendor(), item.getUnitId(), 4, code, message);
        if (callback != null && ActivityCheck.isAlive(activity)) {
            activity.runOnUiThread(new ErrorTask(this, code, msg));
        }
    }

    public class LoadTask implements Runnable {
        public final DrawEntryAdListener outer;
        public final AdManager.DrawEntryAd ad;

        public LoadTask(DrawEntryAdListener listener, AdManager.DrawEntryAd ad) {
            this.outer = listener;
            this.ad = ad;
        }

        /**
         * Replaces the vendor's id with the request id that the caller received through the other
         * callbacks, and delegates render to the wrapped vendor ad.
         */
        public class EntryWrapper implements AdManager.DrawEntryAd {
            public final LoadTask outer;

            public EntryWrapper(LoadTask task) {
                this.outer = task;
            }

            @Override
            public String getId() {
                return outer.outer.adId;
            }

            @Override
            public void render(ViewGroup container) {
                outer.ad.render(container);
            }
        }

        @Override
        public void run() {
            // The wrapper is built on the UI thread at delivery time and points back to this
            // task's ad.
            outer.callback.onLoad(outer.adId, new EntryWrapper(this));
        }
    }

    public class ClickTask implements Runnable {
        public final DrawEntryAdListener outer;
        public final int position;

        public ClickTask(DrawEntryAdListener listener, int position) {
            this.outer = listener;
            this.position = position;
        }

        @Override
        public void run() {
            outer.callback.onClick(outer.adId, position);
        }
    }

    public class ErrorTask implements Runnable {
        public final DrawEntryAdListener outer;
        public final int code;
        public final String message;

        public ErrorTask(DrawEntryAdListener listener, int code, String message) {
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
