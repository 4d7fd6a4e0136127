/*
 * Declares account requests that answer through a ResultCallback; the two that take an activity
 * tie their request to it in AccountServiceImpl.
 */
package com.zaltafen.taoparadise.account;

import androidx.fragment.app.FragmentActivity;

import com.qualerix.baselibrary.network.ResultCallback;
import com.zaltafen.taoparadise.bean.ForbiddenInfoBean;
import com.zaltafen.taoparadise.service.ApiService;

public interface AccountService extends ApiService {
    void bindAccount(FragmentActivity activity, String chaCode, String phone, boolean isSmsLogin, ResultCallback<Object> callback);

    void getForbiddenInfo(FragmentActivity activity, String phone, String deviceCode,
                          ResultCallback<ForbiddenInfoBean> callback);
    /**
     * AccountServiceImpl names this argument phone and sends it to isGroupOwner.
     */
    void checkPhoneBound(String deviceCode,
                         ResultCallback<Boolean> callback);
}
