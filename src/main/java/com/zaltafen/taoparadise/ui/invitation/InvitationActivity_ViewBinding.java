/*
 * Binds InvitationActivity's code field and sure button from the given root view by id, failing if
 * either view is missing or of another type. unbind clears both fields.
 */
package com.zaltafen.taoparadise.ui.invitation;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.qualerix.commonlibrary.widget.ClearEditText;
import com.zaltafen.taoparadise.R;

public class InvitationActivity_ViewBinding implements Unbinder {
  private InvitationActivity target;

  @UiThread
  public InvitationActivity_ViewBinding(InvitationActivity target, View source) {
    this.target = target;

    target.mEtInvitationCode = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_invitation_code, "field 'mEtInvitationCode'", ClearEditText.class);
    target.mBtnSure = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'mBtnSure'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitationActivity target = this.target;
    // A second unbind throws because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtInvitationCode = null;
    target.mBtnSure = null;
  }
}
