// Stand-in for the preferences helper of the lordara video SDK core (lib.util), which no
// registry serves: strings in a private SharedPreferences file of its own.
package lib.util;

import android.content.Context;

public class Prefs {

    private static final String FILE = "lib_prefs";

    public static String getString(Context context, String key, String defValue) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
