/*
 * Input filter that keeps only letters, digits, underscores and hyphens.
 */
package com.zaltafen.taoparadise.utils;

import android.text.InputFilter;
import android.text.Spanned;

public class AlphanumericFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String reg = "^[a-zA-Z\\d_-]+$";
        // The whole inserted chunk must match, so pasting "ab c" is refused entirely rather than
        // trimmed to "abc".
        boolean arr = source.toString().matches(reg);
        if (arr) {
            // 返回null表示接收输入的字符
            return null;
        } else {
            // 返回空字符串表示不接收输入的字符
            return "";
        }
    }
}
