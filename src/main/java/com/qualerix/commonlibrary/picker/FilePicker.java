package com.qualerix.commonlibrary.picker;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.zhihu.matisse.Matisse;

import java.util.List;

/**
 * Picker for a web page's file chooser: opens the image picker from a fragment and reads the picked
 * file paths from its result.
 */
public class FilePicker {

    public static void openPicker(Fragment fragment, int maxCount) {
        Matisse.pick(fragment, maxCount, ImagePicker.REQUEST_CODE);
    }

    /**
     * Returns null for another request, a cancelled pick or no data.
     */
    public static List<String> getResultPaths(int requestCode, int resultCode, Intent data) {
        if (requestCode != ImagePicker.REQUEST_CODE || resultCode != Activity.RESULT_OK || data == null) {
            return null;
        }
        return Matisse.obtainPathResult(data);
    }
}
