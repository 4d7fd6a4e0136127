/*
 * Connects the activity's view fields to its inflated layout and later releases them. The
 * constructor looks up each id under source; findRequiredViewAsType also casts to the field's
 * class, and either lookup throws, naming the field through its description string, when the view
 * is missing or has the wrong type. unbind drops the target reference first, so a second call
 * fails with IllegalStateException, and then nulls every field so that the activity holds no
 * views.
 */
package com.zaltafen.taoparadise.ui.give.detail;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordara.readsdk.R;

public class GivingDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses it as its already-cleared flag.
   */
  private GivingDetailActivity target;

  @UiThread
  public GivingDetailActivity_ViewBinding(GivingDetailActivity target, View source) {
    this.target = target;

    // Every lookup searches under source, the root passed in, and must succeed, because none of
    // these bindings is optional.
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'mTvCount'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'mTvTime'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'mTvAddress'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'mTvName'", TextView.class);
    target.mTvGiving = Utils.findRequiredViewAsType(source, R.id.tvGiving, "field 'mTvGiving'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'mTvState'", TextView.class);
    target.mBtnCancelGiving = Utils.findRequiredViewAsType(source, R.id.btnCancelGiving, "field 'mBtnCancelGiving'", Button.class);
    target.mBtnSureGiving = Utils.findRequiredViewAsType(source, R.id.btnSureGiving, "field 'mBtnSureGiving'", Button.class);
    target.mLayoutGiver = Utils.findRequiredViewAsType(source, R.id.layoutGiver, "field 'mLayoutGiver'", LinearLayout.class);
    target.mBtnAppeal = Utils.findRequiredViewAsType(source, R.id.btnAppeal, "field 'mBtnAppeal'", Button.class);
    target.mTvAppealTime = Utils.findRequiredViewAsType(source, R.id.tvAppealTime, "field 'mTvAppealTime'", TextView.class);
    target.mLayoutReceiver = Utils.findRequiredViewAsType(source, R.id.layoutReceiver, "field 'mLayoutReceiver'", LinearLayout.class);
    target.mTvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tvPhoneNumber, "field 'mTvPhoneNumber'", TextView.class);
    target.mLayoutPhoneNumber = Utils.findRequiredViewAsType(source, R.id.layoutPhoneNumber, "field 'mLayoutPhoneNumber'", LinearLayout.class);
    // The divider and the red dot are plain View fields, so they use findRequiredView with no
    // cast.
    target.mDividerPhoneNumber = Utils.findRequiredView(source, R.id.divider, "field 'mDividerPhoneNumber'");
    target.mViewRedDot = Utils.findRequiredView(source, R.id.view_red_dot, "field 'mViewRedDot'");
    target.mLayoutChat = Utils.findRequiredViewAsType(source, R.id.layoutChat, "field 'mLayoutChat'", LinearLayout.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'mTvTips'", TextView.class);
    target.mTvDestroyNum = Utils.findRequiredViewAsType(source, R.id.tvDestroyNum, "field 'mTvDestroyNum'", TextView.class);
    target.mTvTotalNum = Utils.findRequiredViewAsType(source, R.id.tvTotalNum, "field 'mTvTotalNum'", TextView.class);
    target.mLayoutDestroy = Utils.findRequiredViewAsType(source, R.id.layoutDestroy, "field 'mLayoutDestroy'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GivingDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind call hits the check above.
    this.target = null;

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
