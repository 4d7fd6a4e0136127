/*
 * Static helpers for loading script text: one reads an asset by path, optionally as Base64 without
 * line breaks, one reads a file on disk as Base64, and one extracts the last path segment of a URL
 * or path.
 */
package com.zaltafen.taoparadise.utils.injectjs;

import android.content.Context;
import android.util.Base64;

import com.qualerix.commonlibrary.util.IoUtils;
import com.qualerix.commonlibrary.util.TextHelper;
import com.zaltafen.taoparadise.MyApplication;

import java.io.FileInputStream;
import java.io.InputStream;

public class ScriptUtils {
    public static String readAsset(String asset, boolean base64) {
        Context context = MyApplication.getAppContext();
        InputStream in = null;
        try {
            in = context.getAssets().open(asset);
            byte[] buffer = IoUtils.readBytes(in);
            if (base64) {
                return Base64.encodeToString(buffer, Base64.NO_WRAP);
            }
            // Bytes are decoded with the platform default charset.
            return new String(buffer);
        } catch (Exception e) {
            // Any failure, such as a missing asset, yields an empty string instead of an
            // exception.
            e.printStackTrace();
            return "";
        } finally {
            IoUtils.closeQuietly(in);
        }
    }

    /**
     * Returns the text after the last slash, so a/b/abc.3.js gives abc.3.js; empty input or input
     * with no slash gives an empty string.
     */
    public static String getFileName(String absolutePath) {
        if (TextHelper.isEmpty(absolutePath)) {
            return "";
        }
        int lastIndexOf = absolutePath.lastIndexOf("/");
        if (lastIndexOf != -1) {
            return absolutePath.substring(lastIndexOf + 1);
        }
        return "";
    }

    public static String readFileAsBase64(String filePath) {
        // An empty path and any read failure both give null, unlike readAsset, which gives an
        // empty string.
        if (TextHelper.isEmpty(filePath)) {
            return null;
        }
        try {
            FileInputStream fis = new FileInputStream(filePath);
            byte[] buffer = IoUtils.readToStream(fis).toByteArray();
            return Base64.encodeToString(buffer, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
