/*
 * Signs text with HMAC-SHA256: the key and content are both encoded as UTF-8, and the raw digest
 * goes through DigestUtils.toHex and is then lower-cased.
 */
package com.qualerix.commonlibrary.util;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtils {

    /**
     * HmacSHA256 of content keyed by secretKey, as lower-case hex.
     */
    public static String sign(String secretKey, String content) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(secretKey.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        byte[] result = mac.doFinal(content.getBytes(StandardCharsets.UTF_8));
        return DigestUtils.toHex(result).toLowerCase();
    }
}
