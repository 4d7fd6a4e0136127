/*
 * Adds ts and nonce headers to every outgoing request. When the user has a secret key, it also
 * signs the method, timestamp, nonce, body text and scheme-less URL and sends the result as a
 * signature header. Without a key, or when signing fails, the request still goes out with only ts
 * and nonce.
 */
package com.zaltafen.taoparadise.api;

import android.text.TextUtils;

import com.qualerix.commonlibrary.util.AppInfoUtils;
import com.qualerix.commonlibrary.util.CryptoUtils;
import com.qualerix.commonlibrary.util.NumberUtils;
import com.zaltafen.taoparadise.user.UserManager;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.TreeMap;

public class SignatureInterceptor implements Interceptor {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {

        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        String secretKey = UserManager.getInstance().getSecretKey();
        // ts and nonce are read once, so the headers carry the same values that were signed.
        String ts = AppInfoUtils.getTimestamp();
        String nonce = AppInfoUtils.getNonce();
        if (!TextUtils.isEmpty(secretKey)) {
            String method = request.method();
            // String.replace removes every occurrence of scheme() followed by "://", not only a leading
            // one.
            String path = request.url().toString().replace(request.url().scheme() + "://", "");
            // A TreeMap sorts its keys (body, method, nonce, path, ts), so buildSignContent sees a
            // fixed order whatever the put order is.
            Map<String, String> params = new TreeMap<>();
            RequestBody body = request.body();
            Buffer buffer = new Buffer();
            Charset charset = UTF8;
            if (body != null) {
                body.writeTo(buffer);
                MediaType contentType = body.contentType();
                if (contentType != null) {
                    // If the content type names no charset, decoding stays UTF-8.
                    charset = contentType.charset(UTF8);
                }
            }
            params.put("method", method);
            params.put("ts", ts);
            params.put("nonce", nonce);
            // With no body the buffer is empty, so the signed body is an empty string.
            params.put("body", "" + buffer.readString(charset));
            params.put("path", path);
            String signContent = NumberUtils.buildSignContent(params);
            if (!TextUtils.isEmpty(signContent)) {
                try {
                    String signature = CryptoUtils.sign(secretKey, signContent);
                    builder.addHeader("signature", signature);
                } catch (Exception e) {
                    // A signing exception is only printed, and the request continues without a
                    // signature header.
                    e.printStackTrace();
                }
            }
        }
        builder.addHeader("ts", ts);
        builder.addHeader("nonce", nonce);
        request = builder.build();
        return chain.proceed(request);
    }
}
