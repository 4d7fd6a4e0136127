/*
 * Two type-4 dialog texts, read through MyApplication's context when the interface is first
 * initialized.
 */
package com.zaltafen.taoparadise.constant;

import com.zaltafen.taoparadise.MyApplication;
import com.zaltafen.taoparadise.R;

public interface TextSetFour {

    String first = MyApplication.getAppContext().getString(R.string.dialogtext_type4_one);


    String second = MyApplication.getAppContext().getString(R.string.dialogtext_type4_two);




}
