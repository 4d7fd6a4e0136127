/*
 * Three type-3 dialog texts, each read from string resources through AppContext at interface
 * initialization.
 */
package com.zaltafen.taoparadise.constant;

import com.qualerix.commonlibrary.util.AppContext;
import com.zaltafen.taoparadise.R;

public interface TextSetThree {

    String first = AppContext.getContext().getString(R.string.dialogtext_type3_one);
    String second = AppContext.getContext().getString(R.string.dialogtext_type3_two);
    String third = AppContext.getContext().getString(R.string.dialogtext_type3_three);

}
