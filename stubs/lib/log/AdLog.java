// Stand-in for the log helper of the lordara ad and video SDK core (lib.log), which no registry
// serves: writes to android.util.Log at or above the level set with setLevel.
package lib.log;

import android.util.Log;

public class AdLog {

    private static int level = Log.ERROR;

    public static void setLevel(int level) {
        AdLog.level = level;
    }

    public static void debug(String tag, String msg) {
        if (level <= Log.DEBUG) {
            Log.d(tag, msg);
        }
    }

    public static void warn(String tag, String msg) {
        if (level <= Log.WARN) {
            Log.w(tag, msg);
        }
    }

    public static void error(String tag, String msg) {
        if (level <= Log.ERROR) {
            Log.e(tag, msg);
        }
    }

    public static void debugWithError(String tag, String msg, Throwable t) {
        if (level <= Log.DEBUG) {
            Log.d(tag, msg, t);
        }
    }
}
