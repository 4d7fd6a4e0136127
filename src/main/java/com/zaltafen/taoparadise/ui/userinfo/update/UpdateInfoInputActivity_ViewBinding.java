/*
 * Binds UpdateInfoInputActivity's mInputInfo to the ClearEditText with that id in the given view
 * tree, and clears the reference again on unbind.
 */
package com.zaltafen.taoparadise.ui.userinfo.update;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualerix.commonlibrary.widget.ClearEditText;
import com.zaltafen.taoparadise.R;

public class UpdateInfoInputActivity_ViewBinding implements Unbinder {
  private UpdateInfoInputActivity target;

  @UiThread
  public UpdateInfoInputActivity_ViewBinding(UpdateInfoInputActivity target, View source) {
    this.target = target;

    // Throws when no view has this id or the view is not a ClearEditText.
    target.mInputInfo = Utils.findRequiredViewAsType(source, R.id.mInputInfo, "field 'mInputInfo'", ClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateInfoInputActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputInfo = null;
  }
}
