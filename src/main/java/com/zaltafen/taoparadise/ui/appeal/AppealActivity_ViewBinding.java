/*
 * Binds AppealActivity's seven view fields to the views with the matching ids under the given
 * root, and clears them again on unbind. Each lookup fails with an error naming the field if the
 * view is missing or of another type.
 */
package com.zaltafen.taoparadise.ui.appeal;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltafen.taoparadise.R;

public class AppealActivity_ViewBinding implements Unbinder {
  private AppealActivity target;

  @UiThread
  public AppealActivity_ViewBinding(AppealActivity target, View source) {
    this.target = target;

    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mEtWechat = Utils.findRequiredViewAsType(source, R.id.et_wechat, "field 'mEtWechat'", EditText.class);
    target.mTvWordNumber = Utils.findRequiredViewAsType(source, R.id.tv_word_number, "field 'mTvWordNumber'", TextView.class);
    target.mEtAppealReason = Utils.findRequiredViewAsType(source, R.id.et_appeal_reason, "field 'mEtAppealReason'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppealActivity target = this.target;
    // Bindings can be cleared only once; a second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity reference is dropped first, so this binding no longer holds the activity.
    this.target = null;

    target.mTvAddress = null;
    target.mEtWechat = null;
    target.mTvWordNumber = null;
    target.mEtAppealReason = null;
    target.mRecyclerView = null;
    target.mBtnSubmit = null;
    target.mScrollView = null;
  }
}
