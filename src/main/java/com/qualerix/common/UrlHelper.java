package com.qualerix.common;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class UrlHelper {

    /**
     * UTF-8 form encoding of the whole url, so it can travel as one parameter.
     */
    public static String encode(String url) {
        try {
            return URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return url;
        }
    }
}
