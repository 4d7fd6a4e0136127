/*
 * Shared by the one-key and third-party login flows to turn a login result into app state or a
 * follow-up screen. saveLoginInfo stores a successful result in UserManager; handleLoginError maps
 * three server error codes to routes and tells the caller whether it has dealt with the error.
 */
package com.zaltafen.taoparadise.ui.login;

import android.text.TextUtils;

import com.qualerix.baselibrary.network.ApiException;
import com.zaltafen.taoparadise.bean.LoginBean;
import com.zaltafen.taoparadise.bean.UserInfoBean;
import com.zaltafen.taoparadise.user.UserManager;
import com.zaltafen.taoparadise.ui.schema.RouteNavigator;

public class LoginResultHandler {
    public static boolean handleLoginError(Throwable t, LoginBean loginBean) {
        // Returns true for ApiException codes 9820, 9823 and 9825 even when the needed string is
        // empty, so the caller shows no message; code 9823 with an empty auth opens nothing and
        // still returns true. Any other code, another exception type or a null throwable returns
        // false.
        if (t != null && t instanceof ApiException) {
            int code = ((ApiException) t).getCode();
            if (code == 9820) {
                String wxCode = loginBean.getWxCode();
                if (!TextUtils.isEmpty(wxCode)) {
                    RouteNavigator.openPhoneBinding(wxCode);
                }
                return true;
            } else if (code == 9823) {
                String auth = loginBean.getAuth();
                if (!TextUtils.isEmpty(auth)) {
                    RouteNavigator.openInvitation(auth);
                }
                return true;
            } else if (code == 9825) {
                String authMobile = loginBean.getAuth();
                if (!TextUtils.isEmpty(authMobile)) {
                    RouteNavigator.openWechatBinding(authMobile);
                }
                return true;
            }
        }
        return false;
    }

    public static void saveLoginInfo(LoginBean loginBean) {
        if (loginBean != null) {
            UserInfoBean userInfoBean = loginBean.getUserInfoBean();
            if (userInfoBean == null) {
                // A missing user object is replaced by an empty one, so setUserInfo and
                // getSecretKey below never get null.
                userInfoBean = new UserInfoBean();
            }
            UserManager.getInstance().setUserInfo(userInfoBean);
            UserManager.getInstance().setSecretKey(userInfoBean.getSecretKey());
            String auth = loginBean.getAuth();
            // The session login runs only with a non-empty auth, after the user info and secret
            // key are in place.
            if (!TextUtils.isEmpty(auth)) {
                UserManager.getInstance()
                           .login(auth);
            }
        }
    }
}
