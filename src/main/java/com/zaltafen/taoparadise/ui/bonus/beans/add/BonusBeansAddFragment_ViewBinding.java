/*
 * Binds the tab's three text views by id and routes clicks on the explain text and the start
 * button to the fragment's onViewClicked through ButterKnife's DebouncingOnClickListener. The
 * clicked views are kept in fields so that unbind can remove their listeners, and unbind also
 * nulls the fragment's bound fields.
 */
package com.zaltafen.taoparadise.ui.bonus.beans.add;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltafen.taoparadise.R;

public class BonusBeansAddFragment_ViewBinding implements Unbinder {
  private BonusBeansAddFragment target;

  /**
   * Same view object as mBonusAddBeansExplain; it is kept here so unbind can clear its listener.
   */
  private View explainClickView;

  private View submitView;

  @UiThread
  public BonusBeansAddFragment_ViewBinding(final BonusBeansAddFragment target, View source) {
    this.target = target;

    target.mBonusAddIpnutCandy = Utils.findRequiredViewAsType(source, R.id.bonus_add_ipnut_candy, "field 'mBonusAddIpnutCandy'", TextView.class);
    target.mBonusAddGetBeans = Utils.findRequiredViewAsType(source, R.id.bonus_add_get_beans, "field 'mBonusAddGetBeans'", TextView.class);
    View view;
    // findRequiredView throws if the id is absent, so the layout must contain both clickable
    // views.
    view = Utils.findRequiredView(source, R.id.bonus_add_beans_explain, "field 'mBonusAddBeansExplain' and method 'onViewClicked'");
    target.mBonusAddBeansExplain = Utils.castView(view, R.id.bonus_add_beans_explain, "field 'mBonusAddBeansExplain'", TextView.class);
    explainClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bonus_start_add, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BonusBeansAddFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBonusAddIpnutCandy = null;
    target.mBonusAddGetBeans = null;
    target.mBonusAddBeansExplain = null;

    explainClickView.setOnClickListener(null);
    explainClickView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
