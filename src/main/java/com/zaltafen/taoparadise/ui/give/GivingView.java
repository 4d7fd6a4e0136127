/*
 * Package-private contract the giving screen offers its presenter: raw widgets for direct work,
 * trimmed input getters, and setters for the available, destroy and total amounts, their colours
 * and the tip.
 */
package com.zaltafen.taoparadise.ui.give;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.qualerix.baselibrary.mvp.MvpView;

interface GivingView extends MvpView {
    EditText getNumberEditText();

    View getRootView();

    TextView getIntroTextView();

    String getAddress();

    String getAmount();

    void setInputHint(String hint);

    void setAvailableNum(String num);

    void setDestroyNum(String num);

    void setDestroyNumColor(int color);

    void setDestroyTip(String str);

    void setTotalNum(String num);

    void setTotalNumColor(int color);

}
