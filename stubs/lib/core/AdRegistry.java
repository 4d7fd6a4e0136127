// Stand-in for the ad config registry of the lordara ad SDK core (lib.core), which no registry
// serves. The ad config (placements, vendors, settings) lives on the SDK makers' server, which the
// stand-in does not reach: loading answers null (failure) and so no placement is ever known.
package lib.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import lib.log.AdLog;
import lib.model.AdConfigModel;

public class AdRegistry {

    public interface InitListener {
        /** model is null when the config could not be loaded. */
        void onLoaded(AdConfigModel model);
    }

    /** Click limits and reward reporting; without a loaded config no click limit applies. */
    public static class Settings {
        private final int clickWarn = Integer.MAX_VALUE;
        private final int clickKill = Integer.MAX_VALUE;
        private final boolean report = true;

        public int getClickWarn() {
            return clickWarn;
        }

        public int getClickKill() {
            return clickKill;
        }

        public boolean isReport() {
            return report;
        }
    }

    private final Map<String, AdConfigModel.AdPlacement> placements = new HashMap<>();
    private final Map<String, AdConfigModel.VendorConfig> vendorConfigs = new HashMap<>();
    private final Settings settings = new Settings();

    public void loadConfig(Context context, String appId, String sdkVersion, InitListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onLoaded(null));
    }

    public AdConfigModel.AdPlacement getPlacement(String placement) {
        return placements.get(placement);
    }

    /** No config means no ad items to choose from. */
    public AdConfigModel.AdItem selectItem(Context context, String placement) {
        return null;
    }

    public void recordError(AdConfigModel.AdItem item, int code) {
        AdLog.debug("adsdk", "error " + item.getVendor() + ":" + item.getUnitId() + " code=" + code);
    }

    public Settings getSettings() {
        return settings;
    }

    public Map<String, AdConfigModel.VendorConfig> getVendorConfigs() {
        return vendorConfigs;
    }
}
