/*
 * Constants read through MyApplication's context when the interface initializes. Fields run in
 * declaration order, so first is read before preload() runs.
 */
package com.zaltafen.taoparadise.constant;

import com.zaltafen.taoparadise.MyApplication;
import com.zaltafen.taoparadise.R;

public interface TextSetNine {

    // 只读取字符串资源，结果不保留
    static boolean preload() {
        String preload = MyApplication.getAppContext().getString(R.string.dialogtext_type9_one);
        return true;
    }

    String first = MyApplication.getAppContext().getString(R.string.dialogtext_type9_two);

    boolean preloaded = preload();




}
