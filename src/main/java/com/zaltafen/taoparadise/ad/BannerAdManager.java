/*
 * Keeps one banner ad container for the app as a lazy singleton and moves it into whichever host
 * view asks for it. setActivity must run first, because loadBanner gives up when that activity is
 * not alive. loadBanner always calls release first, so each load destroys earlier ads and drops
 * the old container before building a new one. Ads that finish loading are collected in adList so
 * that release can destroy them later.
 */
package com.zaltafen.taoparadise.ad;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;

import com.lordara.adsdk.AdManager;
import com.qualerix.commonlibrary.util.ActivityUtils;
import com.zaltafen.taoparadise.MyApplication;
import com.zaltafen.taoparadise.utils.BannerSize;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BannerAdManager {
    public static final String TAG = "a";

    /**
     * Activity handed to the ad SDK; it is set from outside and never cleared here.
     */
    private Activity activity;
    private ViewGroup bannerContainer;
    /**
     * Filled by onAdLoad and emptied by release.
     */
    private List<AdManager.BannerAd> adList = new ArrayList<>();

    private static class BannerAdHolder {
        private static final BannerAdManager INSTANCE = new BannerAdManager();
    }

    public static BannerAdManager getInstance() {
        return BannerAdHolder.INSTANCE;
    }

    private BannerAdManager() {

    }

    /**
     * The parameter is the host view, while the field of the same name is the ad container. A
     * container that is missing or has no rendered child yet triggers a fresh load, which discards
     * the current one. The container is detached from any earlier host before it is added, because
     * Android refuses to add a view that still has a parent.
     */
    public void showBanner(ViewGroup bannerContainer) {
        if (bannerContainer == null) {
            return;
        }
        if (this.bannerContainer == null || this.bannerContainer.getChildCount() <= 0) {
            loadBanner();
        }
        // Still null when the activity was not alive, so nothing is shown.
        if (this.bannerContainer == null) {
            return;
        }
        ViewParent parent = this.bannerContainer.getParent();
        if (parent != null) {
            ((ViewGroup) this.bannerContainer.getParent()).removeView(this.bannerContainer);
        }
        bannerContainer.removeAllViews();
        bannerContainer.addView(this.bannerContainer);
        bannerContainer.setVisibility(View.VISIBLE);
    }

    public void release() {
        if (adList != null) {
            Iterator<AdManager.BannerAd> iterator = adList.iterator();
            while (iterator.hasNext()) {
                AdManager.BannerAd next = iterator.next();
                if (next != null) {
                    next.destroy();
                }
                // Removing through the iterator empties the list without a
                // ConcurrentModificationException.
                iterator.remove();
            }
        }
        if (bannerContainer != null) {
            if (bannerContainer.getParent() != null) {
                ((ViewGroup) bannerContainer.getParent()).removeView(bannerContainer);
            }
            bannerContainer.removeAllViews();
            bannerContainer = null;
        }
    }

    public void loadBanner() {
        release();
        if (!ActivityUtils.isActivityAlive(activity)) {
            return;
        }
        BannerSize size = BannerSize.size;
        // Built on the application context; the width and height from BannerSize.size go to the
        // SDK together with placement "b1".
        bannerContainer = new RelativeLayout(MyApplication.getAppContext());
        int width = size.getWidth();
        int height = size.getHeight();
        Log.e(TAG, "loadBannerAd: ");
        AdManager.getInstance().loadBanner(activity, "b1", bannerContainer, width, height, new AdManager.BannerCallback() {
            @Override
            public void onAdLoad(String placeId, AdManager.BannerAd nativeAd) {
                if (adList != null) {
                    adList.add(nativeAd);
                }
                Log.e(TAG, "onAdLoad: ");
            }

            @Override
            public void onAdClick(String s) {
                Log.e(TAG, "onAdClick: ");
            }

            @Override
            public void onAdClose(String s) {
                Log.e(TAG, "onAdClose: ");
            }

            @Override
            public void onAdShow(String s) {
                Log.e(TAG, "onAdShow: ");
            }

            @Override
            public void onError(String s, int i, String s1) {
                Log.e(TAG, "onError: " + i + "  " + s1);
            }
        });
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
