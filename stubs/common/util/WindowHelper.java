// Stand-in for the lordara news SDK's WindowHelper (common.util), which no registry serves: the
// window set-up of the video page (hardware acceleration, which WebView video needs).
package common.util;

import android.app.Activity;
import android.view.WindowManager;

public class WindowHelper {

    public static void setup(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
    }
}
