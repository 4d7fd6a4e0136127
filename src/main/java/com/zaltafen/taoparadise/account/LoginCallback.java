/*
 * Receives the TUIKit.login outcome for AccountManager.login, stores it in the owner's loggedIn
 * flag, then tells the listener if one was given and its activity is alive. The first flag is true
 * both ways, since login creates this callback only for a logged-in app user.
 */
package com.zaltafen.taoparadise.account;

import androidx.fragment.app.FragmentActivity;

import com.qualerix.commonlibrary.util.ActivityUtils;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

class LoginCallback implements IUIKitCallBack {
    final AccountManager owner;
    final AccountManager.LoginListener listener;
    final FragmentActivity activity;

    LoginCallback(AccountManager owner, AccountManager.LoginListener listener, FragmentActivity activity) {
        this.owner = owner;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onError(String module, int errCode, String errMsg) {
        // The error code and message are dropped.
        owner.loggedIn = false;
        if (listener != null && ActivityUtils.isActivityAlive(activity)) {
            listener.onLoginResult(true, false);
        }
    }

    @Override
    public void onSuccess(Object data) {
        owner.loggedIn = true;
        if (listener != null && ActivityUtils.isActivityAlive(activity)) {
            listener.onLoginResult(true, true);
        }
    }
}
