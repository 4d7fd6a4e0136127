/*
 * Looks up HomeFragment's four views by id in the given root and assigns them to its fields;
 * unbind later sets those fields back to null.
 */
package com.zaltafen.taoparadise.ui.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.qualerix.baselibrary.widget.ShapeIndicatorView;
import com.zaltafen.taoparadise.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Throws if the view is absent or of the wrong type; the quoted field name is used in that
    // error message.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.mStatusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'mStatusBarView'");
    target.mShapeIndicatorView = Utils.findRequiredViewAsType(source, R.id.shape_indicator_view, "field 'mShapeIndicatorView'", ShapeIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewpager = null;
    target.mStatusBarView = null;
    target.mShapeIndicatorView = null;
  }
}
