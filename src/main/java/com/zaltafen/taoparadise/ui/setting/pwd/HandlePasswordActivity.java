/*
 * Screen for setting or resetting the exchange password. The user types a six-character password
 * twice, plus an SMS code sent to the stored mobile number. Throttled taps on the two buttons go
 * to HandlePasswordPresenter, which reads the fields back through HandlePasswordView and calls
 * finish on success.
 */
package com.zaltafen.taoparadise.ui.setting.pwd;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding3.view.RxView;
import com.qualerix.baselibrary.base.activity.BaseMvpActivity;
import com.qualerix.commonlibrary.widget.ClearEditText;
import com.qualerix.commonlibrary.widget.ToolBar;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.user.UserManager;
import com.zaltafen.taoparadise.utils.CommonUtils;

import java.util.concurrent.TimeUnit;

@Route(path = "/app/settingPwd")
public class HandlePasswordActivity extends BaseMvpActivity<HandlePasswordPresenter> implements HandlePasswordView {
    @BindView(R.id.et_password)
    ClearEditText mEtPassword;
    @BindView(R.id.et_confirm_password)
    ClearEditText mEtConfirmPassword;
    @BindView(R.id.tv_phone_number)
    TextView mTvPhoneNumber;
    @BindView(R.id.et_verification_code)
    ClearEditText mEtVerificationCode;
    @BindView(R.id.btn_get_code)
    Button mBtnGetCode;
    @BindView(R.id.btn_sure)
    Button mBtnSure;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // initViews must come after super.onCreate, because the click streams need the bound
        // buttons to be set.
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_setting_pwd;
    }

    @Override
    protected void initToolBar(ToolBar toolBar) {
        // Users whose info already has an exchange password see the reset title, and the rest see
        // the setting title.
        if (UserManager.getInstance().getUserInfo().isHasExchangePwd()){
            toolBar.newBuilder().setTitle(R.string.toolbar_title_reset_safe_pwd).setShadowGone(false);
        }else {
            toolBar.newBuilder().setTitle(R.string.toolbar_title_setting_safe_pwd).setShadowGone(false);
        }
    }

    @NonNull
    @Override
    public HandlePasswordPresenter createPresenter() {
        return new HandlePasswordPresenter();
    }

    private void initViews() {
        // throttleFirst lets one tap through per 1500 ms window, so taps at 0, 800 and 1600 ms
        // trigger calls at 0 and 1600 only.
        RxView.clicks(mBtnGetCode).throttleFirst(1500, TimeUnit.MILLISECONDS)
                .subscribe(unit -> mPresenter.startCountdown());

        RxView.clicks(mBtnSure).throttleFirst(1500, TimeUnit.MILLISECONDS)
                .subscribe(unit -> mPresenter.submitPassword());
        //获取当前用户手机号码
        String mobilePhone = UserManager.getInstance().getUserInfo().getMobilePhone();
        mTvPhoneNumber.setText(mobilePhone);
        CommonUtils.setNumericInput(mEtVerificationCode);

    }

    @Override
    public String getConfigPassword() {
        // Both password getters trim, so surrounding spaces count toward neither the six-character
        // rule nor the match check.
        return mEtConfirmPassword.getText().toString().trim();
    }

    @Override
    public String getPassword() {
        return mEtPassword.getText().toString().trim();
    }

    /**
     * This method is not declared in HandlePasswordView. It returns the displayed number, trimmed.
     */
    public String getPhoneNumber(){
        return mTvPhoneNumber.getText().toString().trim();
    }

    @Override
    public TextView getSendCodeView() {
        return mBtnGetCode;
    }

    @Override
    public String getVerificationCode() {
        return mEtVerificationCode.getText().toString().trim();
    }
}
