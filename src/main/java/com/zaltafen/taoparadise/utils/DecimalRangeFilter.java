package com.zaltafen.taoparadise.utils;

import android.text.InputFilter;
import android.text.Spanned;

import com.qualerix.commonlibrary.util.NumberUtils;
import com.qualerix.commonlibrary.util.ToastUtils;

/**
 * Refuses input that would go past the allowed decimal places or above the range; only the range
 * case shows a toast.
 */
public class DecimalRangeFilter implements InputFilter {
    /**
     * 小数的位数
     */
    private int decimalDigits;
    /**
     * 最小值
     */
    private double minValue;
    /**
     * 最大值
     */
    private double maxValue;

    public DecimalRangeFilter(int decimalDigits, double minValue, double maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.decimalDigits = decimalDigits;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // 组合输入新的字符串
        String newString = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        // A pure deletion is let through; the field's text watcher reports a value now out of
        // range.
        if (start == end) {
            return null;
        }
        // 组合为Double类型
        double intUI = NumberUtils.parseDouble(newString);
        // A "." typed into an empty field becomes "0.".
        if (dest.length() == 0 && source.equals(".")) {
            return "0.";
        }
        String[] split = newString.split("\\.");
        // Input that would leave more than decimalDigits places after the point is refused.
        // With 2 places, "3.14" takes no third decimal.
        if (split.length > 1 && split[1].length() > decimalDigits) {
            return "";
        }
        // A value under the minimum is let through too: more digits may bring it into range, as
        // "1" on the way to "15" with a minimum of 10. The field's text watcher reports one left
        // under it.
        if (isInRange(minValue, maxValue, intUI) || intUI < Math.min(minValue, maxValue)) {
            // Null keeps the typed text as entered.
            return null;
        }
        ToastUtils.showToast("请输入" + minValue + "～" + maxValue);
        return "";
    }

    /**
     * 判断是否在最大最小值之间
     *
     * @param min    最小值
     * @param max    最大值
     * @param number 输入的值
     * @return 是否在范围内
     */
    private boolean isInRange(double min, double max, double number) {
        // The bounds may be given either way round; both ends are included.
        if (max > min) {
            return number >= min && number <= max;
        } else {
            return number >= max && number <= min;
        }
    }


}
