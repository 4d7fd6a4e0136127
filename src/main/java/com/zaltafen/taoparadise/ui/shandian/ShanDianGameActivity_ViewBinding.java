/*
 * Binds ShanDianGameActivity's spinner and root frame from the given view and clears them again.
 * The constructor looks up both ids as required views, and unbind nulls the same fields. unbind
 * may run only once, because a second call finds the target already cleared and throws.
 */
package com.zaltafen.taoparadise.ui.shandian;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltafen.taoparadise.R;

public class ShanDianGameActivity_ViewBinding implements Unbinder {
  private ShanDianGameActivity target;

  @UiThread
  public ShanDianGameActivity_ViewBinding(ShanDianGameActivity target, View source) {
    this.target = target;

    target.mLoading = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mLoading'", ProgressBar.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShanDianGameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoading = null;
    target.mRoot = null;
  }
}
