/*
 * Bridges one reward-video request to RewardVideoCallback and coordinates three concerns. First,
 * every vendor event clears manager.loading and cancels the 10 s timeout that loadRewardVideoAd
 * armed. Second, when the settings enable reporting, onReward is forwarded only after the server
 * accepts a POST to /open/report. Third, while that report is in flight, onAdClose is held back
 * and later released by ReportCallback, so the caller sees the close after the report has
 * finished. The flags rewarded, reportDone, closed and closeHandled link the vendor callbacks with
 * ReportCallback; onAdClose and takeDeferredClose read and change them under the listener's lock.
 */
package com.lordara.adsdk;

import android.app.Activity;
import android.os.Looper;

import com.lordara.adsdk.util.ParamEncoder;

import lib.core.Reporter;
import lib.core.SdkCore;
import lib.http.CallHandle;
import lib.http.HttpResponse;
import lib.http.ResponseCallback;
import lib.log.AdLog;
import lib.model.AdConfigModel.AdItem;
import lib.model.ApiResponse;
import lib.util.ActivityCheck;
import lib.util.HttpClient;
import lib.vendor.AdVendor;

public class RewardVideoAdListener implements AdVendor.RewardListener {
    public final AdManager manager;
    public final Runnable timeoutTask;
    public final String adId;
    public final String placement;
    public final AdItem item;
    public final AdManager.RewardVideoCallback callback;
    public final Activity activity;
    public final int[] clickCount;
    /**
     * Set by onReward before the report is sent, so a close arriving during the request is held.
     */
    public boolean rewarded;
    /**
     * Set by takeDeferredClose when the report request finishes, whether it succeeded or failed.
     */
    public boolean reportDone;
    /**
     * Set when the vendor's close arrives, so ReportCallback knows a close is waiting.
     */
    public boolean closed;
    /**
     * True once a close has been forwarded or claimed, so takeDeferredClose does not deliver a
     * close that onAdClose already forwarded.
     */
    public boolean closeHandled;

    public RewardVideoAdListener(AdManager manager, Runnable timeoutTask, String adId, String placement, AdItem item, AdManager.RewardVideoCallback callback, Activity activity, int[] clickCount) {
        this.manager = manager;
        this.timeoutTask = timeoutTask;
        this.adId = adId;
        this.placement = placement;
        this.item = item;
        this.callback = callback;
        this.activity = activity;
        this.clickCount = clickCount;
        this.rewarded = false;
        this.reportDone = false;
        this.closed = false;
        this.closeHandled = false;
    }

    @Override
    public void onAdLoad() {
        AdLog.debug("adsdk", "RewardVideoAd onAdLoad");
        // Any event shows the load made progress, so each handler clears the throttle flag and
        // cancels the pending timeout; removing a task that already ran has no effect.
        manager.loading = false;
        manager.handler.removeCallbacks(timeoutTask);
        Reporter.getInstance().report(adId, "reward_video", placement, item.getVendor(), item.getUnitId(), 6, 0, null);
        if (callback != null && ActivityCheck.isAlive(activity)) {
            activity.runOnUiThread(new LoadTask(this));
        }
    }

    @Override
    public void onVideoCached() {
        AdLog.debug("adsdk", "RewardVideoAd onVideoCached");
        manager.loading = false;
        manager.handler.removeCallbacks(timeoutTask);
        if (callback != null && ActivityCheck.isAlive(activity)) {
            activity.runOnUiThread(new CachedTask(this));
        }
    }

    @Override
    public void onAdShow() {
        AdLog.debug("adsdk", "RewardVideoAd onAdShow");
        manager.loading = false;
        manager.handler.removeCallbacks(timeoutTask);
        Reporter.getInstance().report(adId, "reward_video", placement, item.getVendor(), item.getUnitId(), 1, 0, null);
        if (callback != null && ActivityCheck.isAlive(activity)) {
            activity.runOnUiThread(new ShowTask(this));
        }
    }

    @Override
    public void onAdClick() {
        // The click check runs first. If it fails at the kill threshold, the rest of this handler
        // does not run.
        manager.checkClickFrequency(activity, ++clickCount[0]);

        AdLog.debug("adsdk", "RewardVideoAd onAdClick");
        manager.loading = false;
        manager.handler.removeCallbacks(timeoutTask);
        Reporter.getInstance().report(adId, "reward_video", placement, item.getVendor(), item.getUnitId(), 2, 0, null);
        if (callback != null && ActivityCheck.isAlive(activity)) {
            activity.runOnUiThread(new ClickTask(this));
        }
    }

    @Override
    public void onAdClose() {
        boolean forward;
        // The close is forwarded now if no reward happened, if reporting is disabled, or if the
        // report already finished. Example: reward, then report still pending, then the user
        // closes: forward is false and closed is true. When the report ends, takeDeferredClose
        // returns true and ReportCallback delivers the close.
        synchronized (this) {
            closed = true;
            forward = !rewarded || !manager.tracker.getSettings().isReport() || reportDone;
            closeHandled |= forward;
        }
        AdLog.debug("adsdk", "RewardVideoAd onAdClose");
        // Cleared even when the close is held, because holding affects only delivery to the
        // caller.
        manager.loading = false;
        manager.handler.removeCallbacks(timeoutTask);
        if (forward && callback != null && ActivityCheck.isAlive(activity)) {
            activity.runOnUiThread(new CloseTask(this));
        }
    }

    @Override
    public void onVideoComplete() {
        AdLog.debug("adsdk", "RewardVideoAd onVideoComplete");
        manager.loading = false;
        manager.handler.removeCallbacks(timeoutTask);
        Reporter.getInstance().report(adId, "reward_video", placement, item.getVendor(), item.getUnitId(), 5, 0, null);
        if (callback != null && ActivityCheck.isAlive(activity)) {
            activity.runOnUiThread(new CompleteTask(this));
        }
    }

    @Override
    public void onReward() {
        // Must precede the report request so that onAdClose sees it and holds the close.
        rewarded = true;
        AdLog.debug("adsdk", "RewardVideoAd onReward");
        manager.loading = false;
        manager.handler.removeCallbacks(timeoutTask);
        Reporter.getInstance().report(adId, "reward_video", placement, item.getVendor(), item.getUnitId(), 3, 0, null);

        // rewardAction forwards onReward to the caller. It runs at once when reporting is off, and
        // otherwise only after a successful report.
        final Runnable rewardAction = new CloseCheckTask(this);

        if (manager.tracker.getSettings().isReport()) {
            StringBuilder sb = new StringBuilder();
            // Builds the report body from the user id (empty when none is set), request id, type,
            // placement, vendor, unit id and event 3. ParamEncoder encodes it, and it is sent as
            // text/plain.
            sb.append("uid=").append(manager.config.getUserId() == null ? "" : manager.config.getUserId());
            sb.append("&i=").append(adId);
            sb.append("&t=").append("reward_video");
            sb.append("&u=").append(placement);
            sb.append("&v=").append(item.getVendor());
            sb.append("&vu=").append(item.getUnitId());
            sb.append("&e=").append(3);

            byte[] bs = ParamEncoder.encode(sb.toString()).getBytes();

            // The callback is built with the Activity's main looper and given rewardAction to run
            // on success.
            ResponseCallback<ApiResponse<Object>> callback1 = new ReportCallback(this, activity.getMainLooper(), rewardAction);
            HttpClient.getInstance().post(null, new StringBuilder().append(SdkCore.getInstance().getBaseUrl()).append("/open/report").toString(), null, null, bs, "text/plain", callback1);
        }
        else {
            rewardAction.run();
        }
    }

    @Override
    public void onError(final int code, final String message) {
        String msg = manager.sanitizeName(message);
        AdLog.debug("adsdk", "RewardVideoAd onError: code=" + code + ", message=" + msg);

        // The raw message is recorded and reported; the caller gets the sanitized one.
        manager.reportError(item, code, message);
        manager.loading = false;
        manager.handler.removeCallbacks(timeoutTask);
        Reporter.getInstance().report(adId, "reward_video", placement, item.getVendor(), item.getUnitId(), 4, code, message);
        if (callback != null && ActivityCheck.isAlive(activity)) {
            activity.runOnUiThread(new ErrorTask(this, code, msg));
        }
    }

    /**
     * Marks the report as finished and, under the same lock as onAdClose, claims a close that
     * arrived earlier but was held. It returns true only in that case. If the close arrives after
     * this runs, onAdClose sees reportDone and forwards it itself, so a held close ends up with
     * one of the two.
     */
    private synchronized boolean takeDeferredClose() {
        reportDone = true;
        if (!closed || closeHandled) {
            return false;
        }
        closeHandled = true;
        return true;
    }

    public class LoadTask implements Runnable {
        public final RewardVideoAdListener outer;

        public LoadTask(RewardVideoAdListener listener) {
            this.outer = listener;
        }

        @Override
        public void run() {
            outer.callback.onAdLoad(outer.adId);
        }
    }

    public class CachedTask implements Runnable {
        public final RewardVideoAdListener outer;

        public CachedTask(RewardVideoAdListener listener) {
            this.outer = listener;
        }

        @Override
        public void run() {
            outer.callback.onVideoCached(outer.adId);
        }
    }

    public class ShowTask implements Runnable {
        public final RewardVideoAdListener outer;

        public ShowTask(RewardVideoAdListener listener) {
            this.outer = listener;
        }

        @Override
        public void run() {
            outer.callback.onAdShow(outer.adId);
        }
    }

    public class ClickTask implements Runnable {
        public final RewardVideoAdListener outer;

        public ClickTask(RewardVideoAdListener listener) {
            this.outer = listener;
        }

        @Override
        public void run() {
            outer.callback.onAdClick(outer.adId);
        }
    }

    public class CompleteTask implements Runnable {
        public final RewardVideoAdListener outer;

        public CompleteTask(RewardVideoAdListener listener) {
            this.outer = listener;
        }

        @Override
        public void run() {
            outer.callback.onVideoComplete(outer.adId);
        }
    }

    public class CloseTask implements Runnable {
        public final RewardVideoAdListener outer;

        public CloseTask(RewardVideoAdListener listener) {
            this.outer = listener;
        }

        @Override
        public void run() {
            outer.callback.onAdClose(outer.adId);
            // Set after the caller's onAdClose runs on the UI thread.
            outer.closeHandled = true;
        }
    }

    public class ErrorTask implements Runnable {
        public final RewardVideoAdListener outer;
        public final int code;
        public final String message;

        public ErrorTask(RewardVideoAdListener listener, int code, String message) {
            this.outer = listener;
            this.code = code;
            this.message = message;
        }

        @Override
        public void run() {
            outer.callback.onError(outer.adId, code, message);
        }
    }

    /**
     * Used as rewardAction. It posts onReward to the UI thread, but only when a callback exists
     * and the Activity is alive.
     */
    public class CloseCheckTask implements Runnable {
        public final RewardVideoAdListener outer;

        public CloseCheckTask(RewardVideoAdListener listener) {
            this.outer = listener;
        }

        @Override
        public void run() {
            if (outer.callback != null && ActivityCheck.isAlive(outer.activity)) {
                outer.activity.runOnUiThread(new PostTask(this));
            }
        }

        public class PostTask implements Runnable {
            public final CloseCheckTask outer;

            public PostTask(CloseCheckTask task) {
                this.outer = task;
            }

            @Override
            public void run() {
                outer.outer.callback.onReward(outer.outer.adId);
            }
        }
    }

    /**
     * Handles the result of the reward report POST. It runs the reward action only for a
     * successful HTTP response whose body has errCode 0. Any outcome then releases a close held
     * during the request.
     */
    public class ReportCallback extends ResponseCallback<ApiResponse<Object>> {
        public final RewardVideoAdListener outer;
        public final Runnable onDone;

        public ReportCallback(RewardVideoAdListener listener, Looper looper, Runnable runnable) {
            super(looper);
            this.outer = listener;
            this.onDone = runnable;
        }

        @Override
        public void onResponse(CallHandle call, HttpResponse<ApiResponse<Object>> response) {
            // An HTTP error, a null body or a non-zero errCode is only logged, and the caller does
            // not get onReward.
            if (!response.isSuccessful()) {
                AdLog.error("adsdk", "report: code=" + response.code());
            }
            else {
                if (response.body() == null) {
                    AdLog.error("adsdk", "report: body=null");
                }
                else if (response.body().getErrCode() != 0) {
                    AdLog.error("adsdk", "report: errCode=" + response.body().getErrCode() + " errMsg=" + response.body().getErrMsg());
                }
                else {
                    onDone.run();
                }
            }

            // deliver a close that arrived while the report was pending
            if (outer.takeDeferredClose() && outer.callback != null && ActivityCheck.isAlive(outer.activity)) {
                outer.callback.onAdClose(outer.adId);
            }
        }

        @Override
        public void onFailure(CallHandle call, Throwable th) {
            // A canceled call is not logged, but any held close is still released below.
            if (!call.isCanceled()) {
                AdLog.error("adsdk", "report: " + th.getMessage());
            }

            if (outer.takeDeferredClose() && outer.callback != null && ActivityCheck.isAlive(outer.activity)) {
                outer.callback.onAdClose(outer.adId);
            }
        }
    }
}
