package com.lordara.adsdk.util;

/**
 * Encodes the reward report body before it is posted. The encoding belongs to the SDK maker's
 * server, which this build does not reach, so the body is passed on as it is.
 */
public class ParamEncoder {

    public static String encode(String body) {
        return body;
    }
}
