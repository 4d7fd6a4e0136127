/*
 * Tests whether text is an 11-digit phone number, made only of digits, or a number that BigDecimal
 * can parse.
 */
package com.qualerix.commonlibrary.util;

import androidx.collection.SimpleArrayMap;

import java.math.BigDecimal;

/**
 * string 工具类
 */

public class StringUtils {

    private static SimpleArrayMap<String, String> newEmoji = new SimpleArrayMap<>();

    /**
     * 判断字符串是否是手机号
     *
     * @param sequence
     * @return
     */
    public static boolean isPhoneNumber(CharSequence sequence) {
        // The text must be exactly 11 ASCII digits.
        if (TextHelper.isEmpty(sequence)) {
            return false;
        } else {
            return sequence.length() == 11 && isDigitsOnly(sequence.toString());
        }

    }

    /**
     * 判断字符串是否全部是数字
     *
     * @param s
     * @return
     */
    public static boolean isDigitsOnly(String s) {
        if (TextHelper.isEmpty(s)) return false;
        // TextHelper.isEmpty first rejects empty text and the word null. \d matches only 0 to 9,
        // so "12a" and "-5" fail.
        return s.matches("^\\d+$");
    }

    public static boolean isNumeric(String val) {
        try {
            // BigDecimal accepts a sign, a decimal point and an exponent, so "-1.5e3" counts as
            // numeric. Null or "abc" throw and give false.
            new BigDecimal(val).toString();
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
