/*
 * Binds the fragment's spinner, retry layout, container and tips text, and routes clicks on the
 * tips to onViewClicked. The tips view is kept in a field, so unbind can detach its click listener
 * after nulling the fragment's fields. Like the other bindings, unbind throws if it is called a
 * second time.
 */
package com.zaltafen.taoparadise.ui.shandian;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltafen.taoparadise.R;

public class ShanDianGameFragment_ViewBinding implements Unbinder {
  private ShanDianGameFragment target;

  private View tipsView;

  @UiThread
  public ShanDianGameFragment_ViewBinding(final ShanDianGameFragment target, View source) {
    this.target = target;

    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", ProgressBar.class);
    target.mNoNetwork = Utils.findRequiredViewAsType(source, R.id.layout_loading_fail, "field 'mNoNetwork'", LinearLayout.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_tips, "field 'mTips' and method 'onViewClicked'");
    // One lookup serves both the field and the click handler; castView checks that the view really
    // is a TextView.
    target.mTips = Utils.castView(view, R.id.tv_tips, "field 'mTips'", TextView.class);
    tipsView = view;
    // The debouncing listener drops rapid repeated taps, so showChargeInfo is not fired several
    // times at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShanDianGameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoading = null;
    target.mNoNetwork = null;
    target.mContainer = null;
    target.mTips = null;

    // The anonymous listener captures the fragment, so removing it stops the tips view from
    // keeping the fragment reachable.
    tipsView.setOnClickListener(null);
    tipsView = null;
  }
}
