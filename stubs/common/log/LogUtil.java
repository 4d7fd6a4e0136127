// Stand-in for the lordara news SDK's LogUtil (common.log), which no registry serves: its logger.
package common.log;

import android.util.Log;

public class LogUtil {

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
