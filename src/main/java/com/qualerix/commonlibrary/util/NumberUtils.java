package com.qualerix.commonlibrary.util;

import java.util.Map;

public class NumberUtils {

    /**
     * Surrounding spaces are ignored. Null, empty or unparsable text gives 0.
     */
    public static int parseInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static double parseDouble(String value) {
        return parseDouble(value, 0D);
    }

    /**
     * Null, empty or unparsable text gives def.
     */
    public static double parseDouble(String value, double def) {
        try {
            return Double.parseDouble(value.trim());
        } catch (Exception e) {
            return def;
        }
    }

    /**
     * Joins the entries as key=value with "&", in the map's own order (callers pass a TreeMap,
     * so keys are sorted). An empty map gives "".
     */
    public static String buildSignContent(Map<String, ?> params) {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return builder.toString();
    }
}
