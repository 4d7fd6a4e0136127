/*
 * Connects the activity's six view fields to views found by id under the given root, and sets them
 * back to null on unbind.
 */
package com.zaltafen.taoparadise.ui.withdraw;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltafen.taoparadise.R;

public class WithDrawActivity_ViewBinding implements Unbinder {
  private WithDrawActivity target;

  @UiThread
  public WithDrawActivity_ViewBinding(WithDrawActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type, so
    // the layout must contain all six ids.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mBtnWithdraw = Utils.findRequiredViewAsType(source, R.id.btn_withdraw, "field 'mBtnWithdraw'", Button.class);
    target.mLayoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'mLayoutLoading'", FrameLayout.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    target.mAlipayAccount = Utils.findRequiredViewAsType(source, R.id.alipay_account, "field 'mAlipayAccount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawActivity target = this.target;
    // Bindings can be cleared only once; a second unbind throws because target is set to null just
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is dropped before the fields are cleared, so the binding keeps no reference to the
    // activity afterwards.
    this.target = null;

    target.mRecyclerView = null;
    target.mTvMoney = null;
    target.mBtnWithdraw = null;
    target.mLayoutLoading = null;
    target.mTvTips = null;
    target.mAlipayAccount = null;
  }
}
