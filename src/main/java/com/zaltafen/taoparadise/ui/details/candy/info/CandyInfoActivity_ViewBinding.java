/*
 * Binds CandyInfoActivity's views. The constructor looks up each id in the source view, checks its
 * type, stores it in the activity's field, and puts a debouncing click listener on the four
 * clickable views that forwards to onViewClicked. It keeps those four views in its own fields so
 * unbind can remove their listeners, and unbind clears every field it set.
 */
package com.zaltafen.taoparadise.ui.details.candy.info;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltafen.taoparadise.R;

public class CandyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the bindings as already released.
   */
  private CandyInfoActivity target;

  /**
   * Holds the clicked views separately from the activity fields, so unbind can still reach them
   * after nulling the activity's references.
   */
  private View candyAdress;

  private View candyDetails;

  private View btnGiving;

  private View btnExchange;

  @UiThread
  public CandyInfoActivity_ViewBinding(CandyInfoActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw IllegalStateException when the id is absent from the layout, and
    // castView throws when the view is not of the given class. The description string names the
    // field and method in that message.
    target.mCadnyTotal = Utils.findRequiredViewAsType(source, R.id.cadny_total, "field 'mCadnyTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.candy_adress, "field 'mCandyAdress' and method 'onViewClicked'");
    target.mCandyAdress = Utils.castView(view, R.id.candy_adress, "field 'mCandyAdress'", TextView.class);
    candyAdress = view;
    // The debouncing listener drops a click that comes too soon after the previous one, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.candy_details, "field 'mCandyDetails' and method 'onViewClicked'");
    target.mCandyDetails = Utils.castView(view, R.id.candy_details, "field 'mCandyDetails'", LinearLayout.class);
    candyDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", FrameLayout.class);
    target.mTitleCandyAdress = Utils.findRequiredViewAsType(source, R.id.title_candy_adress, "field 'mTitleCandyAdress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_giving, "field 'mBtnGiving' and method 'onViewClicked'");
    target.mBtnGiving = Utils.castView(view, R.id.btn_giving, "field 'mBtnGiving'", Button.class);
    btnGiving = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCandyOutput = Utils.findRequiredViewAsType(source, R.id.candy_output, "field 'mCandyOutput'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_exchange, "field 'mBtnExchange' and method 'onViewClicked'");
    target.mBtnExchange = Utils.castView(view, R.id.btn_exchange, "field 'mBtnExchange'", Button.class);
    btnExchange = view;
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
    CandyInfoActivity target = this.target;
    // A second unbind fails fast instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCadnyTotal = null;
    target.mCandyAdress = null;
    target.mCandyDetails = null;
    target.mContainer = null;
    target.mTitleCandyAdress = null;
    target.mBtnGiving = null;
    target.mCandyOutput = null;
    target.mBtnExchange = null;

    // Listeners are removed before the view references are dropped, so the views no longer hold
    // the anonymous listeners that reference the activity.
    candyAdress.setOnClickListener(null);
    candyAdress = null;
    candyDetails.setOnClickListener(null);
    candyDetails = null;
    btnGiving.setOnClickListener(null);
    btnGiving = null;
    btnExchange.setOnClickListener(null);
    btnExchange = null;
  }
}
