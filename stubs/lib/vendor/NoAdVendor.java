// Stand-in for the ad network adapters of the lordara ad SDK core (lib.vendor), which no registry
// serves, nor the ad networks' SDKs behind them: every request loads no ad and reports "no ad"
// through the listener it was given.
package lib.vendor;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import lib.model.AdConfigModel;

public abstract class NoAdVendor implements AdVendor {

    public static final int NO_AD = -1;
    public static final String NO_AD_MESSAGE = "暂无广告";

    @Override
    public boolean supportsWeightedSelection() {
        return false;
    }

    @Override
    public void init(Context context, AdConfigModel.VendorConfig config, Object option, boolean debug) {
    }

    @Override
    public Fragment createDrawFragment(Activity activity, AdConfigModel.AdItem item, DrawFragmentListener listener) {
        listener.onError();
        return null;
    }

    @Override
    public void loadSplash(Activity activity, AdConfigModel.AdItem item, ViewGroup container, int fetchDelay, SplashListener listener) {
        listener.onError(NO_AD, NO_AD_MESSAGE);
    }

    @Override
    public void loadInterstitial(Activity activity, AdConfigModel.AdItem item, float width, InterstitialListener listener) {
        listener.onError(NO_AD, NO_AD_MESSAGE);
    }

    @Override
    public void loadRewardVideo(Activity activity, AdConfigModel.AdItem item, boolean autoDownloadWifi, boolean[] timedOut, RewardListener listener) {
        listener.onError(NO_AD, NO_AD_MESSAGE);
    }

    @Override
    public void loadBanner(Activity activity, AdConfigModel.AdItem item, ViewGroup container, float width, float height, BannerListener listener) {
        listener.onError(NO_AD, NO_AD_MESSAGE);
    }

    @Override
    public void loadFeed(Activity activity, AdConfigModel.AdItem item, float width, int count, FeedEvents events) {
        events.onError(null, NO_AD, NO_AD_MESSAGE);
    }

    @Override
    public void loadDrawVideo(Activity activity, AdConfigModel.AdItem item, int count, DrawVideoEvents events) {
        events.onError(null, NO_AD, NO_AD_MESSAGE);
    }

    @Override
    public void loadDrawEntry(Activity activity, AdConfigModel.AdItem item, DrawEntryListener listener) {
        listener.onError(NO_AD, NO_AD_MESSAGE);
    }
}
