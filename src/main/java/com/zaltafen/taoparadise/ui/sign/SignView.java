/*
 * Callbacks SignPresenter uses to update the check-in screen: close it, fill the list along with
 * the reminder flag, report a check-in result, and set the reminder icon with an optional toast.
 */
package com.zaltafen.taoparadise.ui.sign;

import com.qualerix.baselibrary.mvp.MvpView;
import com.zaltafen.taoparadise.bean.SignConfigBean;

import java.util.List;

public interface SignView extends MvpView {
    void finish();
    void handleSignList(List<SignConfigBean.SignConfigItemBean> data,boolean needNotify);
    void handleSignResult(boolean isSuccess,int powerGain,int checkedDays,String errMsg,Throwable error);
    void switchSignPushIcon(boolean isShow,boolean needNotify);
}
