package com.qualerix.common;

import android.content.Context;
import android.provider.Settings;

public class DeviceUtil {

    /**
     * The ANDROID_ID of this device, user and signing key; "" when the system has none.
     */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
