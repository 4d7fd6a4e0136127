/*
 * Binds GivingActivity's annotated view fields. The constructor looks up each id in source and
 * assigns the cast view to the matching field of target, and unbind clears them all.
 * Utils.findRequiredViewAsType throws an exception naming the field when the view is absent or of
 * another type, so every id must exist in the layout with a compatible class.
 */
package com.zaltafen.taoparadise.ui.give;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualerix.commonlibrary.widget.ClearEditText;
import com.zaltafen.taoparadise.R;

public class GivingActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as released.
   */
  private GivingActivity target;

  @UiThread
  public GivingActivity_ViewBinding(GivingActivity target, View source) {
    this.target = target;

    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", ClearEditText.class);
    target.mTvAvailableNum = Utils.findRequiredViewAsType(source, R.id.tv_available_num, "field 'mTvAvailableNum'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mBtnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'mBtnSure'", Button.class);
    target.mEtNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'mEtNumber'", ClearEditText.class);
    target.mTvDestroyNum = Utils.findRequiredViewAsType(source, R.id.tv_destroy_num, "field 'mTvDestroyNum'", TextView.class);
    target.mTvDestroyRule = Utils.findRequiredViewAsType(source, R.id.tv_destroy_rule, "field 'mTvDestroyRule'", TextView.class);
    target.mTvPayNum = Utils.findRequiredViewAsType(source, R.id.tv_pay_num, "field 'mTvPayNum'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
    target.mTvDestroyTip = Utils.findRequiredViewAsType(source, R.id.tv_destroy_tip, "field 'mTvDestroyTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GivingActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this object no longer holds the
    // activity.
    this.target = null;

    // Nulling each view lets the views be collected while the activity object lives on.
    target.mTvAddress = null;
    target.mTvAvailableNum = null;
    target.mTvContent = null;
    target.mBtnSure = null;
    target.mEtNumber = null;
    target.mTvDestroyNum = null;
    target.mTvDestroyRule = null;
    target.mTvPayNum = null;
    target.mScrollView = null;
    target.mTvDestroyTip = null;
  }
}
