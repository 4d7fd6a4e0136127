package com.qualerix.commonlibrary.util;

import android.util.DisplayMetrics;

public class DensityUtils {

    public static DisplayMetrics getDisplayMetrics() {
        return AppContext.getContext().getResources().getDisplayMetrics();
    }

    /**
     * dp to px, rounded to nearest.
     */
    public static int dp2px(float dpValue) {
        return ScreenUtils.dpToPx(dpValue);
    }

    /**
     * px to dp, rounded to nearest.
     */
    public static int px2dp(float pxValue) {
        return (int) (pxValue / getDisplayMetrics().density + 0.5f);
    }

    /**
     * sp to px with the user's font scale, rounded to nearest.
     */
    public static int spToPx(float spValue) {
        return (int) (spValue * getDisplayMetrics().scaledDensity + 0.5f);
    }
}
