/*
 * Coordinates ad requests for an app. init stores the config, starts the core, reporter and image
 * loader, and starts a single remote config fetch through ensureInitialized. Each public load call
 * generates an ad id and goes through runWhenReady, which holds the work until the fetch succeeds.
 * selectAd then picks an AdItem for the placement, and the matching AdVendor in vendorAds loads it
 * with a per-format listener that forwards events to the caller on the UI thread. Calls share
 * state, pendingInitCallbacks, the timeout handler, the reward-video throttle fields and
 * vendorAds, which initVendors fills once the config has loaded. init must run before any load,
 * fragment or user-id call, or Check.checkState fails on the null config.
 */
package com.lordara.adsdk;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.Pair;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import lib.core.AdException;
import lib.core.AdRegistry;
import lib.core.Reporter;
import lib.core.SdkCore;
import lib.log.AdLog;
import lib.model.AdConfigModel;
import lib.model.AdConfigModel.AdItem;
import lib.model.AdConfigModel.AdPlacement;
import lib.util.ActivityCheck;
import lib.util.AppMeta;
import lib.util.Check;
import lib.util.IdGenerator;
import lib.util.Tasks;
import lib.vendor.AdVendor;
import lib.vendor.VendorB;
import lib.vendor.VendorF;
import lib.vendor.VendorG;
import lib.vendor.VendorK;
import lib.vendor.VendorM;
import lib.vendor.VendorT;

public class AdManager {
    /**
     * Eager holder: INSTANCE is created when Holder is first loaded, and the outer getInstance
     * simply returns it.
     */
    public static class Holder {
        public static AdManager INSTANCE = new AdManager();

        public static AdManager getInstance() {
            return INSTANCE;
        }
    }

    public static AdManager getInstance() {
        return Holder.getInstance();
    }

    /**
     * Receives the result of the remote config fetch. A callback registered while a fetch is
     * running is queued in pendingInitCallbacks and called when that fetch ends.
     */
    public interface InitCallback {
        void onSuccess();
        void onFailure();
    }

    /**
     * Common base of every format callback, so runWhenReady can report a config failure (-10000)
     * without knowing the format. For feed and draw-video requests the adId passed here is null,
     * because those requests generate no request id.
     */
    public interface ErrorCallback {
        void onError(String adId, int code, String message);
    }

    public interface SplashCallback extends ErrorCallback {
        void onAdShow(String adId);
        void onAdClick(String adId);
        void onAdDismiss(String adId);
    }

    public interface InterstitialCallback extends ErrorCallback {
        void onAdLoad(String adId);
        void onAdShow(String adId);
        void onAdClick(String adId);
        void onAdClose(String adId);
    }

    public interface RewardVideoCallback extends ErrorCallback {
        void onAdLoad(String adId);
        void onVideoCached(String adId);
        void onAdShow(String adId);
        void onAdClick(String adId);
        void onVideoComplete(String adId);
        void onReward(String adId);
        void onAdClose(String adId);
    }

    public interface BannerCallback extends ErrorCallback {
        void onAdLoad(String adId, @NonNull BannerAd ad);
        void onAdShow(String adId);
        void onAdClick(String adId);
        void onAdClose(String adId);
    }

    /**
     * Handed to the caller in onAdLoad. If the Activity is gone when the banner loads,
     * BannerAdListener destroys it instead of delivering it.
     */
    public interface BannerAd {
        void destroy();
    }

    public interface FeedCallback extends ErrorCallback {
        void onAdLoad(@NonNull List<FeedAd> ads);
        void onAdShow(String adId);
        void onAdClick(String adId);
        void onAdClose(String adId);
    }

    public interface FeedAd {
        String getId();
        void render(ViewGroup container);
        void destroy();
    }

    public interface DrawVideoCallback extends ErrorCallback {
        void onAdLoad(@NonNull List<DrawVideoAd> ads);
        void onAdShow(String adId);
        void onAdClick(String adId);
        void onVideoStart(String adId);
        void onVideoPause(String adId);
        void onVideoResume(String adId);
        void onVideoComplete(String adId);
    }

    public interface DrawVideoAd {
        String getId();
        void render(ViewGroup container);
        void destroy();
        void pauseVideo();
        void resumeVideo();
    }

    /**
     * Used only by getDrawVideoFragment. Each int argument is forwarded unchanged from the vendor
     * fragment listener's matching argument.
     */
    public interface DrawVideoListener {
        void onVideoShow(String adId, int position);
        void onVideoStart(String adId, int position);
        void onVideoPause(String adId, int position);
        void onVideoResume(String adId, int position);
        void onVideoError(String adId, int position, int errorCode);
        void onVideoComplete(String adId, int position);
    }

    public interface DrawEntryCallback extends ErrorCallback {
        void onLoad(String adId, @NonNull DrawEntryAd ad);
        void onClick(String adId, int position);
    }

    /**
     * Delivered to the caller wrapped in DrawEntryAdListener.LoadTask.EntryWrapper, whose getId
     * returns the SDK-generated request id rather than the vendor's.
     */
    public interface DrawEntryAd {
        String getId();
        void render(ViewGroup container);
    }

    /**
     * Set by init only. It shows that init was called, not that the config fetch finished; that is
     * state == 2.
     */
    public boolean initialized;
    public AdConfig config;
    /**
     * Created in init on the calling thread's Looper. It posts and cancels the splash and
     * reward-video timeout tasks, which the listeners remove on their first event.
     */
    public Handler handler;
    /**
     * The value falls back to 0 after a failed fetch, so the next request or init retries the
     * fetch.
     */
    public int state = 0; // 1:initializing 2:initialized
    /**
     * Holds the placements, vendor configs and click settings that loadConfig fetched. selectAd,
     * reportError and checkClickFrequency all read it.
     */
    public AdRegistry tracker = new AdRegistry();
    /**
     * Callbacks waiting on an in-flight fetch. onLoaded copies and clears the list before calling
     * them, so a callback that starts a new request adds to a fresh list rather than the one being
     * iterated.
     */
    public List<InitCallback> pendingInitCallbacks = new ArrayList<>();
    /**
     * lastRequestTime and loading throttle reward video requests only. loading is cleared by any
     * reward listener event, by the 10 s timeout, by a selection failure, by a config load
     * failure, or when the Activity is gone before the load starts.
     */
    public long lastRequestTime = 0;
    public boolean loading = false;
    /**
     * Keyed by the full vendor config key that initVendors selected, not by the one-letter prefix.
     * Every load looks up item.getVendor() here, so a selected item needs a key registered under
     * exactly that name.
     */
    public Map<String, AdVendor> vendorAds = new HashMap<>();

    public AdManager() {
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Calling init again is cheap once the config is loaded: ensureInitialized sees state 2 and
     * calls the new callback's onSuccess at once without fetching again.
     */
    public void init(@NonNull Context context, @NonNull AdConfig config, @Nullable InitCallback callback) {
        AdLog.setLevel(config.isDebug() ? Log.DEBUG : Log.ERROR);
        Check.checkNotNull(context, "context");
        Check.checkNotNull(config, "config");

        initialized = true;
        handler = new Handler();
        // Only the application context reaches the singletons below, so none of them holds on to
        // the caller's Activity.
        context = context.getApplicationContext();
        // Runs before the config is stored and handed to SdkCore and Reporter, so the manifest
        // flag overrides the test setting before either of them reads it.
        applyTestMode(context, config);
        this.config = config;

        if (config.isDebug()) {
            // checkFileProviders throws IllegalArgumentException on a misconfigured provider. In
            // debug builds init therefore stops here, before the core, reporter and config fetch
            // start.
            checkFileProviders(context);
        }

        SdkCore.getInstance().init(context, this.config);
        Reporter.getInstance().setConfig(this.config);
        // Must follow the assignment of this.config, because initImageLoader reads
        // config.isDebug().
        initImageLoader(context);
        ensureInitialized(context, callback);
        Reporter.getInstance().start(context);
    }

    /**
     * fetchDelay is the whole time budget in milliseconds, config fetch included. Only the time
     * left after the fetch is passed on to loadSplashAd.
     */
    public void loadSplash(@NonNull Activity context, @Nullable String placement, @NonNull ViewGroup container, int fetchDelay, @NonNull SplashCallback callback) {
        final long t = System.currentTimeMillis();
        final String adId = IdGenerator.generate();

        if (container == null && callback != null && ActivityCheck.isAlive(context)) {
            callback.onError(adId, -10002, "container 不能为 null");
        }

        runWhenReady(context, adId, callback, new Runnable() {
            @Override
            public void run() {
                // Worked example: fetchDelay 3000 with the config ready 800 ms after the call
                // gives v = 2200. loadSplashAd then gets 2200, and its own timeout fires at 2400
                // ms. If the fetch takes 3000 ms or more, v <= 0 and -10001 is reported instead.
                int v = fetchDelay - (int) (System.currentTimeMillis() - t);
                if (v <= 0) {
                    AdLog.error("adsdk", "拉取配置超时");
                    if (callback != null && ActivityCheck.isAlive(context)) {
                        callback.onError(adId, -10001, "拉取配置超时");
                    }
                }
                else {
                    if (ActivityCheck.isAlive(context)) {
                        loadSplashAd(context, adId, placement, container, v, callback);
                    }
                }
            }
        });
    }

    public void loadInterstitial(@NonNull Activity context, @Nullable String placement, float width, @NonNull InterstitialCallback callback) {
        final String adId = IdGenerator.generate();
        runWhenReady(context, adId, callback, new Runnable() {
            @Override
            public void run() {
                if (ActivityCheck.isAlive(context)) {
                    loadInterstitialAd(context, adId, placement, width, callback);
                }
            }
        });
    }

    /**
     * Throttled through lastRequestTime and loading. Example: a call at t=0 is accepted. A call at
     * t=3 s gets -10003. A call at t=20 s while the first load is still running gets -10004. A
     * call at t=70 s is accepted even if loading is still true, because the 60 s guard has
     * expired.
     */
    public void loadRewardVideo(@NonNull Activity context, @Nullable String placement, boolean autoDownloadWifi, @NonNull RewardVideoCallback callback) {
        final String adId = IdGenerator.generate();
        long now = System.currentTimeMillis();

        if (now - lastRequestTime < 5 * 1000) {
            if (callback != null) {
                callback.onError(adId, -10003, "操作太频繁");
            }
            return;
        }

        if (loading && now - lastRequestTime < 60 * 1000) {
            if (callback != null) {
                callback.onError(adId, -10004, "已在加载");
            }
            return;
        }

        // Both fields are set before waiting for the config, so a second call made during a slow
        // fetch is throttled too.
        lastRequestTime = now;
        loading = true;

        runWhenReady(context, adId, callback, new Runnable() {
            @Override
            public void run() {
                if (ActivityCheck.isAlive(context)) {
                    loadRewardVideoAd(context, adId, placement, autoDownloadWifi, callback);
                }
                else {
                    // The load never starts, so the flag is cleared here; otherwise later requests
                    // would hit -10004 for up to 60 s.
                    loading = false;
                }
            }
        });
    }

    public void loadBanner(@NonNull Activity context, @Nullable String placement, @NonNull ViewGroup container, float width, float height, @NonNull BannerCallback callback) {
        final String adId = IdGenerator.generate();
        runWhenReady(context, adId, callback, new Runnable() {
            @Override
            public void run() {
                if (ActivityCheck.isAlive(context)) {
                    loadBannerAd(context, adId, placement, container, width, height, callback);
                }
            }
        });
    }

    /**
     * Without a callback the loaded ads could be delivered to no one, so the request is dropped
     * before any fetch or selection. No request id is generated; errors and runWhenReady use a
     * null adId.
     */
    public void loadFeed(@NonNull Activity context, @Nullable String placement, float width, int num, @NonNull FeedCallback callback) {
        if (callback == null) {
            return;
        }

        runWhenReady(context, null, callback, new Runnable() {
            @Override
            public void run() {
                if (ActivityCheck.isAlive(context)) {
                    loadFeedAds(context, placement, width, num, callback);
                }
            }
        });
    }

    public void loadDrawVideo(@NonNull Activity context, @Nullable String placement, int num, @NonNull DrawVideoCallback callback) {
        if (callback == null) {
            return;
        }

        runWhenReady(context, null, callback, new Runnable() {
            @Override
            public void run() {
                if (ActivityCheck.isAlive(context)) {
                    loadDrawVideoAds(context, placement, num, callback);
                }
            }
        });
    }

    public void loadDrawEntry(@NonNull Activity context, @Nullable String placement, @NonNull DrawEntryCallback callback) {
        if (callback == null) {
            return;
        }

        final String adId = IdGenerator.generate();
        runWhenReady(context, adId, callback, new Runnable() {
            @Override
            public void run() {
                if (ActivityCheck.isAlive(context)) {
                    loadDrawEntryAd(context, adId, placement, callback);
                }
            }
        });
    }

    /**
     * Synchronous, unlike the load methods. It returns null when the config has not finished
     * loading (it does not start a fetch), when the Activity is gone, or when selection fails; in
     * the last case the selection error code is dropped.
     */
    @Nullable
    public Fragment getDrawVideoFragment(@NonNull Activity context, @Nullable String placement, @NonNull DrawVideoListener listener) {
        Check.checkState(this.config != null, "AdSdk is not initialized");
        if (2 != state) {
            return null;
        }

        if (!ActivityCheck.isAlive(context)) {
            return null;
        }

        final AdItem item;
        try {
            // Selects with type "draw_feed", so the placement must be configured with that type,
            // not "draw_video".
            item = selectAd(context, "draw_feed", placement);
        }
        catch (AdException e) {
            return null;
        }

        AdVendor vendor = vendorAds.get(item.getVendor());
        assert vendor != null;
        // The fragment listener reports load and error to Reporter itself; every video event is
        // forwarded only while the listener is non-null and the Activity is alive.
        return vendor.createDrawFragment(context, item, new AdVendor.DrawFragmentListener() {
            @Override
            public void onLoad() {
                AdLog.debug("adsdk", "DrawVideoFragment onLoad");
                Reporter.getInstance().report(null, "draw_feed", placement, item.getVendor(), item.getUnitId(), 6, 0, null);
            }

            @Override
            public void onError() {
                AdLog.debug("adsdk", "DrawVideoFragment onError");
                Reporter.getInstance().report(null, "draw_feed", placement, item.getVendor(), item.getUnitId(), 4, -1, null);
            }

            @Override
            public void onVideoShow(String adId, int duration) {
                AdLog.debug("adsdk", "DrawVideoFragment onVideoShow");
                if (listener != null && ActivityCheck.isAlive(context)) {
                    listener.onVideoShow(adId, duration);
                }
            }

            @Override
            public void onVideoStart(String adId, int duration) {
                AdLog.debug("adsdk", "DrawVideoFragment onVideoStart");
                if (listener != null && ActivityCheck.isAlive(context)) {
                    listener.onVideoStart(adId, duration);
                }
            }

            @Override
            public void onVideoPause(String adId, int duration) {
                AdLog.debug("adsdk", "DrawVideoFragment onVideoPause");
                if (listener != null && ActivityCheck.isAlive(context)) {
                    listener.onVideoPause(adId, duration);
                }
            }

            @Override
            public void onVideoResume(String adId, int duration) {
                AdLog.debug("adsdk", "DrawVideoFragment onVideoResume");
                if (listener != null && ActivityCheck.isAlive(context)) {
                    listener.onVideoResume(adId, duration);
                }
            }

            @Override
            public void onVideoError(String adId, int duration, int errorCode) {
                AdLog.debug("adsdk", "DrawVideoFragment onVideoError: code=" + errorCode);
                if (listener != null && ActivityCheck.isAlive(context)) {
                    listener.onVideoError(adId, duration, errorCode);
                }
            }

            @Override
            public void onVideoComplete(String adId, int duration) {
                AdLog.debug("adsdk", "DrawVideoFragment onVideoComplete");
                if (listener != null && ActivityCheck.isAlive(context)) {
                    listener.onVideoComplete(adId, duration);
                }
            }
        });
    }

    public void setUserId(String userId) {
        Check.checkState(this.config != null, "AdSdk is not initialized");
        config.setUserId(userId);
    }

    /**
     * Sets up the shared ImageLoader with MD5-named disk files, a 50 MB disk cache and LIFO task
     * order, so the most recently requested images are fetched first. Debug logging is turned on
     * only in debug builds.
     */
    public final void initImageLoader(Context context) {
        ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(context);

        builder.threadPriority(3);
        builder.denyCacheImageMultipleSizesInMemory();
        builder.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        builder.diskCacheSize(50 * 1024 * 1024);
        builder.tasksProcessingOrder(QueueProcessingType.LIFO);

        if (config.isDebug()) {
            builder.writeDebugLogs();
        }

        ImageLoader.getInstance().init(builder.build());
    }

    /**
     * Three checks in order, each throwing AdException: -10011 when the placement is unknown,
     * -10012 when its type differs from the requested one, and -10013 when the tracker offers no
     * item. The type strings used across the class are splash, inter, reward_video, banner, feed,
     * draw_video, draw_feed and draw_entry.
     */
    public final AdItem selectAd(Context context, String type, String placement) throws AdException {
        AdPlacement p = tracker.getPlacement(placement);
        if (p == null) {
            AdLog.error("adsdk", "广告位不存在");
            throw new AdException(-10011, "广告位不存在");
        }

        if (!type.equals(p.getType())) {
            AdLog.error("adsdk", "广告类型不匹配");
            throw new AdException(-10012, "广告类型不匹配");
        }

        AdItem item = tracker.selectItem(context, placement);
        if (item == null) {
            AdLog.error("adsdk", "暂无广告");
            throw new AdException(-10013, "暂无广告");
        }

        AdLog.debug("adsdk", "select " + item.getVendor() + ":" + item.getUnitId());
        return item;
    }

    /**
     * Replaces fixed substrings in vendor messages before they reach logs and caller callbacks.
     * reportError and Reporter still receive the unchanged message. A null message is returned as
     * null.
     */
    public final String sanitizeName(String message) {
        return message != null ? message.replaceAll("穿山甲", "Ad").replaceAll("网盟", "Ad").replaceAll("广点通", "AD") : message;
    }

    /**
     * Interleaves grouped results back into selection order by taking one element from a key's
     * list per occurrence of that key. Example: keys [A, B, A] with A→[a1, a2] and B→[b1] give
     * [a1, b1, a2]. With B→null they give [a1, a2]. The lists are consumed and the map is cleared,
     * so the map cannot be merged a second time.
     */
    public final <T> List<T> mergeByKey(List<Pair<String, AdItem>> keys, Map<Pair<String, AdItem>, List<T>> map) {
        List<T> merged = new ArrayList<>(keys.size());
        for (Pair<String, AdItem> k : keys) {
            List<T> v = map.get(k);
            if (v != null && !v.isEmpty()) {
                merged.add(v.remove(0));
            }
        }
        map.clear();
        return merged;
    }

    /**
     * Always records the vendor's code. For vendor keys starting with "g" and code 6000, it also
     * records the integer after the first full-width colon in the message; for example, a message
     * ending in "：5004" records both 6000 and 5004. If that tail is not a number, the parse error
     * is swallowed and only 6000 is recorded.
     */
    public final void reportError(final AdItem item, final int code, final String message) {
        tracker.recordError(item, code);

        // for "g" vendors, code 6000 also carries a code after the full-width colon in the message
        if (item.getVendor().startsWith("g")) {
            if (6000 == code) {
                int i = message.indexOf('：');
                if (i >= 0) {
                    try {
                        int ggtCode = Integer.parseInt(message.substring(i + 1));
                        tracker.recordError(item, ggtCode);
                    }
                    catch (Throwable ignore) {
                    }
                }
            }
        }
    }

    /**
     * Selects num items one by one. Any selection failure aborts the whole request with that error
     * before any vendor is called. Equal (vendor, item) pairs are grouped with a count, and each
     * group asks its vendor once for that many ads. Example: num 3 selecting X, Y, X gives {X:2,
     * Y:1}, so there are two vendor calls. If num is 0 or less, no vendor is called and the
     * callback is never invoked.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final void loadFeedAds(@NonNull Activity context, @Nullable final String placement, float width, int num, @NonNull FeedCallback callback) {
        int i = 0;
        final Map<Pair<String, AdItem>, Integer> counts = new HashMap<>();
        final List<Pair<String, AdItem>> items = new ArrayList<>();
        for (; i < num; i++) {
            final AdItem item;
            try {
                item = selectAd(context, "feed", placement);
            }
            catch (AdException e) {
                if (ActivityCheck.isAlive(context)) {
                    callback.onError(null, e.getCode(), e.getMessage());
                }
                return;
            }

            Pair<String, AdItem> key = Pair.create(item.getVendor(), item);
            items.add(key);

            Integer c = counts.get(key);
            if (c == null) {
                c = 1;
            }
            else {
                c += 1;
            }
            counts.put(key, c);
        }

        // Raw type because a value is either the group's ad list or null for a failed group. The
        // request completes when the map holds an entry for every group.
        final Map map = new HashMap<>(counts.size());
        for (Map.Entry<Pair<String, AdItem>, Integer> e : counts.entrySet()) {
            final Pair<String, AdItem> key = e.getKey();
            final int count = e.getValue();

            AdVendor vendor = vendorAds.get(key.first);
            assert vendor != null;
            vendor.loadFeed(context, key.second, width, count, new AdVendor.FeedEvents() {
                // Counts clicks per ad id within one vendor group. checkClickFrequency may throw
                // once an ad reaches the kill threshold.
                Map<String, Integer> clickCounts = new HashMap<>();

                @Override
                public void onAdLoad(List<FeedAd> ads) {
                    AdLog.debug("adsdk", "NativeExpressAd onAdLoad: " + key.first + " " + ads.size());
                    Reporter.getInstance().report(null, "feed", placement, key.first, key.second.getUnitId(), 6, 0, null);

                    map.put(key, ads);
                    // Completion test shared with onError. It holds only once every distinct group
                    // has answered with either ads or a null placeholder.
                    if (map.size() == counts.size()) {
                        final List<FeedAd> merged = mergeByKey(items, map);
                        if (ActivityCheck.isAlive(context)) {
                            context.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onAdLoad(merged);
                                }
                            });
                        }
                        else {
                            // Nobody can receive these ads once the Activity is gone, so they are
                            // destroyed here rather than left alive.
                            for (FeedAd fa : merged) {
                                fa.destroy();
                            }
                        }
                    }
                }

                @Override
                public void onError(final String adId, final int code, final String message) {
                    String msg = sanitizeName(message);
                    AdLog.debug("adsdk", "NativeExpressAd onError: " + key.first + " code=" + code + ", message=" + msg);

                    reportError(key.second, code, message);
                    Reporter.getInstance().report(adId, "feed", placement, key.first, key.second.getUnitId(), 4, code, message);

                    // A null adId means the group's whole load failed and takes part in
                    // completion. A non-null adId is an error on one already-loaded ad and goes
                    // straight to the caller without touching the merge.
                    if (adId == null) {
                        // The null placeholder marks the group as answered so the request can
                        // still complete; mergeByKey skips it.
                        map.put(key, null);
                        if (map.size() == counts.size()) {
                            final List<FeedAd> merged = mergeByKey(items, map);
                            if (ActivityCheck.isAlive(context)) {
                                context.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (!merged.isEmpty()) {
                                            callback.onAdLoad(merged);
                                        }
                                        else {
                                            // Reached only when every group failed or returned
                                            // nothing. The caller then gets the code and sanitized
                                            // message of whichever failure completed the request.
                                            callback.onError(null, code, msg);
                                        }
                                    }
                                });
                            }
                            else {
                                for (FeedAd fa : merged) {
                                    fa.destroy();
                                }
                            }
                        }
                    }
                    else {
                        if (ActivityCheck.isAlive(context)) {
                            context.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onError(adId, code, msg);
                                }
                            });
                        }
                    }
                }

                @Override
                public void onAdShow(final String adId) {
                    AdLog.debug("adsdk", "NativeExpressAd onAdShow");
                    Reporter.getInstance().report(adId, "feed", placement, key.first, key.second.getUnitId(), 1, 0, null);
                    if (ActivityCheck.isAlive(context)) {
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onAdShow(adId);
                            }
                        });
                    }
                }

                @Override
                public void onAdClick(final String adId) {
                    // The per-ad count is incremented before the check, so the first click of an
                    // ad passes n = 1.
                    clickCounts.put(adId, clickCounts.get(adId) == null ? 1 : clickCounts.get(adId) + 1);
                    checkClickFrequency(context, clickCounts.get(adId));

                    AdLog.debug("adsdk", "NativeExpressAd onAdClick");
                    Reporter.getInstance().report(adId, "feed", placement, key.first, key.second.getUnitId(), 2, 0, null);
                    if (ActivityCheck.isAlive(context)) {
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onAdClick(adId);
                            }
                        });
                    }
                }

                @Override
                public void onAdClose(final String adId) {
                    AdLog.debug("adsdk", "NativeExpressAd onAdClose");
                    if (ActivityCheck.isAlive(context)) {
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onAdClose(adId);
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Uses the same grouping, merge and completion scheme as loadFeedAds, with type "draw_video".
     * It also forwards video start, pause, resume and complete, and reports completion to Reporter
     * as event 5.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final void loadDrawVideoAds(@NonNull Activity context, @Nullable final String placement, int num, @NonNull DrawVideoCallback callback) {
        int i = 0;
        final Map<Pair<String, AdItem>, Integer> counts = new HashMap<>();
        final List<Pair<String, AdItem>> items = new ArrayList<>();
        for (; i < num; i++) {
            final AdItem item;
            try {
                item = selectAd(context, "draw_video", placement);
            }
            catch (AdException e) {
                if (ActivityCheck.isAlive(context)) {
                    callback.onError(null, e.getCode(), e.getMessage());
                }
                return;
            }

            Pair<String, AdItem> key = Pair.create(item.getVendor(), item);
            items.add(key);

            Integer c = counts.get(key);
            if (c == null) {
                c = 1;
            }
            else {
                c += 1;
            }
            counts.put(key, c);
        }

        final Map map = new HashMap<>(counts.size());
        for (Map.Entry<Pair<String, AdItem>, Integer> e : counts.entrySet()) {
            final Pair<String, AdItem> key = e.getKey();
            final int count = e.getValue();

            AdVendor vendor = vendorAds.get(key.first);
            assert vendor != null;
            vendor.loadDrawVideo(context, key.second, count, new AdVendor.DrawVideoEvents() {
                Map<String, Integer> clickCounts = new HashMap<>();

                @Override
                public void onAdLoad(List<DrawVideoAd> ads) {
                    AdLog.debug("adsdk", "DrawVideoAd onAdLoad: " + key.first + " " + ads.size());
                    Reporter.getInstance().report(null, "draw_video", placement, key.first, key.second.getUnitId(), 6, 0, null);

                    // Stores this group's ads and completes once all groups have answered, in the
                    // same way as loadFeedAds.
                    map.put(key, ads);
                    if (map.size() == counts.size()) {
                        final List<DrawVideoAd> merged = mergeByKey(items, map);
                        if (ActivityCheck.isAlive(context)) {
                            context.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onAdLoad(merged);
                                }
                            });
                        }
                        else {
                            for (DrawVideoAd dva : merged) {
                                dva.destroy();
                            }
                        }
                    }
                }

                @Override
                public void onError(final String adId, final int code, final String message) {
                    String msg = sanitizeName(message);
                    AdLog.debug("adsdk", "DrawVideoAd onError: " + key.first + " code=" + code + ", message=" + msg);

                    reportError(key.second, code, message);
                    Reporter.getInstance().report(adId, "draw_video", placement, key.first, key.second.getUnitId(), 4, code, message);

                    // A null adId is a group-level failure that counts toward completion; a
                    // non-null one is a per-ad error forwarded at once.
                    if (adId == null) {
                        map.put(key, null);
                        if (map.size() == counts.size()) {
                            final List<DrawVideoAd> merged = mergeByKey(items, map);
                            if (ActivityCheck.isAlive(context)) {
                                context.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (!merged.isEmpty()) {
                                            callback.onAdLoad(merged);
                                        }
                                        else {
                                            callback.onError(null, code, msg);
                                        }
                                    }
                                });
                            }
                        }
                    }
                    else {
                        if (ActivityCheck.isAlive(context)) {
                            context.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onError(adId, code, msg);
                                }
                            });
                        }
                    }
                }

                @Override
                public void onAdShow(final String adId) {
                    AdLog.debug("adsdk", "DrawVideoAd onAdShow");
                    Reporter.getInstance().report(adId, "draw_video", placement, key.first, key.second.getUnitId(), 1, 0, null);
                    if (ActivityCheck.isAlive(context)) {
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onAdShow(adId);
                            }
                        });
                    }
                }

                @Override
                public void onAdClick(final String adId) {
                    clickCounts.put(adId, clickCounts.get(adId) == null ? 1 : clickCounts.get(adId) + 1);
                    checkClickFrequency(context, clickCounts.get(adId));

                    AdLog.debug("adsdk", "DrawVideoAd onAdClick");
                    Reporter.getInstance().report(adId, "draw_video", placement, key.first, key.second.getUnitId(), 2, 0, null);
                    if (ActivityCheck.isAlive(context)) {
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onAdClick(adId);
                            }
                        });
                    }
                }

                @Override
                public void onVideoStart(final String adId) {
                    AdLog.debug("adsdk", "DrawVideoAd onVideoStart");
                    if (ActivityCheck.isAlive(context)) {
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onVideoStart(adId);
                            }
                        });
                    }
                }

                @Override
                public void onVideoPause(final String adId) {
                    AdLog.debug("adsdk", "DrawVideoAd onVideoPause");
                    if (ActivityCheck.isAlive(context)) {
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onVideoPause(adId);
                            }
                        });
                    }
                }

                @Override
                public void onVideoResume(final String adId) {
                    AdLog.debug("adsdk", "DrawVideoAd onVideoResume");
                    if (ActivityCheck.isAlive(context)) {
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onVideoResume(adId);
                            }
                        });
                    }
                }

                @Override
                public void onVideoComplete(final String adId) {
                    AdLog.debug("adsdk", "DrawVideoAd onVideoComplete");
                    Reporter.getInstance().report(adId, "draw_video", placement, key.first, key.second.getUnitId(), 5, 0, null);
                    if (ActivityCheck.isAlive(context)) {
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onVideoComplete(adId);
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * new int[]{0} gives each request its own click counter, which the listener increments for
     * checkClickFrequency.
     */
    public final void loadInterstitialAd(@NonNull Activity context, String adId, @Nullable String placement, float width, @NonNull InterstitialCallback callback) {
        final AdItem item;
        try {
            item = selectAd(context, "inter", placement);
        }
        catch (AdException e) {
            if (callback != null && ActivityCheck.isAlive(context)) {
                callback.onError(adId, e.getCode(), e.getMessage());
            }
            return;
        }

        AdVendor vendor = vendorAds.get(item.getVendor());
        assert vendor != null;
        vendor.loadInterstitial(context, item, width, new InterstitialAdListener(this, adId, placement, item, callback, context, new int[]{0}));
    }

    public final void loadBannerAd(@NonNull Activity context, String adId, @Nullable String placement, @NonNull ViewGroup container, float width, float height, @NonNull BannerCallback callback) {
        AdItem item;
        try {
            item = selectAd(context, "banner", placement);
        }
        catch (AdException e) {
            if (callback != null && ActivityCheck.isAlive(context)) {
                callback.onError(adId, e.getCode(), e.getMessage());
            }
            return;
        }

        AdVendor vendor = vendorAds.get(item.getVendor());
        assert vendor != null;
        vendor.loadBanner(context, item, container, width, height, new BannerAdListener(this, adId, placement, item, context, callback, new int[]{0}));
    }

    /**
     * The timeout fires at fetchDelay + 200 ms, so the vendor, which gets fetchDelay itself, has
     * 200 ms for its own result to arrive first. When the timeout fires it reports -10005 and sets
     * timedOut[0], after which SplashAdListener stops forwarding events.
     */
    public final void loadSplashAd(@NonNull Activity context, String adId, @Nullable String placement, @NonNull ViewGroup container, int fetchDelay, @NonNull SplashCallback callback) {
        AdItem item;
        try {
            item = selectAd(context, "splash", placement);
        }
        catch (AdException e) {
            if (callback != null && ActivityCheck.isAlive(context)) {
                callback.onError(adId, e.getCode(), e.getMessage());
            }
            return;
        }

        final boolean[] timedOut = new boolean[] { false };
        Runnable timeoutTask = new Runnable() {
            @Override
            public void run() {
                AdLog.debug("adsdk", "SplashAd timeout");
                timedOut[0] = true;
                if (callback != null && ActivityCheck.isAlive(context)) {
                    callback.onError(adId, -10005, "加载广告超时");
                }
            }
        };
        // The listener removes this task on its first forwarded event; once it has run, the caller
        // has already had its error.
        handler.postDelayed(timeoutTask, fetchDelay + 200L);

        AdVendor vendor = vendorAds.get(item.getVendor());
        assert vendor != null;
        vendor.loadSplash(context, item, container, fetchDelay, new SplashAdListener(this, adId, placement, item, timedOut, timeoutTask, callback, context, new int[]{0}));
    }

    public final void loadDrawEntryAd(@NonNull Activity context, String adId, @Nullable String placement, @NonNull DrawEntryCallback callback) {
        AdItem item;
        try {
            item = selectAd(context, "draw_entry", placement);
        }
        catch (AdException e) {
            if (callback != null && ActivityCheck.isAlive(context)) {
                callback.onError(adId, e.getCode(), e.getMessage());
            }
            return;
        }

        AdVendor vendor = vendorAds.get(item.getVendor());
        assert vendor != null;
        vendor.loadDrawEntry(context, item, new DrawEntryAdListener(this, adId, placement, item, context, callback));
    }

    /**
     * Clears loading on a selection failure. Otherwise it arms a 10 s timeout that clears loading,
     * sets timedOut[0] and reports -10006. The timedOut array goes to the vendor, and timeoutTask
     * goes to the listener, which cancels it on any event.
     */
    public final void loadRewardVideoAd(@NonNull Activity context, String adId, @Nullable String placement, boolean autoDownloadWifi, @NonNull RewardVideoCallback callback) {
        AdItem item;
        try {
            item = selectAd(context, "reward_video", placement);
        }
        catch (AdException e) {
            if (callback != null && ActivityCheck.isAlive(context)) {
                callback.onError(adId, e.getCode(), e.getMessage());
            }
            // Without this the throttle in loadRewardVideo would reject requests with -10004 for
            // up to 60 s after a failed selection.
            loading = false;
            return;
        }

        final boolean[] timedOut = new boolean[] { false };
        Runnable timeoutTask = new Runnable() {
            @Override
            public void run() {
                AdLog.debug("adsdk", "RewardVideoAd timeout");
                timedOut[0] = true;
                loading = false;
                if (callback != null && ActivityCheck.isAlive(context)) {
                    callback.onError(adId, -10006, "加载广告超时");
                }
            }
        };
        handler.postDelayed(timeoutTask, 10 * 1000);

        AdVendor vendor = vendorAds.get(item.getVendor());
        assert vendor != null;
        vendor.loadRewardVideo(context, item, autoDownloadWifi, timedOut, new RewardVideoAdListener(this, timeoutTask, adId, placement, item, callback, context, new int[]{0}));
    }

    /**
     * Resolves one test file through each of two FileProvider authorities built from the package
     * name. The URI path must end in the expected path names from the app's provider
     * configuration. A resolution exception leaves uri null, and null or a mismatch throws
     * IllegalArgumentException. The second check accepts either of two path names.
     */
    public final void checkFileProviders(Context context) {
        Uri uri = null;
        File f = new File(context.getExternalCacheDir() + "/com_qq_e_download/test");
        try {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", f);
            AdLog.debug("adsdk", "check file provider: uri=" + uri);
        }
        catch (Exception ignore) {
        }
        if (uri == null || !uri.toString().endsWith("/gdt_sdk_download_path1/test")) {
            throw new IllegalArgumentException("FileProvider 未正确配置，请参照 AdSdk 接入文档【全局配置】之【provider 配置】进行配置");
        }

        uri = null;
        f = new File(context.getExternalFilesDir(null) + "/Download/test");
        try {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".TTFileProvider", f);
            AdLog.debug("adsdk", "check file provider: uri=" + uri);
        }
        catch (Exception ignore) {
        }
        if (uri == null || (!uri.toString().endsWith("/tt_external_files_download/test") && !uri.toString().endsWith("/external_files_path/test"))) {
            throw new IllegalArgumentException("FileProvider 未正确配置，请联系 AdSdk 技术人员");
        }
    }

    /**
     * n is the running click count of one ad or request. At clickWarn or above a toast is shown.
     * At clickKill or above Check.checkState fails inside the vendor's click callback. Example:
     * with warn 3 and kill 5, clicks 3 and 4 show the toast, and click 5 shows it and then fails.
     */
    public final void checkClickFrequency(Context context, int n) {
        if (n >= tracker.getSettings().getClickWarn()) {
            Toast.makeText(context, "请不要频繁点击广告！", Toast.LENGTH_SHORT).show();
        }
        Check.checkState(n < tracker.getSettings().getClickKill(), "风险操作");
    }

    /**
     * The manifest meta-data flag AD_SDK_TEST overrides the configured test mode. When the key is
     * absent, getBoolean returns the current value as its default, so nothing changes.
     */
    public final void applyTestMode(Context context, AdConfig config) {
        Bundle meta = AppMeta.getMetaData(context);
        if (meta != null) {
            config.setTest(meta.getBoolean("AD_SDK_TEST", config.isTest()));
        }
    }

    /**
     * Three paths. With state 2 the callback succeeds at once. With state 1 it is queued and the
     * running fetch will call it. With state 0 it is queued and a new fetch starts. A null
     * callback is never queued, but it can still trigger the fetch.
     */
    public final void ensureInitialized(final Context context, final InitCallback callback) {
        if (2 == state) {
            if (callback != null) {
                callback.onSuccess();
            }
            return;
        }

        if (callback != null) {
            pendingInitCallbacks.add(callback);
        }

        if (1 == state) {
            return;
        }

        state = 1;
        tracker.loadConfig(context, config.getAppId(), "1.4.8(51)",
            new AdRegistry.InitListener() {
                @Override
                public void onLoaded(AdConfigModel v) {
                    // Copied and cleared first, so callbacks that start new requests do not change
                    // the list being iterated.
                    List<InitCallback> cbs = new ArrayList<>(pendingInitCallbacks);
                    pendingInitCallbacks.clear();
                    if (v != null) {
                        // Vendors are initialized before state becomes 2, so queued actions and
                        // any caller that later sees state 2 find vendorAds already filled.
                        initVendors(context);
                        state = 2;
                        for (InitCallback cb : cbs) {
                            cb.onSuccess();
                        }
                    }
                    else {
                        // Resetting to 0 lets the next init or load call retry the fetch.
                        state = 0;
                        for (InitCallback cb : cbs) {
                            cb.onFailure();
                        }
                    }
                }
            }
        );
    }

    /**
     * Wraps a load action as an InitCallback. On success it calls Tasks.prepare() and then the
     * action. On failure it reports -10000 unless the context is an Activity that is no longer
     * alive.
     */
    public final void runWhenReady(final Context context, final String adId, final ErrorCallback errorCallback, final Runnable action) {
        Check.checkState(this.config != null, "AdSdk is not initialized");
        ensureInitialized(context.getApplicationContext(), new InitCallback() {
            @Override
            public void onSuccess() {
                Tasks.prepare();
                action.run();
            }

            @Override
            public void onFailure() {
                AdLog.error("adsdk", "拉取配置失败");
                // A reward-video request set loading before waiting. Since the callback type is
                // only known as ErrorCallback, instanceof picks out that case, and the flag is
                // cleared so the throttle does not block later requests.
                if (errorCallback instanceof RewardVideoCallback) {
                    loading = false;
                }
                if (errorCallback != null && (!(context instanceof Activity) || ActivityCheck.isAlive((Activity) context))) {
                    errorCallback.onError(adId, -10000, "拉取配置失败");
                }
            }
        });
    }

    /**
     * First pass: one AdVendor instance is created per prefix letter b, g, t, k, m or f found
     * among the config keys; keys with any other first letter are ignored. Second pass: each
     * vendor gets one config and is initialized. The last loop removes from the map returned by
     * getVendorConfigs every entry whose key has no registered vendor.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public final void initVendors(Context context) {
        Map<String, AdConfigModel.VendorConfig> vs = tracker.getVendorConfigs();
        Map<String, AdVendor> m = new HashMap<>();

        for (Map.Entry<String, AdConfigModel.VendorConfig> e : vs.entrySet()) {
            String k = e.getKey();
            if (k.startsWith("b")) {
                if (!m.containsKey("b")) {
                    m.put("b", new VendorB());
                }
            }
            else if (k.startsWith("g")) {
                if (!m.containsKey("g")) {
                    m.put("g", new VendorG());
                }
            }
            else if (k.startsWith("t")) {
                if (!m.containsKey("t")) {
                    m.put("t", new VendorT());
                }
            }
            else if (k.startsWith("k")) {
                if (!m.containsKey("k")) {
                    m.put("k", new VendorK());
                }
            }
            else if (k.startsWith("m")) {
                if (!m.containsKey("m")) {
                    m.put("m", new VendorM());
                }
            }
            else if (k.startsWith("f")) {
                if (!m.containsKey("f")) {
                    m.put("f", new VendorF());
                }
            }
        }

        for (Map.Entry<String, AdVendor> e : m.entrySet()) {
            AdConfigModel.VendorConfig value = null;
            Map.Entry<String, AdConfigModel.VendorConfig> selected = null;
            boolean ready = false;
            try {
                // A vendor whose supportsWeightedSelection throws is treated as not supporting it.
                ready = e.getValue().supportsWeightedSelection();
            }
            catch (Throwable ignore) {
                ready = false;
            }

            if (!ready) {
                // Non-weighted path: only a config whose key equals the single prefix letter
                // exactly qualifies. If there is none, selected stays null and the vendor is
                // skipped.
                for (Map.Entry<String, AdConfigModel.VendorConfig> t : vs.entrySet()) {
                    if (t.getKey().equals(e.getKey())) {
                        selected = t;
                        break;
                    }
                }
            }
            else {
                // pick one of the configs sharing the vendor prefix, weighted by getWeight()
                List<Map.Entry<String, AdConfigModel.VendorConfig>> ts = new ArrayList<>(vs.size());
                // Worked example: keys "g1" with weight 1 and "g2" with weight 3 give w = 4.
                // nextInt(4) returning 0 picks g1, and 1 to 3 picks g2, so g2 wins three times in
                // four. If the total weight is 0, nothing is picked and the vendor is skipped.
                int w = 0;
                for (Map.Entry<String, AdConfigModel.VendorConfig> t : vs.entrySet()) {
                    if (t.getKey().startsWith(e.getKey())) {
                        ts.add(t);
                        w += t.getValue().getWeight();
                    }
                }
                if (w > 0) {
                    int i = new Random().nextInt(w);
                    int v = 0;
                    for (Map.Entry<String, AdConfigModel.VendorConfig> t : ts) {
                        v += t.getValue().getWeight();
                        if (i < v) {
                            selected = t;
                            break;
                        }
                    }
                }
            }

            if (selected != null) {
                String key = selected.getKey();
                value = selected.getValue();

                if (ready) {
                    // Only the weighted path passes the prefix and the chosen config to
                    // AdHelper.setVendorConfig.
                    AdHelper.setVendorConfig(e.getKey(), value);
                }

                try {
                    AdLog.debug("adsdk", "init begin: " + key);
                    AdVendor v = e.getValue();
                    v.init(context, value, config.getVendorOption(), config.isDebug());
                    AdLog.debug("adsdk", "init end: " + key);

                    // The vendor is registered under the chosen full key. If its init throws, the
                    // error is logged and the vendor stays unregistered, so the pruning loop below
                    // removes its config.
                    vendorAds.put(key, v);
                }
                catch (Throwable t) {
                    AdLog.debugWithError("adsdk", "init error:", t);
                }
            }
        }

        // Pruning leaves only configs whose key has an initialized vendor, matching the keys load
        // calls can find in vendorAds.
        Iterator<Map.Entry<String, AdConfigModel.VendorConfig>> iter = vs.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, AdConfigModel.VendorConfig> entry = iter.next();
            if (!vendorAds.containsKey(entry.getKey())) {
                iter.remove();
            }
        }
    }
}
