/*
 * Connects UserInfoActivity's annotated fields and its click handler to the views of the inflated
 * layout, and undoes that link in unbind. The constructor looks up every required view by id and
 * casts it into the matching activity field. For five clickable rows it also installs a debouncing
 * listener that calls onViewClicked. Those five views are kept in this object's own fields,
 * because unbind needs them to remove the listeners after the activity's fields have been cleared.
 * unbind may run only once per binding.
 */
package com.zaltafen.taoparadise.ui.userinfo;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualerix.commonlibrary.widget.SettingView;
import com.lordara.readsdk.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private UserInfoActivity target;

  /**
   * Kept so unbind can detach its click listener.
   */
  private View headView;

  private View nicknameView;

  private View wechatView;

  private View leverView;

  private View creditView;

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the source, and the description string
    // names the field and method in the error message.
    view = Utils.findRequiredView(source, R.id.userinfo_update_head, "field 'mUserinfoUpdateHead' and method 'onViewClicked'");
    target.mUserinfoUpdateHead = Utils.castView(view, R.id.userinfo_update_head, "field 'mUserinfoUpdateHead'", SettingView.class);
    headView = view;
    // The debouncing listener drops a click that arrives before the reset posted after the
    // previous click has run, so a quick double tap does not open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.userinfo_update_nickname, "field 'mUserinfoUpdateNickname' and method 'onViewClicked'");
    target.mUserinfoUpdateNickname = Utils.castView(view, R.id.userinfo_update_nickname, "field 'mUserinfoUpdateNickname'", SettingView.class);
    nicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.userinfo_wechat, "field 'mUserinfoWechat' and method 'onViewClicked'");
    target.mUserinfoWechat = Utils.castView(view, R.id.userinfo_wechat, "field 'mUserinfoWechat'", SettingView.class);
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Rows without click handling are fetched and cast in one step with findRequiredViewAsType.
    target.mUserinfoPhone = Utils.findRequiredViewAsType(source, R.id.userinfo_phone, "field 'mUserinfoPhone'", SettingView.class);
    view = Utils.findRequiredView(source, R.id.userinfo_item_user_lever, "field 'mUserinfoItemUserLever' and method 'onViewClicked'");
    target.mUserinfoItemUserLever = Utils.castView(view, R.id.userinfo_item_user_lever, "field 'mUserinfoItemUserLever'", SettingView.class);
    leverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.userinfo_item_user_credit, "field 'mUserinfoItemUserCredit' and method 'onViewClicked'");
    target.mUserinfoItemUserCredit = Utils.castView(view, R.id.userinfo_item_user_credit, "field 'mUserinfoItemUserCredit'", SettingView.class);
    creditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mUserinfoAlipay = Utils.findRequiredViewAsType(source, R.id.userinfo_alipay, "field 'mUserinfoAlipay'", SettingView.class);
    target.mUserinfoWechatLayout = Utils.findRequiredViewAsType(source, R.id.userinfo_wechat_layout, "field 'mUserinfoWechatLayout'", LinearLayout.class);
    target.mUserinfoAlipayLayout = Utils.findRequiredViewAsType(source, R.id.userinfo_alipay_layout, "field 'mUserinfoAlipayLayout'", LinearLayout.class);
    target.mUserinfoTaobao = Utils.findRequiredViewAsType(source, R.id.userinfo_taobao, "field 'mUserinfoTaobao'", SettingView.class);
    target.mUserinfoTaobaoLayout = Utils.findRequiredViewAsType(source, R.id.userinfo_taobao_layout, "field 'mUserinfoTaobaoLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that this binding no longer references the activity.
    this.target = null;

    target.mUserinfoUpdateHead = null;
    target.mUserinfoUpdateNickname = null;
    target.mUserinfoWechat = null;
    target.mUserinfoPhone = null;
    target.mUserinfoItemUserLever = null;
    target.mUserinfoItemUserCredit = null;
    target.mUserinfoAlipay = null;
    target.mUserinfoWechatLayout = null;
    target.mUserinfoAlipayLayout = null;
    target.mUserinfoTaobao = null;
    target.mUserinfoTaobaoLayout = null;

    // The anonymous listeners capture the activity, so removing them stops the views from holding
    // it.
    headView.setOnClickListener(null);
    headView = null;
    nicknameView.setOnClickListener(null);
    nicknameView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
    leverView.setOnClickListener(null);
    leverView = null;
    creditView.setOnClickListener(null);
    creditView = null;
  }
}
