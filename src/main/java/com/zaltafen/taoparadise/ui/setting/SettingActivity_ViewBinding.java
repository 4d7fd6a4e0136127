/*
 * ButterKnife binder for SettingActivity. The constructor finds each required view in source,
 * casts it into the activity's fields, and installs debouncing click listeners that all call
 * onViewClicked. Each clickable view is also kept in its own field so that unbind can detach its
 * listener later. unbind clears the activity's fields and listeners once and fails on a second
 * call.
 */
package com.zaltafen.taoparadise.ui.setting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualerix.commonlibrary.widget.SettingView;
import com.zaltafen.taoparadise.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to detect a repeated call.
   */
  private SettingActivity target;

  /**
   * Clickable views kept only so that unbind can remove their listeners; the names are used as
   * they stand.
   */
  private View view2131297557;

  private View view2131297555;

  private View view2131297558;

  private View view2131297556;

  private View view2131297553;

  private View view2131296471;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this message when the id is missing from the layout, naming the
    // field and method that needed it.
    view = Utils.findRequiredView(source, R.id.setting_safety_pwd, "field 'mSettingSafetyPwd' and method 'onViewClicked'");
    target.mSettingSafetyPwd = Utils.castView(view, R.id.setting_safety_pwd, "field 'mSettingSafetyPwd'", SettingView.class);
    view2131297557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Clear cache is bound as a field only, with no click listener, because its clicks are handled
    // by RxBinding in SettingActivity.onCreate.
    target.mSettingClearCache = Utils.findRequiredViewAsType(source, R.id.setting_clear_cache, "field 'mSettingClearCache'", SettingView.class);
    view = Utils.findRequiredView(source, R.id.setting_message_pull, "field 'mSettingMessagePull' and method 'onViewClicked'");
    target.mSettingMessagePull = Utils.castView(view, R.id.setting_message_pull, "field 'mSettingMessagePull'", SettingView.class);
    view2131297555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_user_protocol, "field 'mSettingUserProtocol' and method 'onViewClicked'");
    target.mSettingUserProtocol = Utils.castView(view, R.id.setting_user_protocol, "field 'mSettingUserProtocol'", SettingView.class);
    view2131297558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_privacy_policy, "field 'mSettingPrivacyPolicy' and method 'onViewClicked'");
    target.mSettingPrivacyPolicy = Utils.castView(view, R.id.setting_privacy_policy, "field 'mSettingPrivacyPolicy'", SettingView.class);
    view2131297556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_account_cancellation, "field 'mSettingAccountCancellation' and method 'onViewClicked'");
    target.mSettingAccountCancellation = Utils.castView(view, R.id.setting_account_cancellation, "field 'mSettingAccountCancellation'", SettingView.class);
    view2131297553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Logout gets a click listener but no field, since the activity declares none for it.
    view = Utils.findRequiredView(source, R.id.setting_logout, "method 'onViewClicked'");
    view2131296471 = view;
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
    SettingActivity target = this.target;
    // A second unbind throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSettingSafetyPwd = null;
    target.mSettingClearCache = null;
    target.mSettingMessagePull = null;
    target.mSettingUserProtocol = null;
    target.mSettingPrivacyPolicy = null;
    target.mSettingAccountCancellation = null;

    // Listeners are removed so the views no longer hold a reference back to the activity.
    view2131297557.setOnClickListener(null);
    view2131297557 = null;
    view2131297555.setOnClickListener(null);
    view2131297555 = null;
    view2131297558.setOnClickListener(null);
    view2131297558 = null;
    view2131297556.setOnClickListener(null);
    view2131297556 = null;
    view2131297553.setOnClickListener(null);
    view2131297553 = null;
    view2131296471.setOnClickListener(null);
    view2131296471 = null;
  }
}
