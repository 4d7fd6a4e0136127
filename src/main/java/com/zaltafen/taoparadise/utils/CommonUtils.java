/*
 * Static helpers for copying text to the clipboard, listing installed non-system apps with a SHA1
 * digest of each app's first signature, drawing a view into a bitmap and setting a field to
 * phone-style input.
 */
package com.zaltafen.taoparadise.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.qualerix.commonlibrary.util.AppContext;
import com.qualerix.commonlibrary.util.DigestUtils;
import com.zaltafen.taoparadise.bean.AppInfoBean;

import java.util.ArrayList;
import java.util.List;

public class CommonUtils {
    public static void copyViewText(TextView view) {
        // Surrounding whitespace is trimmed before copying.
        copyToClipboard(view.getText().toString().trim());
    }

    public static void copyToClipboard(String text) {
        ClipboardManager manager = (ClipboardManager) AppContext.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip has no label and carries plain text only.
        ClipData data = ClipData.newPlainText(null, text);
        manager.setPrimaryClip(data);
    }

    /**
     * Digests only the first signature with the named algorithm and returns the result as hex; a
     * null or empty array gives an empty string.
     */
    private static String signatureHash(Signature[] signatureList, String digestMethod) {
        if (signatureList != null && signatureList.length > 0) {
            Signature sig = signatureList[0];
            byte[] fp = DigestUtils.digest(sig.toByteArray(), digestMethod);
            String hex = DigestUtils.toHex(fp);
            return hex.replaceAll("(?<=[0-9A-F]{2})[0-9A-F]{2}", "$0");
        }
        return "";
    }

    /**
     * 获取既安装的app列表
     */
    public static List<AppInfoBean> getInstalledApps() {
        List<AppInfoBean> result = new ArrayList<>();
        PackageManager packageManager = AppContext.getContext().getPackageManager();
        if (packageManager == null) {
            return result;
        }
        // GET_SIGNATURES is needed for packageInfo.signatures to be filled; without it, each app's
        // signature field would come back empty.
        List<PackageInfo> packages = packageManager.getInstalledPackages(PackageManager.GET_SIGNATURES);
        for (PackageInfo packageInfo : packages) {
            AppInfoBean appInfo = toAppInfo(packageManager, packageInfo);
            if (appInfo != null) {
                // 只保留第三方app
                if (!appInfo.isSystem()) {
                    result.add(appInfo);
                }
            }

        }
        return result;
    }

    /**
     * 装换为AppInfoBean对象
     */
    private static AppInfoBean toAppInfo(PackageManager packageManager, PackageInfo packageInfo) {
        if (packageInfo == null) {
            return null;
        }
        ApplicationInfo applicationInfo = packageInfo.applicationInfo;
        String packageName = packageInfo.packageName;
        String appName = applicationInfo.loadLabel(packageManager).toString();
        // FLAG_SYSTEM marks apps on the system image, and getInstalledApps drops those.
        boolean isSystem = (applicationInfo.flags &
                ApplicationInfo.FLAG_SYSTEM) != 0;
        String sig = signatureHash(packageInfo.signatures, "SHA1");
        return new AppInfoBean(packageName, appName, isSystem, sig);
    }

    public static Bitmap captureView(View view, int contentHeight) {
        Bitmap screenshot;
        // The width follows the view and the height comes from the caller, so a height larger than
        // the view leaves the rest white from the fill below. At 4 bytes a pixel, a 1080 × 3000
        // bitmap takes about 13 MB.
        screenshot = Bitmap.createBitmap(view.getWidth(), contentHeight, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(screenshot);
        c.drawColor(Color.WHITE);
        // The white fill comes first, so transparent parts of the view come out white rather than
        // clear.
        view.draw(c);
        return screenshot;
    }


    /**
     * 设置为电话号码输入类型
     */
    public static void setNumericInput(EditText et) {
        // The phone input class brings up a numeric phone keypad.
        et.setInputType(InputType.TYPE_CLASS_PHONE);
    }
}
