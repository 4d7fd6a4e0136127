/*
 * Binds the eight views of SignActivity from the given root view and clears them again in unbind.
 * Each lookup is required, so a layout that lacks any of these ids makes the constructor throw,
 * with the field name in the message. No click listeners are attached here, because SignActivity
 * subscribes to clicks itself through RxView.
 */
package com.zaltafen.taoparadise.ui.sign;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltafen.taoparadise.R;

public class SignActivity_ViewBinding implements Unbinder {
  private SignActivity target;

  @UiThread
  public SignActivity_ViewBinding(SignActivity target, View source) {
    this.target = target;

    // The ids come from the application R class, and each must exist in the inflated layout.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rl_sign, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'mTvSign'", TextView.class);
    target.mLayoutDialog = Utils.findRequiredViewAsType(source, R.id.layout_sign, "field 'mLayoutDialog'", LinearLayout.class);
    target.mIvSignRemind = Utils.findRequiredViewAsType(source, R.id.iv_remind, "field 'mIvSignRemind'", ImageView.class);
    target.mLayoutSignRemind = Utils.findRequiredViewAsType(source, R.id.layout_remind, "field 'mLayoutSignRemind'", LinearLayout.class);
    target.mIvCloseBottom = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvCloseBottom'", ImageView.class);
    target.mBannerContainer = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'mBannerContainer'", LinearLayout.class);
    target.mLayoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'mLayoutLoading'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind fail the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.mTvSign = null;
    target.mLayoutDialog = null;
    target.mIvSignRemind = null;
    target.mLayoutSignRemind = null;
    target.mIvCloseBottom = null;
    target.mBannerContainer = null;
    target.mLayoutLoading = null;
  }
}
