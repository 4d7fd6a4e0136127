/*
 * Contract the cancellation presenter uses to read the phone and code, drive the send-code button
 * and close the screen.
 */
package com.zaltafen.taoparadise.ui.setting.cancellation;

import android.content.Context;
import android.widget.TextView;

import com.qualerix.baselibrary.mvp.MvpView;

public interface AccountCancellationView extends MvpView {

    TextView getSendCodeView();
    Context getContext();
    void finishActivity();
    String getPhoneNum();
    String getVerificationCode();

}
