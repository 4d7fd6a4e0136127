/*
 * Three type-7 dialog texts, each read from string resources through AppContext when the interface
 * is first initialized.
 */
package com.zaltafen.taoparadise.constant;

import com.qualerix.commonlibrary.util.AppContext;
import com.zaltafen.taoparadise.R;

public interface TextSetSeven {

    String first = AppContext.getContext().getString(R.string.dialogtext_type7_one);


    String second= AppContext.getContext().getString(R.string.dialogtext_type7_two);


    String third = AppContext.getContext().getString(R.string.dialogtext_type7_three);



}
