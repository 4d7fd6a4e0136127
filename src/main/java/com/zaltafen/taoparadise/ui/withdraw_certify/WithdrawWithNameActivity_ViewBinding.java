/*
 * Binds the activity's name field, account field and confirm button by their layout ids, and
 * clears them again on unbind.
 */
package com.zaltafen.taoparadise.ui.withdraw_certify;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltafen.taoparadise.R;

public class WithdrawWithNameActivity_ViewBinding implements Unbinder {
  private WithdrawWithNameActivity activity;

  @UiThread
  public WithdrawWithNameActivity_ViewBinding(WithdrawWithNameActivity activity, View source) {
    this.activity = activity;
    // Each lookup throws if the layout lacks the id or the view has a different type, so the
    // layout and these fields must stay in step.
    activity.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    activity.mEtAcount = Utils.findRequiredViewAsType(source, R.id.et_acount, "field 'mEtAcount'", EditText.class);
    activity.mBtnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'mBtnSure'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawWithNameActivity target = this.activity;
    // A second unbind throws, because the first one clears the activity reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    target.mEtName = null;
    target.mEtAcount = null;
    target.mBtnSure = null;
  }
}
