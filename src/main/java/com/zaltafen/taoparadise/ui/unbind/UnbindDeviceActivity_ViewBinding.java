/*
 * Connects UnbindDeviceActivity's five @BindView fields to their views under the given root, and
 * clears them again. The constructor fills the fields at once, and unbind nulls them and can run
 * only once per binding.
 */
package com.zaltafen.taoparadise.ui.unbind;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualerix.commonlibrary.widget.ClearEditText;
import com.zaltafen.taoparadise.R;

public class UnbindDeviceActivity_ViewBinding implements Unbinder {
  private UnbindDeviceActivity target;

  @UiThread
  public UnbindDeviceActivity_ViewBinding(UnbindDeviceActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given type, and the quoted field name goes into that error message.
    target.mEtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'mEtPhoneNumber'", TextView.class);
    target.mEtVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'mEtVerificationCode'", ClearEditText.class);
    target.mBtnGetCode = Utils.findRequiredViewAsType(source, R.id.btn_get_code, "field 'mBtnGetCode'", Button.class);
    target.mBtnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'mBtnSure'", Button.class);
    target.tipDeviceUnbind = Utils.findRequiredViewAsType(source, R.id.tip_device_unbind, "field 'tipDeviceUnbind'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnbindDeviceActivity target = this.target;
    // A second call throws, because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhoneNumber = null;
    target.mEtVerificationCode = null;
    target.mBtnGetCode = null;
    target.mBtnSure = null;
    target.tipDeviceUnbind = null;
  }
}
