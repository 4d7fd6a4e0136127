/*
 * Receives results from ShareManager for WechatBindingActivity. The field activity is the binding
 * screen, while the activity parameter of each method is the one the share manager passes in,
 * finished at the end when not null.
 */
package com.zaltafen.taoparadise.ui.login;

import android.app.Activity;

import com.zaltafen.taoparadise.share.ShareCallback;

class WechatShareCallback implements ShareCallback {
    final WechatBindingActivity activity;

    WechatShareCallback(WechatBindingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShareResult(Activity activity, int channel, String faultReason) {
        this.activity.faultDialog(faultReason);
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void onLoginResult(Activity activity, int channel, String code) {
        // The screen's auth, the tag "wechat" and the returned code are sent together; success
        // saves the session, and other errors go to LoginResultHandler and then to a dialog.
        this.activity.mThridLoginModel
                .login(this.activity.mAuth, "wechat", code,
                        (success, loginBean, response, throwable) -> {
                            if (success && response != null) {
                                LoginResultHandler.saveLoginInfo(response.getData());
                            } else if (!LoginResultHandler.handleLoginError(throwable, loginBean)){
                                this.activity.faultDialog(
                                        throwable.getMessage());
                            }
                            if (activity != null) {
                                activity.finish();
                            }
                        });
    }
}
