package com.zaltafen.taoparadise.api;

import android.text.TextUtils;

import com.qualerix.commonlibrary.util.AppInfoUtils;
import com.qualerix.commonlibrary.util.CryptoUtils;
import com.qualerix.commonlibrary.util.NumberUtils;
import com.zaltafen.taoparadise.user.UserManager;

import i.b0;
import i.c0;
import i.h0;
import i.i0;
import i.j0;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.TreeMap;

/**
 * Adds ts and nonce to every request, and a signature as well when the user has a secret key.
 */
public class SignatureInterceptor implements b0 {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    @Override
    public j0 intercept(b0.a_2 chain) throws IOException {

        h0 request = chain.e();
        h0.a_2 builder = request.g();
        // ts and nonce are read once, so the signed values are the same ones that get sent.
        String secretKey = UserManager.getInstance().getSecretKey();
        String ts = AppInfoUtils.getTimestamp();
        String nonce = AppInfoUtils.getNonce();
        // Without a secret key, the request goes out with ts and nonce only.
        if (!TextUtils.isEmpty(secretKey)) {
            String method = request.f();
            // String.replace removes every occurrence of E() followed by "://", not only a leading
            // one.
            String path = request.h().toString().replace(request.h().E() + "://", "");
            // TreeMap iterates keys in sorted order (body, method, nonce, path, ts), so the order
            // is fixed however they are put.
            Map<String, String> params = new TreeMap<>();
            i0 body = request.a();
            j.c_2 buffer = new j.c_2();
            // UTF8 is used when there is no body or no content type, and is also passed as the
            // default.
            Charset charset = UTF8;
            if (body != null) {
                body.g(buffer);
                c0 contentType = body.b();
                if (contentType != null) {
                    charset = contentType.b(UTF8);
                }
            }
            params.put("method", method);
            params.put("ts", ts);
            params.put("nonce", nonce);
            params.put("body", "" + buffer.Z(charset));
            params.put("path", path);
            String signContent = NumberUtils.buildSignContent(params);
            // An empty sign content adds no signature.
            if (!TextUtils.isEmpty(signContent)) {
                try {
                    String signature = CryptoUtils.sign(secretKey, signContent);
                    builder.a("signature", signature);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // These are added whether the request was signed or not.
        builder.a("ts", ts);
        builder.a("nonce", nonce);
        request = builder.b();
        j0 response = chain.c(request);
        return response;
    }
}
