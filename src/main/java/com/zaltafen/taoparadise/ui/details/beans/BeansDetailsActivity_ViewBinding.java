/*
 * Sets the total TextView field on the activity when constructed and clears it on unbind.
 */
package com.zaltafen.taoparadise.ui.details.beans;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltafen.taoparadise.R;

public class BeansDetailsActivity_ViewBinding implements Unbinder {
  private BeansDetailsActivity target;

  @UiThread
  public BeansDetailsActivity_ViewBinding(BeansDetailsActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with that id or the view is not a TextView. The quoted
    // field description goes into the error message.
    target.mBeansTotal = Utils.findRequiredViewAsType(source, R.id.beans_details_total, "field 'mBeansTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeansDetailsActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBeansTotal = null;
  }
}
