package com.qualerix.commonlibrary.util;

import java.nio.charset.StandardCharsets;

public class EncryptUtils {

    /**
     * MD5 of the UTF-8 bytes as lower-case hex; used for passwords before they are sent.
     */
    public static String encrypt(String text) {
        byte[] md5 = DigestUtils.digest(text.getBytes(StandardCharsets.UTF_8), "MD5");
        return DigestUtils.toHex(md5).toLowerCase();
    }
}
