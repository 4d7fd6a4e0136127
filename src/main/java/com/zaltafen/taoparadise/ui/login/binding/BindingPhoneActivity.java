/*
 * Screen that links a phone number to a WeChat login. The user enters a number, requests an SMS
 * code and submits both, together with the wxCode from the launching intent. Clicks go to
 * BindingPhonePresenter, which reads the fields back through the BindingPhoneView getters and
 * drives the code button's countdown. An event with code 1 closes the screen.
 */
package com.zaltafen.taoparadise.ui.login.binding;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualerix.baselibrary.base.activity.BaseMvpActivity;
import com.qualerix.commonlibrary.annotation.Route2;
import com.qualerix.commonlibrary.bean.Event;
import com.qualerix.commonlibrary.widget.ClearEditText;
import com.qualerix.commonlibrary.widget.LoadingButton;
import com.qualerix.commonlibrary.widget.LoadingLayout;
import com.qualerix.commonlibrary.widget.ToolBar;
import com.lordara.readsdk.R;
import com.zaltafen.taoparadise.utils.CommonUtils;

import java.util.concurrent.TimeUnit;

@Route2
@Route(path = "/app/phoneBinding")
public class BindingPhoneActivity extends BaseMvpActivity<BindingPhonePresenter> implements BindingPhoneView {
    @BindView(R.id.et_phone_number)
    ClearEditText mEtPhoneNumber;
    @BindView(R.id.et_verify_code)
    ClearEditText mEtVerifyCode;
    @BindView(R.id.btn_get_code)
    Button mBtnGetCode;
    @BindView(R.id.btn_binding)
    LoadingButton mBtnBinding;

    /**
     * Set from the "wxCode" intent extra by BindingPhoneActivity$$ARouter$$Autowired. It is null
     * when the extra is absent and is passed unchanged to bindPhone.
     */
    @Autowired(name = "wxCode")
    public String mWxCode;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_login_binding_phone;
    }

    @Override
    protected int getBackgroundColor() {
        return R.color.white;
    }

    @Override
    protected void initToolBar(ToolBar toolBar) {
        toolBar.newBuilder()
                .setTitle(R.string.toolbar_title_login_binding_phone)
                .setShadowGone(false);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listeners are attached after super.onCreate because they dereference the bound view
        // fields. throttleFirst lets the first click through and drops the rest for 1500 ms.
        // Clicks at 0, 800 and 1600 ms therefore send two requests, at 0 and 1600.
        com.jakewharton.rxbinding3.view.RxView.clicks(mBtnGetCode).throttleFirst(1500, TimeUnit.MILLISECONDS)
                .subscribe(o -> mPresenter.requestVerifyCode());

        mBtnBinding.setOnClickListener(view -> {
            // Taps while the button shows loading are ignored, so a pending bind request is not
            // started again.
            if (!mBtnBinding.isLoading()) {
                mPresenter.bindPhone(mWxCode);
            }
        });
        CommonUtils.setNumericInput(mEtVerifyCode);
    }

    @Override
    public BindingPhonePresenter createPresenter() {
        return new BindingPhonePresenter();
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    @Override
    public String getPhoneNumber() {
        return mEtPhoneNumber.getText().toString();
    }

    @Override
    public TextView getCodeView() {
        // The button is returned as a TextView so the presenter's CountDown can set its colors and
        // background.
        return mBtnGetCode;
    }

    @Override
    public String getVerifyCode() {
        return mEtVerifyCode.getText().toString();
    }

    @Override
    public LoadingLayout getLogingView() {
        return mBtnBinding;
    }

    @Override
    public void handleReceiveEvent(Event event) {
        super.handleReceiveEvent(event);
        if (event == null) {
            return;
        }
        // Only code 1 is handled here, by closing the screen. Other codes get only the base class
        // handling above.
        switch (event.getCode()) {
            case 1:
                finish();
                break;
        }
    }
}
