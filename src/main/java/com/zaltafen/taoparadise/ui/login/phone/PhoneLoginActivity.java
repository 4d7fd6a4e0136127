/*
 * Phone-number login screen: the user enters a number, requests an SMS code and submits both, and
 * PhoneLoginPresenter validates them and calls the repository. Three text links open the no-phone
 * route, the agreement page and the privacy-policy page. An event with code 1 closes the screen.
 */
package com.zaltafen.taoparadise.ui.login.phone;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualerix.baselibrary.base.activity.BaseMvpActivity;
import com.qualerix.commonlibrary.annotation.Route2;
import com.qualerix.commonlibrary.bean.Event;
import com.qualerix.commonlibrary.widget.ClearEditText;
import com.qualerix.commonlibrary.widget.LoadingButton;
import com.qualerix.commonlibrary.widget.LoadingLayout;
import com.qualerix.commonlibrary.widget.ToolBar;
import com.lordara.readsdk.R;
import com.zaltafen.taoparadise.constant.UrlConfig;
import com.zaltafen.taoparadise.ui.schema.RouteNavigator;
import com.zaltafen.taoparadise.utils.CommonUtils;

import java.util.concurrent.TimeUnit;

@Route2
@Route(path = "/app/phoneLogin")
public class PhoneLoginActivity extends BaseMvpActivity<PhoneLoginPresenter> implements PhoneLoginView {

    @BindView(R.id.et_phone_number)
    ClearEditText mEtPhoneNumber;
    @BindView(R.id.et_verify_code)
    ClearEditText mEtVerifyCode;
    @BindView(R.id.btn_get_code)
    Button mBtnGetCode;
    @BindView(R.id.btn_login)
    LoadingButton mBtnLogin;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_login_phone;
    }

    @Override
    protected int getBackgroundColor() {
        return R.color.white;
    }

    @Override
    protected void initToolBar(ToolBar toolBar) {
        // Only the shadow is configured; no title is set.
        toolBar.newBuilder()
                .setShadowGone(false);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listeners are attached after super.onCreate because they use the bound view fields.
        // throttleFirst passes the first click and drops the rest for 1500 ms, so clicks at 0, 800
        // and 1600 ms trigger two requests.
        com.jakewharton.rxbinding3.view.RxView.clicks(mBtnGetCode).throttleFirst(1500, TimeUnit.MILLISECONDS)
                .subscribe(o -> mPresenter.requestVerifyCode());

        mBtnLogin.setOnClickListener(view -> {
            // A tap while the button is loading is ignored, so a pending login is not sent again.
            if (!mBtnLogin.isLoading()) {
                mPresenter.login();
            }
        });
        CommonUtils.setNumericInput(mEtVerifyCode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public PhoneLoginPresenter createPresenter() {
        return new PhoneLoginPresenter();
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
        return mBtnGetCode;
    }

    @Override
    public String getVerifyCode() {
        return mEtVerifyCode.getText().toString();
    }

    @Override
    public LoadingLayout getLogingView() {
        // The login button also serves as the loading view handed to the repository call.
        return mBtnLogin;
    }

    @Override
    public void handleReceiveEvent(Event event) {
        super.handleReceiveEvent(event);
        if (event == null) {
            return;
        }
        // Code 1 closes the screen; other codes get only the base handling.
        switch (event.getCode()) {
            case 1:
                finish();
                break;
        }
    }

    /**
     * PhoneLoginActivity_ViewBinding wires the three listed ids to this method. The no-phone link
     * opens the unbind-device route, and the other two open the agreement or privacy-policy URL
     * from UrlConfig.
     */
    @OnClick({R.id.tv_no_phone, R.id.tv_use_privacy_policy, R.id.tv_use_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_no_phone:
                RouteNavigator.openUnbindDevice();
                break;
            case R.id.tv_use_agreement:
                RouteNavigator.openWebUrl(UrlConfig.getAgreementUrl());
                break;
            case R.id.tv_use_privacy_policy:
                RouteNavigator.openWebUrl(UrlConfig.getPrivacyPolicyUrl());
                break;
        }
    }
}
