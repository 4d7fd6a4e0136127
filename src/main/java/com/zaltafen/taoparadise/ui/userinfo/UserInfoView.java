/*
 * Lists what UserInfoPresenter calls on its screen: one setter per profile row, a toast for error
 * messages, and the Context used for compression and the image picker.
 */
package com.zaltafen.taoparadise.ui.userinfo;

import android.content.Context;

import com.qualerix.baselibrary.mvp.MvpView;

public interface UserInfoView extends MvpView {
    void setHead(String headUrl);

    void setNickName(String nickName);

    void setWechatCode(String wechatCode);

    void setPhonNum(String phonNum);

    void showToast(String msg);

    Context getContext();

    void setLever(String lever);

    void setCredit(String credit);

    void setAlipay(String alipayCode);

    void setTaobao(String taobaoCode);
}
