// Stand-in for the activity check of the lordara ad SDK core (lib.util), which no registry
// serves: an Activity is alive while it is neither finishing nor destroyed.
package lib.util;

import android.app.Activity;

public class ActivityCheck {

    public static boolean isAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
