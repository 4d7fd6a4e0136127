/*
 * Loads one feed ad into a reusable container, moves that container into a caller's view and
 * relays SDK events to the current AdListener. showAd starts a load when no container exists yet.
 * loadAd replaces the container each time it runs and, on error, calls itself again while counting
 * attempts in retryCount. Because showAd replaces the listener field on every call, events from a
 * pending load reach whichever listener was passed last.
 */
package com.zaltafen.taoparadise.ad;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;

import com.lordara.adsdk.AdManager;
import com.qualerix.commonlibrary.util.ActivityUtils;
import com.zaltafen.taoparadise.MyApplication;
import com.zaltafen.taoparadise.utils.BannerSize;

import java.util.List;

public class NativeAdManager {
    public static final String TAG = "c";

    private ViewGroup adContainer;
    private AdManager.FeedAd nativeAd;
    private AdListener listener;
    /**
     * Number of failed loads in a row; reset to zero on success or once the limit is reached.
     */
    private int retryCount;

    private static class NativeAdHolder {
        private static final NativeAdManager INSTANCE = new NativeAdManager();
    }

    public static NativeAdManager getInstance() {
        return NativeAdHolder.INSTANCE;
    }

    private NativeAdManager() {

    }

    /**
     * The container is attached only once an ad has rendered into it. Its old parent is cleared of
     * all its children, not only the container, before the container is re-added, since a view
     * cannot have two parents. onAddAd then reports true only when a rendered ad was attached.
     */
    public void showAd(Activity activity, ViewGroup targetContainer, AdListener listener) {
        if (adContainer == null || adContainer.getChildCount() < 0) {
            loadAd(activity);
        }
        this.listener = listener;
        if (adContainer != null && adContainer.getChildCount() > 0) {
            ViewParent parent = adContainer.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeAllViews();
            }
            targetContainer.removeAllViews();
            targetContainer.addView(adContainer);
        }
        if (this.listener != null) {
            this.listener.onAddAd(adContainer != null && adContainer.getChildCount() > 0);
        }
    }

    public void loadAd(Activity activity) {
        if (!ActivityUtils.isActivityAlive(activity)) {
            return;
        }
        try {
            BannerSize size = BannerSize.size;
            // A new container on each load, so views rendered by an earlier load are not reused.
            adContainer = new RelativeLayout(MyApplication.getAppContext());
            Log.d(TAG, "NativeExpressAd loadNativeExpressAd");
            AdManager.getInstance().loadFeed(activity, "n1", size.getWidth(), 1, new AdManager.FeedCallback() {

                @Override
                public void onAdLoad(final List<AdManager.FeedAd> ads) {
                    Log.d(TAG, "NativeExpressAd onAdLoad");
                    retryCount = 0;
                    // Only the first ad is used, matching the count of 1 passed to loadFeed.
                    nativeAd = ads.get(0);
                    nativeAd.render(adContainer);
                    if (listener != null) {
                        listener.onAdLoad();
                    }
                }

                @Override
                public void onAdShow(String placeId) {
                    Log.d(TAG, "NativeExpressAd onAdShow");
                    if (listener != null) {
                        listener.onAdShow();
                    }
                }

                @Override
                public void onAdClick(String placeId) {
                    Log.d(TAG, "NativeExpressAd onAdClick");
                    if (listener != null) {
                        listener.onAdClick(placeId);
                    }
                }

                @Override
                public void onAdClose(String placeId) {
                    Log.d(TAG, "NativeExpressAd onAdClose");
                    if (listener != null) {
                        listener.onAdClose(placeId);
                    }
                }

                @Override
                public void onError(String placeId, int code, String message) {
                    Log.d(TAG, "NativeExpressAd onError: code=" + code + ", message=" + message);
                    if (listener != null) {
                        listener.onError(placeId, code, message);
                    }
                    // retry loading up to three times
                    if (retryCount < 3) {
                        // Counts 0, 1 and 2 each start another load, and at 3 the count resets to
                        // 0 without loading again.
                        loadAd(activity);
                        retryCount++;
                    } else {
                        retryCount = 0;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
