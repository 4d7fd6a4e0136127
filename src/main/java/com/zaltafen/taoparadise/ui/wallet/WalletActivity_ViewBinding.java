/*
 * Looks up the four views of WalletActivity by id in the given tree and assigns them to its
 * fields. Unbind nulls each of them again.
 */
package com.zaltafen.taoparadise.ui.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltafen.taoparadise.R;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout lacking
    // any of these fails when binding.
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.mTvMoney, "field 'mTvMoney'", TextView.class);
    target.mTvBonus = Utils.findRequiredViewAsType(source, R.id.mTvBonus, "field 'mTvBonus'", TextView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.mContainer, "field 'mContainer'", FrameLayout.class);
    target.mBtnWithdraw = Utils.findRequiredViewAsType(source, R.id.mBtnWithdraw, "field 'mBtnWithdraw'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind throws here instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMoney = null;
    target.mTvBonus = null;
    target.mContainer = null;
    target.mBtnWithdraw = null;
  }
}
