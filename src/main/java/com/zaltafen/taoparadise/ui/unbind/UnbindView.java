/*
 * Contract the presenter uses to read the inputs, update the limit tip and send button, and close
 * the screen.
 */
package com.zaltafen.taoparadise.ui.unbind;

import android.widget.TextView;

import com.qualerix.baselibrary.mvp.MvpView;

interface UnbindView extends MvpView {

    void setUnbindCount(String count);

    String getPhoneNum();

    TextView getSendCodeView();

    String getVerificationCode();

    void finish();

}
