/*
 * Reads app identity from the package manager through the context held by AppContext. Every method
 * except getTimestamp and getNonce therefore needs AppContext.init to have run. Lookup failures
 * become defaults: "" for the channel and version name, and 0 for the version code.
 */
package com.qualerix.commonlibrary.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.UUID;

/**
 * App identity values sent with requests and handed to web pages.
 */
public class AppInfoUtils {

    /**
     * The UMENG_CHANNEL meta-data of the manifest; "" when it is not set.
     */
    public static String getChannel() {
        Context context = AppContext.getContext();
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // metaData is null when the manifest declares no meta-data at all. String.valueOf also
            // covers a channel value that the manifest parsed as a number.
            Object channel = metaData == null ? null : metaData.get("UMENG_CHANNEL");
            return channel == null ? "" : String.valueOf(channel);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getVersionName() {
        PackageInfo info = getPackageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getVersionCode() {
        PackageInfo info = getPackageInfo();
        // versionCode is the deprecated int field; from API 28 on it holds the low 32 bits of the
        // long version code.
        return info == null ? 0 : info.versionCode;
    }

    /**
     * Current time in milliseconds.
     */
    public static String getTimestamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * A new random 32-char hex string on every call.
     */
    public static String getNonce() {
        // Removing the four hyphens from a UUID's 36-char text leaves 32 hex chars.
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static PackageInfo getPackageInfo() {
        Context context = AppContext.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
