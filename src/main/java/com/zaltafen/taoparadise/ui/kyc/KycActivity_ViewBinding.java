/*
 * Copies the views with ids tv_state, btn_sure and iv_state from the given root into the matching
 * KycActivity fields, and unbind sets those fields back to null.
 */
package com.zaltafen.taoparadise.ui.kyc;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordara.readsdk.R;

public class KycActivity_ViewBinding implements Unbinder {
  private KycActivity target;

  @UiThread
  public KycActivity_ViewBinding(KycActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or the
    // view is not of the given class.
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    target.mBtnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'mBtnSure'", Button.class);
    target.mIvState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'mIvState'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KycActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvState = null;
    target.mBtnSure = null;
    target.mIvState = null;
  }
}
