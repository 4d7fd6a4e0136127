package com.qualerix.commonlibrary.util;

import java.math.BigDecimal;
import java.util.Map;
import java.util.Random;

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



    public static String formatCents(int cents) {
        // Exact division. For example, 12345 gives "123.45" and -5 gives "-0.05".
        return new BigDecimal(cents).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP).toString();
    }


    public static String formatMoney(double price) {
        // BigDecimal.valueOf(double) uses the shortest decimal form of the value, so 1.005 gives
        // "1.01".
        BigDecimal priceDecimal = BigDecimal.valueOf(price);
        return priceDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }


    public static String formatDecimal5(double price) {
        BigDecimal priceDecimal = new BigDecimal(price);
        return priceDecimal.setScale(5, BigDecimal.ROUND_HALF_UP).toString();
    }

    public static String trimTrailingZeros(String v) {
        if (TextHelper.isEmpty(v)) {
            return "";
        }
        final int i = v.indexOf(".");
        if (i < 0) {
            return v;
        }
        // The fraction is dropped only when its digits parse to zero or less. For example, "12.00"
        // gives "12" and "12.50" is kept.
        int decimals = NumberUtils.parseInt(v.substring(i + 1));
        return decimals > 0 ? v : v.substring(0, i);
    }

    /**
     * 生成一个在 n 和m 之间的随机整数
     */
    public static int randomInt(int n, int m) {
        // Both bounds are inclusive, and reversed bounds are swapped. For example, randomInt(5, 2)
        // returns 2 to 5.
        if (n == m) {
            return n;
        }
        int tmp;
        if (n > m) {
            tmp = n;
            n = m;
            m = tmp;
        }
        Random random = new Random();
        tmp = random.nextInt(m - n + 1) + n;
        return tmp;
    }
}
