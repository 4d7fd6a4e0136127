package com.zaltafen.taoparadise.ui.give.detail;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.c.c_2;

import com.lordara.readsdk.R;

/**
 * Sets every bound view field of the activity from the root view by id, and nulls them again in
 * unbind.
 */
public class GivingDetailActivity_ViewBinding implements Unbinder {
  private GivingDetailActivity target;

  /**
   * Must run on the UI thread. Every id has to exist in the layout from getLayoutRes. The divider
   * and red dot are plain View, so no class is passed for them.
   */
  @UiThread
  public GivingDetailActivity_ViewBinding(GivingDetailActivity target, View source) {
    this.target = target;

    target.mTvCount = c_2.c(source, R.id.tvCount, "field 'mTvCount'", TextView.class);
    target.mTvTime = c_2.c(source, R.id.tvTime, "field 'mTvTime'", TextView.class);
    target.mTvAddress = c_2.c(source, R.id.tvAddress, "field 'mTvAddress'", TextView.class);
    target.mTvName = c_2.c(source, R.id.tvName, "field 'mTvName'", TextView.class);
    target.mTvGiving = c_2.c(source, R.id.tvGiving, "field 'mTvGiving'", TextView.class);
    target.mTvState = c_2.c(source, R.id.tvState, "field 'mTvState'", TextView.class);
    target.mBtnCancelGiving = c_2.c(source, R.id.btnCancelGiving, "field 'mBtnCancelGiving'", Button.class);
    target.mBtnSureGiving = c_2.c(source, R.id.btnSureGiving, "field 'mBtnSureGiving'", Button.class);
    target.mLayoutGiver = c_2.c(source, R.id.layoutGiver, "field 'mLayoutGiver'", LinearLayout.class);
    target.mBtnAppeal = c_2.c(source, R.id.btnAppeal, "field 'mBtnAppeal'", Button.class);
    target.mTvAppealTime = c_2.c(source, R.id.tvAppealTime, "field 'mTvAppealTime'", TextView.class);
    target.mLayoutReceiver = c_2.c(source, R.id.layoutReceiver, "field 'mLayoutReceiver'", LinearLayout.class);
    target.mTvPhoneNumber = c_2.c(source, R.id.tvPhoneNumber, "field 'mTvPhoneNumber'", TextView.class);
    target.mLayoutPhoneNumber = c_2.c(source, R.id.layoutPhoneNumber, "field 'mLayoutPhoneNumber'", LinearLayout.class);
    target.mDividerPhoneNumber = c_2.b(source, R.id.divider, "field 'mDividerPhoneNumber'");
    target.mViewRedDot = c_2.b(source, R.id.view_red_dot, "field 'mViewRedDot'");
    target.mLayoutChat = c_2.c(source, R.id.layoutChat, "field 'mLayoutChat'", LinearLayout.class);
    target.mTvTips = c_2.c(source, R.id.tvTips, "field 'mTvTips'", TextView.class);
    target.mTvDestroyNum = c_2.c(source, R.id.tvDestroyNum, "field 'mTvDestroyNum'", TextView.class);
    target.mTvTotalNum = c_2.c(source, R.id.tvTotalNum, "field 'mTvTotalNum'", TextView.class);
    target.mLayoutDestroy = c_2.c(source, R.id.layoutDestroy, "field 'mLayoutDestroy'", LinearLayout.class);
  }

  /**
   * Clearing target first makes a second call throw instead of nulling the fields twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    GivingDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this every view field is null, so any callback that runs later and uses these fields
    // will fail.
    target.mTvCount = null;
    target.mTvTime = null;
    target.mTvAddress = null;
    target.mTvName = null;
    target.mTvGiving = null;
    target.mTvState = null;
    target.mBtnCancelGiving = null;
    target.mBtnSureGiving = null;
    target.mLayoutGiver = null;
    target.mBtnAppeal = null;
    target.mTvAppealTime = null;
    target.mLayoutReceiver = null;
    target.mTvPhoneNumber = null;
    target.mLayoutPhoneNumber = null;
    target.mDividerPhoneNumber = null;
    target.mViewRedDot = null;
    target.mLayoutChat = null;
    target.mTvTips = null;
    target.mTvDestroyNum = null;
    target.mTvTotalNum = null;
    target.mLayoutDestroy = null;
  }
}
