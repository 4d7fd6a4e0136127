/*
 * Screen for unbinding a device from a phone-number account, reached through the /app/unbindDevice
 * route. It acts as the UnbindView for an UnbindPresenter. Button clicks go to the presenter,
 * which reads the phone number and code back through the getters and writes the bind-limit tip
 * through setUnbindCount. The presenter's config fetch starts in onCreate, and its timer and
 * models are released in onDestroy.
 */
package com.zaltafen.taoparadise.ui.unbind;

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
import com.zaltafen.taoparadise.utils.CommonUtils;

import java.util.concurrent.TimeUnit;

@Route(path = "/app/unbindDevice")
public class UnbindDeviceActivity extends BaseMvpActivity<UnbindPresenter> implements UnbindView {

    /**
     * UnbindDeviceActivity_ViewBinding assigns these fields and its unbind sets them back to null.
     */
    @BindView(R.id.et_phone_number)
    TextView mEtPhoneNumber;
    @BindView(R.id.et_verification_code)
    ClearEditText mEtVerificationCode;
    @BindView(R.id.btn_get_code)
    Button mBtnGetCode;
    @BindView(R.id.btn_sure)
    Button mBtnSure;
    @BindView(R.id.tip_device_unbind)
    TextView tipDeviceUnbind;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_unbind_device;
    }

    @Override
    protected void initToolBar(ToolBar toolBar) {
        toolBar.newBuilder().setTitle(R.string.label_unbind_device).setShadowGone(false);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter.onCreate();

        // throttleFirst lets the first click through and drops any further clicks within 1.5 s, so
        // a double tap sends only one code request or one unbind request.
        RxView.clicks(mBtnGetCode)
                .throttleFirst(1500L, TimeUnit.MILLISECONDS)
                .subscribe(unit -> mPresenter.sendVerificationCode());
        RxView.clicks(mBtnSure)
                .throttleFirst(1500L, TimeUnit.MILLISECONDS)
                .subscribe(unit -> mPresenter.submitUnbind());

        CommonUtils.setNumericInput(mEtVerificationCode);
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown and releases both models before the base class tears the screen
        // down.
        mPresenter.releaseResources();
        super.onDestroy();
    }

    @NonNull
    @Override
    public UnbindPresenter createPresenter() {
        return new UnbindPresenter();
    }

    @Override
    public void setUnbindCount(String count) {
        tipDeviceUnbind.setText(getString(R.string.label_device_limit_tip, count));
    }

    @Override
    public String getPhoneNum() {
        return mEtPhoneNumber.getText().toString();
    }

    @Override
    public String getVerificationCode() {
        // The code is trimmed, but the phone number from getPhoneNum is not.
        return mEtVerificationCode.getText().toString().trim();
    }

    @Override
    public TextView getSendCodeView() {
        return mBtnGetCode;
    }
}
