/*
 * Three dialog texts read through AppContext when the interface first initializes, so the context
 * must exist by then.
 */
package com.zaltafen.taoparadise.constant;

import com.qualerix.commonlibrary.util.AppContext;
import com.zaltafen.taoparadise.R;

public interface TextSetOne {

    String first = AppContext.getContext().getString(R.string.dialogtextone);
    String second = AppContext.getContext().getString(R.string.dialogtexttwo);
    String third = AppContext.getContext().getString(R.string.dialogtextthree);

}
