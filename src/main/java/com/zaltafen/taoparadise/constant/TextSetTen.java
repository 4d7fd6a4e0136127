/*
 * Two type-10 dialog texts, read from string resources through AppContext when the interface
 * initializes.
 */
package com.zaltafen.taoparadise.constant;

import com.qualerix.commonlibrary.util.AppContext;
import com.zaltafen.taoparadise.R;

public interface TextSetTen {

    String first = AppContext.getContext().getString(R.string.dialogtext_type10_two);

    String second = AppContext.getContext().getString(R.string.dialogtext_type10_three);


}
