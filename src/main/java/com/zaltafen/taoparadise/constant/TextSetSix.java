package com.zaltafen.taoparadise.constant;

import com.qualerix.commonlibrary.util.AppContext;
import com.zaltafen.taoparadise.R;

/**
 * All four values are read once on first use, so AppContext must be ready before that.
 */
public interface TextSetSix {

    String first = AppContext.getContext().getString(R.string.dialogtext_type6_one);

    String second = AppContext.getContext().getString(R.string.dialogtext_type6_two);


    String third = AppContext.getContext().getString(R.string.dialogtext_type6_three);

    String fourth = AppContext.getContext().getString(R.string.dialogtext_type6_four);



}
