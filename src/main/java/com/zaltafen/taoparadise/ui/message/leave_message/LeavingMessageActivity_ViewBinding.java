/*
 * Binds the three views that LeavingMessageActivity marks with @BindView by looking each one up by
 * id in the given root and casting it, then clears those fields again on unbind.
 */
package com.zaltafen.taoparadise.ui.message.leave_message;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualerix.commonlibrary.widget.ClearEditText;
import com.zaltafen.taoparadise.R;

public class LeavingMessageActivity_ViewBinding implements Unbinder {
  private LeavingMessageActivity target;

  @UiThread
  public LeavingMessageActivity_ViewBinding(LeavingMessageActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes ButterKnife throw here, naming the field in
    // the message.
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    target.mTvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'mTvSure'", TextView.class);
    target.mEtMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'mEtMessage'", ClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeavingMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind call throw instead of silently repeating.
    this.target = null;

    target.mTvCancel = null;
    target.mTvSure = null;
    target.mEtMessage = null;
  }
}
