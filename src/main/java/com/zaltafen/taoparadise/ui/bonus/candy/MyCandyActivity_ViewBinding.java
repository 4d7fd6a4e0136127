/*
 * Connects MyCandyActivity to its layout. It binds the required base-speed TextView and sends
 * debounced taps on the power-rule view to onViewClicked. unbind may run only once; it clears the
 * field and the click listener, and a second call throws IllegalStateException.
 */
package com.zaltafen.taoparadise.ui.bonus.candy;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltafen.taoparadise.R;

public class MyCandyActivity_ViewBinding implements Unbinder {
  private MyCandyActivity target;

  /**
   * Held only so unbind can detach the listener, since the activity has no field for this view.
   */
  private View powerRuleView;

  @UiThread
  public MyCandyActivity_ViewBinding(final MyCandyActivity target, View source) {
    this.target = target;

    View view;
    target.mMachineBaseSpeed = Utils.findRequiredViewAsType(source, R.id.machine_base_speed, "field 'mMachineBaseSpeed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mo_dify_power_rule, "method 'onViewClicked'");
    powerRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCandyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMachineBaseSpeed = null;

    powerRuleView.setOnClickListener(null);
    powerRuleView = null;
  }
}
