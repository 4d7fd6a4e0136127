/*
 * An OkHttp interceptor that copies each outgoing request and adds the user's token plus device,
 * OS, channel, version and app identity headers before passing it down the chain.
 */
package com.zaltafen.taoparadise.api;

import android.text.TextUtils;

import com.qualerix.common.DeviceUtil;
import com.qualerix.commonlibrary.util.AppContext;
import com.qualerix.commonlibrary.util.AppInfoUtils;
import com.zaltafen.taoparadise.user.UserManager;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

public class CommonHeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder request = chain.request().newBuilder();
        // A null or empty token skips the Authorization header, so requests made before login go
        // out without it.
        String token = UserManager.getInstance().getToken();
        if (!TextUtils.isEmpty(token)) {
            // header() replaces any existing Authorization value. The addHeader calls below append
            // instead, so a request that already has one of those names ends up carrying two.
            request.header("Authorization", token);
        }
        request.addHeader("deviceId", DeviceUtil.getDeviceId(AppContext.getContext()));
        request.addHeader("osType", "android");
        request.addHeader("appChannel", AppInfoUtils.getChannel());
        request.addHeader("appVersion", AppInfoUtils.getVersionName());
        request.addHeader("appId", "joy");
        request.addHeader("appName", "joy");
        return chain.proceed(request.build());
    }
}
