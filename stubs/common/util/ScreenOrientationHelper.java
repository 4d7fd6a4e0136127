// Stand-in for the lordara news SDK's ScreenOrientationHelper (common.util), which no registry
// serves: full screen is landscape without the status bar, and leaving it returns to portrait.
package common.util;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.WindowManager;

public class ScreenOrientationHelper {

    public static void enterFullScreen(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static void exitFullScreen(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
