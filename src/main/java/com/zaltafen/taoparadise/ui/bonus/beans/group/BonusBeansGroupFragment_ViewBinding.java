/*
 * Binds the friends tab's tips text and invite button and routes invite clicks to onViewClicked
 * through a debouncing listener. unbind clears both fields and the listener, and throws if called
 * a second time.
 */
package com.zaltafen.taoparadise.ui.bonus.beans.group;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltafen.taoparadise.R;

public class BonusBeansGroupFragment_ViewBinding implements Unbinder {
  private BonusBeansGroupFragment target;

  private View inviteClickView;

  @UiThread
  public BonusBeansGroupFragment_ViewBinding(final BonusBeansGroupFragment target, View source) {
    this.target = target;

    target.mFriendTips = Utils.findRequiredViewAsType(source, R.id.bonus_beans_group_friend_tips, "field 'mFriendTips'", TextView.class);
    View view;
    // The same view fills mBtnInvite and receives the click, so hiding mBtnInvite also hides the
    // click target.
    view = Utils.findRequiredView(source, R.id.bonus_beans_group_invite_friend, "field 'mBtnInvite' and method 'onViewClicked'");
    target.mBtnInvite = view;
    inviteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BonusBeansGroupFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFriendTips = null;
    target.mBtnInvite = null;

    inviteClickView.setOnClickListener(null);
    inviteClickView = null;
  }
}
