/*
 * Sends the platform login request and reports the LoginBean to the caller's callback. The request
 * is composed with Disposer::applySingle, wrapped in a CallbackResponseHandler and added to the
 * inherited api container, which holds its subscription.
 */
package com.zaltafen.taoparadise.login;

import com.qualerix.baselibrary.network.ApiException;
import com.qualerix.baselibrary.network.ResultCallback;
import com.qualerix.commonlibrary.rx.Disposer;
import com.zaltafen.taoparadise.api.ApiClient;
import com.zaltafen.taoparadise.api.CallbackResponseHandler;
import com.zaltafen.taoparadise.bean.LoginBean;
import com.zaltafen.taoparadise.service.ApiService;
import com.zaltafen.taoparadise.config.BaseService;

import java.util.HashMap;

/**
 * 我的 - 登录相关接口实现
 */
public class LoginApiImpl extends BaseService implements ApiService {

    /**
     * 登录
     */
    public void login(String name, String pass, String code, ResultCallback<LoginBean> callback) {
        // Only the code travels in this map; name and pass go to loginPlatform as separate
        // arguments.
        HashMap<String, Object> params = new HashMap<>();
        params.put("code", code);
        api.add(ApiClient.getInstance().getApiService().loginPlatform(name, pass, params).compose(Disposer::applySingle)
            .subscribeWith(new CallbackResponseHandler<LoginBean>(callback){
                @Override
                protected boolean shouldShowError(ApiException result) {
                    // Returns false for every ApiException, overriding the handler's default for
                    // login errors.
                    return false;
                }
            }));
    }
}
