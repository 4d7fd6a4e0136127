/*
 * Binds the five views that MemberManagementActivity marks with @BindView, looking each one up by
 * id in the given root view and casting it to the field's type. On unbind it nulls them again so
 * the activity no longer holds the views.
 */
package com.zaltafen.taoparadise.ui.message.member_management;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltafen.taoparadise.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MemberManagementActivity_ViewBinding implements Unbinder {
  private MemberManagementActivity target;

  @UiThread
  public MemberManagementActivity_ViewBinding(MemberManagementActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so a layout change
    // fails at bind time rather than later.
    target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'mIvHeader'", CircleImageView.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mTvDisableWords = Utils.findRequiredViewAsType(source, R.id.tv_disable_words, "field 'mTvDisableWords'", TextView.class);
    target.mLayoutChat = Utils.findRequiredViewAsType(source, R.id.layout_chat, "field 'mLayoutChat'", LinearLayout.class);
    target.mBtnForbidden = Utils.findRequiredViewAsType(source, R.id.btn_forbidden, "field 'mBtnForbidden'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberManagementActivity target = this.target;
    // A second unbind throws because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHeader = null;
    target.mTvNickname = null;
    target.mTvDisableWords = null;
    target.mLayoutChat = null;
    target.mBtnForbidden = null;
  }
}
