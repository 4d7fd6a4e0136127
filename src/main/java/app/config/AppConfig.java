package app.config;

import android.content.Context;
import android.util.Log;

import app.cache.CacheManager;

/**
 * The settings ReadSdk.init hands to the SDK, and the SDK's remote configs, kept by code in
 * CacheManager under "config_" + code.
 */
public class AppConfig {

    public static Context context;
    public static boolean debug;
    public static String appId;

    public static Object getConfig(String code) {
        return CacheManager.getInstance().get("config_" + code, 1);
    }

    public static Object queryConfig(String code, int cacheMode) {
        return CacheManager.getInstance().get("config_" + code, cacheMode);
    }

    public static void log(String msg) {
        if (debug) {
            Log.d("ReadSdk", msg);
        }
    }
}
