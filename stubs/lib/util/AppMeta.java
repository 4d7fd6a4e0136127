// Stand-in for the manifest helper of the lordara ad and video SDK core (lib.util), which no
// registry serves: the application's <meta-data> bundle, or null.
package lib.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class AppMeta {

    public static Bundle getMetaData(Context context) {
        try {
            return context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
