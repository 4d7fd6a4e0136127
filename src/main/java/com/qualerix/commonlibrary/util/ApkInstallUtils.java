package com.qualerix.commonlibrary.util;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Process;

import com.qualerix.common.PrefsManager;

import java.io.File;
import java.io.FileInputStream;

public class ApkInstallUtils {

    private static final String KEY_LAST_VERSION_CODE = "last_version_code";

    /**
     * Opens the system installer for the apk through the FileProviderConstants authority.
     */
    public static void installApk(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(IoUtils.getFileUri(file), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    public static String getProcessName() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        return getProcessName(Process.myPid());
    }

    /**
     * Read from /proc/pid/cmdline; null when it cannot be read.
     */
    public static String getProcessName(int pid) {
        FileInputStream in = null;
        try {
            in = new FileInputStream("/proc/" + pid + "/cmdline");
            byte[] buffer = new byte[256];
            int len = in.read(buffer);
            int end = 0;
            while (end < len && buffer[end] != 0) {
                end++;
            }
            return end > 0 ? new String(buffer, 0, end).trim() : null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            IoUtils.closeQuietly(in);
        }
    }

    /**
     * Appended to the WebView's default agent: a space, the package name, "/" and the version
     * name.
     */
    public static String getUserAgentSuffix() {
        return " " + AppContext.getContext().getPackageName() + "/" + AppInfoUtils.getVersionName();
    }

    /**
     * True on the first call after install or update: the version code differs from the one
     * recorded by the previous call, and the current one is recorded.
     */
    public static boolean isNewVersion() {
        PrefsManager prefs = PrefsManager.getInstance(AppContext.getContext());
        String current = String.valueOf(AppInfoUtils.getVersionCode());
        if (current.equals(prefs.get(KEY_LAST_VERSION_CODE, ""))) {
            return false;
        }
        prefs.put(KEY_LAST_VERSION_CODE, current);
        return true;
    }
}
