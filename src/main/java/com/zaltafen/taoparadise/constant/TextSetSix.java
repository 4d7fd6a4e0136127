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

    // Channel titles by key: news, mall, game and novel, in the order above.
    String NEWS = first;
    String MALL = second;
    String GAME = third;
    String NOVEL = fourth;



}
