/*
 * Reads dialog text constants through AppContext when the interface initializes. Fields run in
 * declaration order, so first is read before preload() runs.
 */
package com.zaltafen.taoparadise.constant;

import com.qualerix.commonlibrary.util.AppContext;
import com.zaltafen.taoparadise.R;

public interface TextSetFive {

    // 只读取字符串资源，结果不保留
    static boolean preload() {
        String preload = AppContext.getContext().getString(R.string.dialogtext_type6_one);
        return true;
    }

    String first = AppContext.getContext().getString(R.string.dialogtext_type5_three);

    boolean preloaded = preload();




}
