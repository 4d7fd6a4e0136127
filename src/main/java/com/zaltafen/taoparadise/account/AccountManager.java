/*
 * Runs the chat login for the current app user and skips it while already logged in. If not yet
 * logged in, login gets a string from AccountServiceImpl.getUserProfile and passes it with the
 * user's id to TUIKit.login. LoginCallback then sets the shared loggedIn flag. Listeners hear back
 * only while their activity is alive.
 */
package com.zaltafen.taoparadise.account;

import androidx.fragment.app.FragmentActivity;

import com.qualerix.commonlibrary.util.ActivityUtils;
import com.zaltafen.taoparadise.user.UserManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.TUIKit;

public class AccountManager {
    private static class InstanceHolder {
        private static final AccountManager instance = new AccountManager();
    }

    public static AccountManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Package-private so LoginCallback can write it. It is true only after a TUIKit login
     * succeeds, and logout or a failed login clears it.
     */
    boolean loggedIn;

    private AccountManager() {
    }

    private AccountServiceImpl service = new AccountServiceImpl();

    public void login(FragmentActivity activity, LoginListener listener) {
        if (loggedIn) {
            if (listener != null && ActivityUtils.isActivityAlive(activity)) {
                listener.onLoginResult(true, true);
            }
        } else {
            if (UserManager.getInstance().isLoggedIn()) {
                service.getUserProfile((success, data, response, error) -> {
                    if (success && data != null) {
                        TUIKit.login(UserManager.getInstance().getUserInfo().getId(), data, new LoginCallback(this, listener, activity));
                    } else {
                        if (listener != null && ActivityUtils.isActivityAlive(activity)) {
                            listener.onLoginResult(true, false);
                        }
                    }
                });
            } else {
                if (listener != null && ActivityUtils.isActivityAlive(activity)) {
                    listener.onLoginResult(false, false);
                }
            }
        }
    }

    public void logout() {
        if (loggedIn) {
            TIMManager.getInstance().logout(null);
            loggedIn = false;
        }
    }

    /**
     * The first flag says an app user is logged in and the second says the chat login is done, so
     * results are (true, true), (true, false) or (false, false).
     */
    public interface LoginListener {
        void onLoginResult(boolean isLoggedIn, boolean isLoggedIn2);
    }
}
