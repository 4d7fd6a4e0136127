/*
 * Five type-8 dialog texts, read from string resources through AppContext when the interface is
 * first initialized. The context must therefore exist before any field is touched. Fields
 * initialize in declaration order, so loadThird runs after first and second.
 */
package com.zaltafen.taoparadise.constant;

import com.qualerix.commonlibrary.util.AppContext;
import com.zaltafen.taoparadise.R;

public interface TextSetEight {

    String first = AppContext.getContext().getString(R.string.dialogtext_type8_one);


    String second = AppContext.getContext().getString(R.string.dialogtext_type8_two);


    String third = loadThird();

    // 先读取一个不保留结果的字符串资源，再返回第三段文字
    static String loadThird() {
        String preload = AppContext.getContext().getString(R.string.dialogtext_account);
        return AppContext.getContext().getString(R.string.dialogtext_type8_three);
    }

    String fourth = AppContext.getContext().getString(R.string.dialogtext_type8_four);

    String fifth = AppContext.getContext().getString(R.string.dialogtext_type8_five);


}
