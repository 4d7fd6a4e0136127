/*
 * Looks up the activity's four views by id and stores each in its matching field, then clears
 * those fields again on unbind.
 */
package com.zaltafen.taoparadise.ui.setting.cancellation;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualerix.commonlibrary.widget.ClearEditText;
import com.zaltafen.taoparadise.R;

public class AccountCancellationActivity_ViewBinding implements Unbinder {
    private AccountCancellationActivity target;

    @UiThread
    public AccountCancellationActivity_ViewBinding(AccountCancellationActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, and names the field in the message.
        target.mEtVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'mEtVerificationCode'", ClearEditText.class);
        target.mBtnGetCode = Utils.findRequiredViewAsType(source, R.id.btn_get_code, "field 'mBtnGetCode'", Button.class);
        target.mBtnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'mBtnSure'", Button.class);
        target.mTvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'mTvPhoneNumber'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountCancellationActivity target = this.target;
        // A second unbind finds target already null and throws, so a binding can be unbound once.
        // target is cleared before the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtVerificationCode = null;
        target.mBtnGetCode = null;
        target.mBtnSure = null;
        target.mTvPhoneNumber = null;
    }
}
