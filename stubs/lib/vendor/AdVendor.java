// Stand-in for the vendor adapter contract of the lordara ad SDK core (lib.vendor), which no
// registry serves: what AdManager asks of each ad network, and the events it gets back.
package lib.vendor;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.lordara.adsdk.AdManager;

import java.util.List;

import lib.model.AdConfigModel;

public interface AdVendor {

    interface SplashListener {
        void onAdShow();
        void onAdClick();
        void onAdDismiss();
        void onError(int code, String message);
    }

    interface InterstitialListener {
        void onAdLoad();
        void onAdShow();
        void onAdClick();
        void onAdClose();
        void onError(int code, String message);
    }

    interface RewardListener {
        void onAdLoad();
        void onVideoCached();
        void onAdShow();
        void onAdClick();
        void onAdClose();
        void onVideoComplete();
        void onReward();
        void onError(int code, String message);
    }

    interface BannerListener {
        void onAdLoad(AdManager.BannerAd ad);
        void onAdShow();
        void onAdClick();
        void onAdClose();
        void onError(int code, String message);
    }

    interface DrawEntryListener {
        void onAdLoad(AdManager.DrawEntryAd ad);
        void onAdClick(int position);
        void onError(int code, String message);
    }

    /** adId null in onError: the whole request failed. */
    interface FeedEvents {
        void onAdLoad(List<AdManager.FeedAd> ads);
        void onError(String adId, int code, String message);
        void onAdShow(String adId);
        void onAdClick(String adId);
        void onAdClose(String adId);
    }

    /** adId null in onError: the whole request failed. */
    interface DrawVideoEvents {
        void onAdLoad(List<AdManager.DrawVideoAd> ads);
        void onError(String adId, int code, String message);
        void onAdShow(String adId);
        void onAdClick(String adId);
        void onVideoStart(String adId);
        void onVideoPause(String adId);
        void onVideoResume(String adId);
        void onVideoComplete(String adId);
    }

    interface DrawFragmentListener {
        void onLoad();
        void onError();
        void onVideoShow(String adId, int position);
        void onVideoStart(String adId, int position);
        void onVideoPause(String adId, int position);
        void onVideoResume(String adId, int position);
        void onVideoError(String adId, int position, int errorCode);
        void onVideoComplete(String adId, int position);
    }

    boolean supportsWeightedSelection();

    void init(Context context, AdConfigModel.VendorConfig config, Object option, boolean debug);

    Fragment createDrawFragment(Activity activity, AdConfigModel.AdItem item, DrawFragmentListener listener);

    void loadSplash(Activity activity, AdConfigModel.AdItem item, ViewGroup container, int fetchDelay, SplashListener listener);

    void loadInterstitial(Activity activity, AdConfigModel.AdItem item, float width, InterstitialListener listener);

    void loadRewardVideo(Activity activity, AdConfigModel.AdItem item, boolean autoDownloadWifi, boolean[] timedOut, RewardListener listener);

    void loadBanner(Activity activity, AdConfigModel.AdItem item, ViewGroup container, float width, float height, BannerListener listener);

    void loadFeed(Activity activity, AdConfigModel.AdItem item, float width, int count, FeedEvents events);

    void loadDrawVideo(Activity activity, AdConfigModel.AdItem item, int count, DrawVideoEvents events);

    void loadDrawEntry(Activity activity, AdConfigModel.AdItem item, DrawEntryListener listener);
}
