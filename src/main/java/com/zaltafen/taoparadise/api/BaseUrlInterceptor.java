/*
 * Points each request it handles at the scheme and host of HostManager's current API URL, keeping
 * the request's own port, path and query. A request carrying a notResetHost header that parses as
 * true skips the rewrite, and that header is removed before the request goes on. A single instance
 * is created lazily through the holder class.
 */
package com.zaltafen.taoparadise.api;

import android.net.Uri;

import com.qualerix.commonlibrary.util.TextHelper;
import com.zaltafen.taoparadise.host.HostManager;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

public class BaseUrlInterceptor implements Interceptor {

    public static BaseUrlInterceptor getInstance() {
        return BaseUrlInterceptor.SingletonHolder.INSTANCE;
    }


    @Override
    public Response intercept(Chain chain) throws IOException {
        boolean ifInterceptor = false;
        Request orgRequest = chain.request();
        Headers headers = orgRequest.headers();
        // Only the first header named notResetHost counts. Boolean.parseBoolean treats any value
        // other than a case-insensitive true as false, so the value false sent by reportToUrl
        // leads to the rewrite.
        for (int i = 0; i < headers.size(); i++) {
            String name = headers.name(i);
            String value = headers.value(i);
            if ("notResetHost".equals(name)) {
                ifInterceptor = Boolean.parseBoolean(value);
                break;
            }
        }
        // requests marked with notResetHost keep their own host
        if (ifInterceptor) {
            Request.Builder rebuild = chain.request().newBuilder();
            rebuild.removeHeader("notResetHost");
            return chain.proceed(rebuild.build());
        }

        // The API URL is read again on each request, so a change in HostManager applies from the
        // next call. If the parsed scheme or host is empty, that part of the original URL is kept.
        Uri uri = Uri.parse(HostManager.getInstance().getApiUrl());
        String scheme = uri.getScheme();
        String host = uri.getHost();


        HttpUrl.Builder httpBuilder = orgRequest.url().newBuilder();
        if (!TextHelper.isEmpty(scheme)) {
            httpBuilder.scheme(scheme);
        }
        if (!TextHelper.isEmpty(host)) {
            httpBuilder.host(host);
        }

        Request.Builder request = orgRequest.newBuilder();
        request.url(httpBuilder.build());
        return chain.proceed(request.build());
    }

    /**
     * Holder idiom: INSTANCE is built the first time getInstance touches this class, and JVM class
     * initialization makes that thread-safe.
     */
    private static class SingletonHolder {
        private static final BaseUrlInterceptor INSTANCE = new BaseUrlInterceptor();
    }

    private BaseUrlInterceptor() { }


}
