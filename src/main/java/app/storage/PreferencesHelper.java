/*
 * Gives the whole process one SharedPreferences file, app_data, opened in private mode.
 * getInstance builds it once with double-checked locking on the volatile field; calls after that
 * ignore the Context they pass.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesHelper {
    public static volatile PreferencesHelper instance;
    public SharedPreferences prefs;

    public PreferencesHelper(Context context) {
        prefs = context.getSharedPreferences("app_data",
                Context.MODE_PRIVATE);
    }

    public static PreferencesHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (PreferencesHelper.class) {
                if (instance == null) {
                    instance = new PreferencesHelper(context);
                }
            }
        }
        return instance;
    }
}
