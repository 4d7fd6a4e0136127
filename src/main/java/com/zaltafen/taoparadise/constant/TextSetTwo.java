/*
 * Two type-2 dialog texts, read through AppContext when the interface is first initialized.
 */
package com.zaltafen.taoparadise.constant;

import com.qualerix.commonlibrary.util.AppContext;
import com.zaltafen.taoparadise.R;

public interface TextSetTwo {

    String first = AppContext.getContext().getString(R.string.dialogtext_type2_one);
    String second= AppContext.getContext().getString(R.string.dialogtext_type2_two);

}
