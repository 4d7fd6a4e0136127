/*
 * Measures and empties the app cache directories returned by getCacheDirs: the internal cache,
 * plus the external one when it exists. getSize and delete both walk the tree recursively, and
 * treat anything whose listFiles returns null as a plain file.
 */
package com.qualerix.commonlibrary.util;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * The app's cache directories: the internal one and, when mounted, the external one.
 */
public class CacheUtils {

    /**
     * Total size of both cache directories, e.g. "0K", "356.20K" or "12.45M".
     */
    public static String getTotalCacheSize() {
        long size = 0;
        for (File dir : getCacheDirs()) {
            size += getSize(dir);
        }
        // Anything under one kilobyte shows as "0K". Otherwise each step divides by 1024: for
        // example, 2,621,440 bytes is 2560 KB, then 2.50 MB, giving "2.50M".
        if (size < 1024) {
            return "0K";
        }
        double kb = size / 1024D;
        if (kb < 1024) {
            // Locale.US keeps the decimal separator a dot whatever the device locale.
            return String.format(Locale.US, "%.2fK", kb);
        }
        double mb = kb / 1024D;
        if (mb < 1024) {
            return String.format(Locale.US, "%.2fM", mb);
        }
        return String.format(Locale.US, "%.2fG", mb / 1024D);
    }

    /**
     * Deletes the contents of both cache directories; the directories themselves stay.
     */
    public static void clearAllCache() {
        for (File dir : getCacheDirs()) {
            File[] children = dir.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child);
                }
            }
        }
    }

    private static File[] getCacheDirs() {
        Context context = AppContext.getContext();
        // getExternalCacheDir returns null when external storage is unavailable, and that
        // directory is then left out.
        File external = context.getExternalCacheDir();
        return external == null ? new File[]{context.getCacheDir()}
                : new File[]{context.getCacheDir(), external};
    }

    private static long getSize(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += getSize(child);
        }
        return size;
    }

    /**
     * Children are deleted first because File.delete fails on a directory that is not empty.
     */
    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
