/*
 * Exposes app and session data to page scripts through @JavascriptInterface methods, most of which
 * read from the UserManager or AppInfoUtils singletons and keep no state of their own. Two methods
 * prepare request material for the page. One signs the method, body, path, timestamp and nonce
 * with the user's secret key. The other encrypts chosen fields of a JSON object in place.
 */
package com.zaltafen.taoparadise.web;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.qualerix.common.DeviceUtil;
import com.qualerix.commonlibrary.util.AppContext;
import com.qualerix.commonlibrary.util.AppInfoUtils;
import com.qualerix.commonlibrary.util.CryptoUtils;
import com.qualerix.commonlibrary.util.EncryptUtils;
import com.qualerix.commonlibrary.util.NumberUtils;
import com.qualerix.commonlibrary.util.TextHelper;
import com.zaltafen.taoparadise.user.UserManager;
import com.zaltafen.taoparadise.ui.reward.SlideInterceptor;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.HttpUrl;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * JsBridge
 */
public class JsInfoBridge {

    /**
     * The argument is unused here and in the other plain getters below, which answer the same way
     * whatever the page sends.
     */
    @JavascriptInterface
    public boolean isLogin(Object msg) {
        return UserManager.getInstance().isLoggedIn();
    }

    @JavascriptInterface
    public String getAuthorization(Object msg) {
        return UserManager.getInstance().getToken();
    }

    @JavascriptInterface
    public String getUserId(Object msg) {
        return UserManager.getInstance().getUserInfo().getId();
    }

    @JavascriptInterface
    public String getDeviceId(Object msg) {
        return DeviceUtil.getDeviceId(AppContext.getContext());
    }

    @JavascriptInterface
    public String getChannel(Object msg) {
        return AppInfoUtils.getChannel();
    }

    @JavascriptInterface
    public String getAppChannel(Object msg) {
        return AppInfoUtils.getChannel();
    }

    @JavascriptInterface
    public String isSafeMode(Object msg) {
        return "0";
    }

    @JavascriptInterface
    public String getAppName(Object msg) {
        return "joy";
    }

    @JavascriptInterface
    public String getAppId(Object msg) {
        return "joy";
    }

    @JavascriptInterface
    public String getVersionNo(Object msg) {
        return AppInfoUtils.getVersionName();
    }

    @JavascriptInterface
    public int getVersion(Object msg) {
        return AppInfoUtils.getVersionCode();
    }

    @JavascriptInterface
    public String getTimestamp(Object msg) {
        return AppInfoUtils.getTimestamp();
    }

    /**
     * Forwards the page's result object unchanged to the SlideInterceptor singleton and returns
     * nothing to the page.
     */
    @JavascriptInterface
    public void checkMachine(Object msg) {
        SlideInterceptor.getInstance().onResult(msg);
    }

    @JavascriptInterface
    public JSONObject encryptParasForSign(Object msg) {
        JSONObject result = new JSONObject();
        try {
            String sk = UserManager.getInstance().getSecretKey();
            // With no input or no secret key, the page gets an empty object with no signature, ts
            // or nonce.
            if (msg == null || TextHelper.isEmpty(sk)) return result;

            // The cast expects the bridge to deliver a JSONObject. Any other type throws
            // ClassCastException, which the catch below swallows, so the result stays empty.
            JSONObject json = (JSONObject) msg;
            String ts = AppInfoUtils.getTimestamp();
            String nonce = AppInfoUtils.getNonce();

            // A missing or unparsable url makes HttpUrl.parse return null, and the resulting
            // exception also leaves the result empty.
            String url = json.has("url") ? json.getString("url") : "";
            HttpUrl httpUrl = HttpUrl.parse(url);
            String path = httpUrl.toString().replace(httpUrl.scheme() + "://", "");

            // TreeMap keeps its keys sorted (body, method, nonce, path, ts), so buildSignContent
            // sees them in a fixed order whatever the insertion order.
            Map<String, Object> map = new TreeMap<>();
            map.put("method", json.has("method") ? json.getString("method") : "");
            map.put("body", json.has("body") ? json.getString("body") : "");
            map.put("path", path);
            map.put("ts", ts);
            map.put("nonce", nonce);
            String content = NumberUtils.buildSignContent(map);
            // If the content comes back empty, the result still carries ts and nonce but has no
            // signature.
            if (!TextUtils.isEmpty(content)) {
                result.put("signature", CryptoUtils.sign(sk, content));
            }
            // These are the same ts and nonce that went into the signed content, so the page can
            // send them alongside the signature.
            result.put("ts", ts);
            result.put("nonce", nonce);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Replaces each field of "paras" that is named in the "keys" array with EncryptUtils.encrypt
     * of its string value, skipping names that paras lacks. Returns null when msg is null or has
     * no "paras". An exception part-way through leaves the earlier fields already encrypted.
     */
    @JavascriptInterface
    public JSONObject encryptParasForPassword(Object msg) {
        JSONObject result = null;
        if (msg == null) return null;
        JSONObject json = (JSONObject) msg;
        if (json == null) return null;
        try {
            if (json.has("paras")) {
                // getJSONObject returns the nested object itself, so the encryption below also
                // rewrites the caller's msg.
                result = json.getJSONObject("paras");
                if (json.has("keys")) {
                    JSONArray keys = json.getJSONArray("keys");
                    if (result != null && keys != null && keys.length() > 0) {
                        for (int i = 0; i < keys.length(); i++) {
                            String key = keys.getString(i);
                            if (result.has(key)) {
                                result.put(key, EncryptUtils.encrypt(result.getString(key)));
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
