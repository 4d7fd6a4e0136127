/*
 * Connects BonusBeansPersonalFragment to its layout. The constructor looks up the three required
 * views in source, stores them in the fragment's fields and sends taps on the detail button to
 * onViewClicked through a debouncing listener. unbind undoes this only once: it clears the fields
 * and the listener, and a second call throws IllegalStateException because target is already null.
 */
package com.zaltafen.taoparadise.ui.bonus.beans.personal;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltafen.taoparadise.R;

public class BonusBeansPersonalFragment_ViewBinding implements Unbinder {
  private BonusBeansPersonalFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View btnSeeDetailView;

  @UiThread
  public BonusBeansPersonalFragment_ViewBinding(final BonusBeansPersonalFragment target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerViewTaskWall = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewTaskWall, "field 'mRecyclerViewTaskWall'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mBtnSeeDetail, "field 'mBtnSeeDetail' and method 'onViewClicked'");
    target.mBtnSeeDetail = Utils.castView(view, R.id.mBtnSeeDetail, "field 'mBtnSeeDetail'", TextView.class);
    btnSeeDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mBonusPersonalRule = Utils.findRequiredViewAsType(source, R.id.mBonusPersonalRule, "field 'mBonusPersonalRule'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BonusBeansPersonalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewTaskWall = null;
    target.mBtnSeeDetail = null;
    target.mBonusPersonalRule = null;

    btnSeeDetailView.setOnClickListener(null);
    btnSeeDetailView = null;
  }
}
