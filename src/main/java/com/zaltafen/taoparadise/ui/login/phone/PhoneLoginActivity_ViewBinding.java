/*
 * Binds PhoneLoginActivity's four input and button views into its fields, and wires three text
 * views to onViewClicked through debounced listeners. The text views are kept so unbind can detach
 * their listeners. unbind clears everything and may run only once.
 */
package com.zaltafen.taoparadise.ui.login.phone;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualerix.commonlibrary.widget.ClearEditText;
import com.qualerix.commonlibrary.widget.LoadingButton;
import com.lordara.readsdk.R;

public class PhoneLoginActivity_ViewBinding implements Unbinder {
  private PhoneLoginActivity target;

  /**
   * Kept only so unbind can remove the click listener; the same holds for the next two fields.
   */
  private View noPhoneView;

  private View privacyPolicyView;

  private View agreementView;

  @UiThread
  public PhoneLoginActivity_ViewBinding(final PhoneLoginActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field or method, if the id is missing or the view is of
    // another type. A layout mismatch therefore fails at bind time.
    target.mEtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'mEtPhoneNumber'", ClearEditText.class);
    target.mEtVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'mEtVerifyCode'", ClearEditText.class);
    target.mBtnGetCode = Utils.findRequiredViewAsType(source, R.id.btn_get_code, "field 'mBtnGetCode'", Button.class);
    target.mBtnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'mBtnLogin'", LoadingButton.class);
    view = Utils.findRequiredView(source, R.id.tv_no_phone, "method 'onViewClicked'");
    noPhoneView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the first,
    // so a quick double tap opens one page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_use_privacy_policy, "method 'onViewClicked'");
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_use_agreement, "method 'onViewClicked'");
    agreementView = view;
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
    PhoneLoginActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes a second call throw.
    this.target = null;

    target.mEtPhoneNumber = null;
    target.mEtVerifyCode = null;
    target.mBtnGetCode = null;
    target.mBtnLogin = null;

    // Removing the listeners stops them from calling back into the activity after unbind.
    noPhoneView.setOnClickListener(null);
    noPhoneView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
  }
}
