/*
 * Contract through which the password presenter reads the password, confirm and code fields,
 * drives the send-code button and closes the screen.
 */
package com.zaltafen.taoparadise.ui.setting.pwd;

import android.widget.TextView;

import com.qualerix.baselibrary.mvp.MvpView;

public interface HandlePasswordView extends MvpView {

    /***
     * 获取密码框所输入的密码
     */
    String getPassword();

    /**
     * 获取确认密码框所输入的密码
     */
    String getConfigPassword();

    /**
     * 获取验证码框所输入的验证码
     */
    String getVerificationCode();

    TextView getSendCodeView();

    /**
     * Activity.finish already has this signature, so the activity satisfies it without overriding.
     */
    void finish();
}
