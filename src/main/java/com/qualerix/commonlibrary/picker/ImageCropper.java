package com.qualerix.commonlibrary.picker;

import android.app.Activity;
import android.net.Uri;

import com.yalantis.ucrop.UCrop;

import java.io.File;

/**
 * Opens uCrop on an image; the cropped file comes back to the activity with UCrop.REQUEST_CROP
 * (69) and is read with UCrop.getOutput.
 */
public class ImageCropper {

    public static void crop(Activity activity, Uri source) {
        Uri destination = Uri.fromFile(new File(activity.getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg"));
        UCrop.of(source, destination).start(activity);
    }
}
