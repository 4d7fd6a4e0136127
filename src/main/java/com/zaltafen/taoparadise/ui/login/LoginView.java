/*
 * Callbacks LoginPresenter makes into LoginActivity; finish is met by the activity's own finish
 * method.
 */
package com.zaltafen.taoparadise.ui.login;

import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.qualerix.baselibrary.mvp.MvpView;

interface LoginView extends MvpView {
    /**
     * 关闭页面
     */
    void finish();

    /**
     * 闪验的配置项
     */
    ShanYanUIConfig getCJSConfig();

    /**
     * 登录失败弹窗提示
     */
    void showLoginErrorDialog(boolean needFinish);
}
