package com.zaltafen.taoparadise.api;

import android.text.TextUtils;

import com.qualerix.common.DeviceUtil;
import com.qualerix.commonlibrary.util.AppContext;
import com.qualerix.commonlibrary.util.AppInfoUtils;
import com.zaltafen.taoparadise.user.UserManager;

import i.b0;
import i.h0;
import i.j0;

import java.io.IOException;

/**
 * Adds device and app identity values to every outgoing request.
 */
public class CommonHeaderInterceptor implements b0 {
    @Override
    public j0 intercept(b0.a_2 chain) throws IOException {
        h0.a_2 request = chain.e().g();
        String token = UserManager.getInstance().getToken();
        // A null or empty token adds no Authorization entry.
        if (!TextUtils.isEmpty(token)) {
            request.d("Authorization", token);
        }
        request.a("deviceId", DeviceUtil.getDeviceId(AppContext.getContext()));
        request.a("osType", "android");
        request.a("appChannel", AppInfoUtils.getChannel());
        request.a("appVersion", AppInfoUtils.getVersionName());
        // appId and appName are the same fixed value for every request.
        request.a("appId", "joy");
        request.a("appName", "joy");
        return chain.c(request.b());
    }
}
