// Stand-in for the lordara read SDK's AppConfig (app.config), which no registry serves: the
// settings ReadSdk.init hands to the SDK.
package app.config;

import android.content.Context;

public class AppConfig {

    public static Context context;
    public static boolean debug;
    public static String appId;
}
