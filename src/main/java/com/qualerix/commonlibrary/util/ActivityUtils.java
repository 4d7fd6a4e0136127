package com.qualerix.commonlibrary.util;

import android.app.Activity;
import android.content.Context;

public class ActivityUtils {

    /**
     * False for null, or an activity that is finishing or destroyed.
     */
    public static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * False for null; an activity must also be alive. Any other context, such as the application,
     * is valid.
     */
    public static boolean isValidContext(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            return isActivityAlive((Activity) context);
        }
        return true;
    }
}
