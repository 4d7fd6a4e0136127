/*
 * Screen where a signed-in user cancels their account after SMS verification. It shows the stored
 * mobile number and sends throttled taps on the send-code and confirm buttons to
 * AccountCancellationPresenter. The presenter reads the phone and code back through the
 * AccountCancellationView getters and calls finishActivity once the server reports success.
 */
package com.zaltafen.taoparadise.ui.setting.cancellation;

import android.annotation.SuppressLint;
import android.content.Context;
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

@Route(path = "/app/accountUnbind")
public class AccountCancellationActivity extends BaseMvpActivity<AccountCancellationPresenter> implements AccountCancellationView {

    /**
     * These fields are filled from the layout by the view binding and must not be read after it
     * unbinds, when they become null.
     */
    @BindView(R.id.et_verification_code)
    ClearEditText mEtVerificationCode;
    @BindView(R.id.btn_get_code)
    Button mBtnGetCode;
    @BindView(R.id.btn_sure)
    Button mBtnSure;
    @BindView(R.id.tv_phone_number)
    TextView mTvPhoneNumber;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_account_cancellation;
    }

    @Override
    protected void initToolBar(ToolBar toolBar) {
        toolBar.newBuilder().setTitle(R.string.toolbar_title_account_unbind).setShadowGone(false);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // throttleFirst passes the first tap and drops the rest for 1500 ms, so taps at 0, 800 and
        // 1600 ms give two calls, at 0 and 1600. The bound buttons must already be set when
        // super.onCreate returns.
        RxView.clicks(mBtnGetCode).throttleFirst(1500, TimeUnit.MILLISECONDS)
                .subscribe(unit -> mPresenter.startCodeCountdown());

        RxView.clicks(mBtnSure).throttleFirst(1500, TimeUnit.MILLISECONDS)
                .subscribe(unit -> mPresenter.confirmCancellation());

        CommonUtils.setNumericInput(mEtVerificationCode);
        // 电话号码
        mTvPhoneNumber.setText(UserManager.getInstance().getUserInfo().getMobilePhone());
    }

    @NonNull
    @Override
    public AccountCancellationPresenter createPresenter() {
        return new AccountCancellationPresenter();
    }

    @Override
    public void finishActivity() {
        // RESULT_OK tells an activity that started this one for a result that the account was
        // cancelled.
        setResult(RESULT_OK);
        finish();

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public TextView getSendCodeView() {
        return mBtnGetCode;
    }

    @Override
    public String getPhoneNum() {
        // The phone sent to the server is whatever this TextView shows, which onCreate sets from
        // the stored user info.
        return mTvPhoneNumber.getText().toString();
    }

    @Override
    public String getVerificationCode() {
        return mEtVerificationCode.getText().toString().trim();
    }
}
