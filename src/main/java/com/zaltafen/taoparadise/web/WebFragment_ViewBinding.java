/*
 * ButterKnife view binding for WebFragment: the constructor looks up each annotated view in the
 * inflated layout and assigns it to the fragment's field, and unbind clears those fields again.
 */
package com.zaltafen.taoparadise.web;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltafen.taoparadise.R;

public class WebFragment_ViewBinding implements Unbinder {
  private WebFragment target;

  @UiThread
  public WebFragment_ViewBinding(WebFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or has another type, naming the field in
    // its message, so a layout mismatch fails at bind time rather than later.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mAppBar'", Toolbar.class);
    target.mNoNetwork = Utils.findRequiredViewAsType(source, R.id.no_network_layout, "field 'mNoNetwork'", LinearLayout.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", ProgressBar.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", FrameLayout.class);
    target.mIvShadow = Utils.findRequiredViewAsType(source, R.id.iv_shadow, "field 'mIvShadow'", ImageView.class);
    target.mIvRefreshShop = Utils.findRequiredViewAsType(source, R.id.iv_refresh_shop, "field 'mIvRefreshShop'", ImageView.class);
    target.mIvCloseShop = Utils.findRequiredViewAsType(source, R.id.iv_close_shop, "field 'mIvCloseShop'", ImageView.class);
    target.mLayoutShop = Utils.findRequiredViewAsType(source, R.id.layout_shop, "field 'mLayoutShop'", LinearLayout.class);
    target.mToolbarRightLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_right_layout, "field 'mToolbarRightLayout'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebFragment target = this.target;
    // A second unbind throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views, and the fragment's null checks on them then skip work
    // after unbinding.
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mAppBar = null;
    target.mNoNetwork = null;
    target.mLoading = null;
    target.mContainer = null;
    target.mIvShadow = null;
    target.mIvRefreshShop = null;
    target.mIvCloseShop = null;
    target.mLayoutShop = null;
    target.mToolbarRightLayout = null;
  }
}
