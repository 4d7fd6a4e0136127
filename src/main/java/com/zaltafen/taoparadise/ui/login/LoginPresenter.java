/*
 * Drives the one-key login: openLoginPage applies the view's page config to the SDK and then opens
 * the authorization page, whose two callbacks report the open result and the user's action. A
 * returned token is exchanged for a session through UserRepository, and the outcome goes to
 * LoginResultHandler or a toast; other failures go back to the view as an error dialog.
 */
package com.zaltafen.taoparadise.ui.login;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.qualerix.baselibrary.mvp.BasePresenter;
import com.qualerix.commonlibrary.util.JsonUtils;
import com.qualerix.commonlibrary.util.LogUtils;
import com.qualerix.commonlibrary.util.ToastUtils;
import com.zaltafen.taoparadise.bean.LoginRequestBean;
import com.zaltafen.taoparadise.user.UserRepository;

import java.util.Map;

public class LoginPresenter extends BasePresenter<LoginView> {

    private final UserRepository loginModel = new UserRepository();
    @Override
    public void destroy() {
        loginModel.release();
    }

    public void openLoginPage() {
        // The config is applied before the page is opened, so the launch uses it.
        OneKeyLoginManager.getInstance().setAuthThemeConfig(getView().getCJSConfig());
        launchAuthPage();
    }


    /**
     * 拉起授权页
     */
    private void launchAuthPage() {

        // The first listener gets the result of opening the page and the second the user's action
        // on it; 1000 means success in both, as the log text says.
        OneKeyLoginManager.getInstance().openLoginAuth(false, (code, result) -> {

            if (1000 == code) {
                LogUtils.logDebug(tag + "拉起授权页成功： _code==" + code + "   _result==" + result);
            } else {
                LogUtils.logDebug(tag + "拉起授权页失败： _code==" + code + "   _result==" + result);
                // true makes the dialog's dismissal send the user to phone-number login and close
                // the activity.
                getView().showLoginErrorDialog(true);
            }
        }, (code, result) -> {
            if (1011 == code) {
                LogUtils.logDebug(tag + "用户点击授权页返回： _code==" + code + "   _result==" + result);
                // 1011, the back action on the SDK page, closes the activity with no dialog.
                getView().finish();
                return;
            }
            if (1000 == code) {
                // 结果中带有登录 token，不写入日志
                LogUtils.logDebug(tag + "用户点击登录获取token成功： _code==" + code);
                OneKeyLoginManager.getInstance().setLoadingVisibility(false);
                // The result is JSON; a null map or one without "token" ends the flow here, with
                // the loading indicator already hidden.
                Map map = JsonUtils.fromJson(result, Map.class);
                if (map != null) {
                    if (map.containsKey("token")) {
                        // The token is sent as a string, built by concatenation, with the login
                        // type "sy".
                        loginModel.loginWithRequest(new LoginRequestBean("sy", "" + map.get("token")),
                                null, (success, loginBean, response, throwable) -> {
                                    if (success && response != null) {
                                        LoginResultHandler.saveLoginInfo(response.getData());
                                    } else if (!LoginResultHandler.handleLoginError(throwable, loginBean)){
                                        ToastUtils.showToast(throwable.getMessage());
                                    }
                                });
                    }
                }
            } else {
                LogUtils.logDebug(tag + "用户点击登录获取token失败： _code==" + code + "   _result==" + result);
                // false keeps the activity open when the dialog is dismissed.
                getView().showLoginErrorDialog(false);
            }

        });
    }
}
