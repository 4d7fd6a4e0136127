package com.qualerix.commonlibrary.picker;

import android.app.Activity;

import com.zhihu.matisse.Matisse;

/**
 * Opens the image picker; the result comes back to the activity with request code 1 and is read
 * with Matisse.obtainResult / obtainPathResult.
 */
public class ImagePicker {

    public static final int REQUEST_CODE = 1;

    public static void pickImages(Activity activity, int maxCount) {
        Matisse.pick(activity, maxCount, REQUEST_CODE);
    }
}
