// Stand-in for the lordara ad SDK's report body encoder (com.lordara.adsdk.util), which no
// registry serves. Its scheme belongs to the SDK makers' server, which the stand-in HttpClient
// never reaches, so the body is passed on as it is.
package com.lordara.adsdk.util;

public class ParamEncoder {

    public static String encode(String body) {
        return body;
    }
}
