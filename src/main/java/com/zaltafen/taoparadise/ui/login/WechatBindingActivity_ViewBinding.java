/*
 * Looks up btn_bind_wechat and tv_solution in the given root and stores them in
 * WechatBindingActivity's fields; unbind nulls them and rejects a second call.
 */
package com.zaltafen.taoparadise.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordara.readsdk.R;

public class WechatBindingActivity_ViewBinding implements Unbinder {
  private WechatBindingActivity target;

  @UiThread
  public WechatBindingActivity_ViewBinding(WechatBindingActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different class.
    target.mBtnBindWechat = Utils.findRequiredViewAsType(source, R.id.btn_bind_wechat, "field 'mBtnBindWechat'", Button.class);
    target.mTvSolution = Utils.findRequiredViewAsType(source, R.id.tv_solution, "field 'mTvSolution'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WechatBindingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnBindWechat = null;
    target.mTvSolution = null;
  }
}
