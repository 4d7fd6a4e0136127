/*
 * Fills EnergyProgressBar's four view fields by finding each id under a source view and checking
 * its type, and clears them again in unbind.
 */
package com.zaltafen.taoparadise.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltafen.taoparadise.R;

public class EnergyProgressBar_ViewBinding implements Unbinder {
  private EnergyProgressBar target;

  @UiThread public EnergyProgressBar_ViewBinding(EnergyProgressBar target) {
    // The view itself serves as the root searched for its children.
    this(target, target);
  }

  @UiThread
  public EnergyProgressBar_ViewBinding(EnergyProgressBar target, View source) {
    this.target = target;

    target.mLayoutProgress =
        Utils.findRequiredViewAsType(source, R.id.view_energy_progress_bar_layout, "field 'mLayoutProgress'",
            LinearLayout.class);
    target.mProgressBar =
        Utils.findRequiredViewAsType(source, R.id.view_energy_progress_bar_pb, "field 'mProgressBar'",
            ProgressBar.class);
    target.mLayoutRoot =
        Utils.findRequiredViewAsType(source, R.id.view_energy_progress_bar_root, "field 'mLayoutRoot'",
            LinearLayout.class);
    target.mTvProgress =
        Utils.findRequiredViewAsType(source, R.id.view_energy_progress_bar_tv, "field 'mTvProgress'",
            TextView.class);
  }

  @Override @CallSuper public void unbind() {
    EnergyProgressBar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw IllegalStateException instead of
    // clearing the fields twice.
    this.target = null;

    target.mLayoutProgress = null;
    target.mProgressBar = null;
    target.mLayoutRoot = null;
    target.mTvProgress = null;
  }
}
