/*
 * Getters that PhoneLoginPresenter uses to read the entered number and code, and to reach the
 * activity, the countdown button and the loading view.
 */
package com.zaltafen.taoparadise.ui.login.phone;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.qualerix.baselibrary.mvp.MvpView;
import com.qualerix.commonlibrary.widget.LoadingLayout;

interface PhoneLoginView extends MvpView {
    FragmentActivity getActivity();

    String getPhoneNumber();

    TextView getCodeView();

    String getVerifyCode();

    LoadingLayout getLogingView();
}
