/*
 * Connects the password activity's six views to its fields by id. On unbind it nulls the same six
 * fields, so the activity stops referencing the views.
 */
package com.zaltafen.taoparadise.ui.setting.pwd;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualerix.commonlibrary.widget.ClearEditText;
import com.zaltafen.taoparadise.R;

public class HandlePasswordActivity_ViewBinding implements Unbinder {
    private HandlePasswordActivity target;

    @UiThread
    public HandlePasswordActivity_ViewBinding(HandlePasswordActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is of another class, and puts the
        // field name in the message. A layout that drops one of these views therefore fails at
        // bind time.
        target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", ClearEditText.class);
        target.mEtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'mEtConfirmPassword'", ClearEditText.class);
        target.mTvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'mTvPhoneNumber'", TextView.class);
        target.mEtVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'mEtVerificationCode'", ClearEditText.class);
        target.mBtnGetCode = Utils.findRequiredViewAsType(source, R.id.btn_get_code, "field 'mBtnGetCode'", Button.class);
        target.mBtnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'mBtnSure'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HandlePasswordActivity target = this.target;
        // Unbinding twice throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtPassword = null;
        target.mEtConfirmPassword = null;

        target.mTvPhoneNumber = null;
        target.mEtVerificationCode = null;
        target.mBtnGetCode = null;
        target.mBtnSure = null;
    }
}
