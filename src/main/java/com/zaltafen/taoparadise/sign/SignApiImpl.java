/*
 * Sends the sign requests: the sign configuration, the sign-in itself and the sign reminder
 * switch. Each is composed with Disposer::applySingle, handed to a CallbackResponseHandler around
 * the caller's callback and added to api, which release clears.
 */
package com.zaltafen.taoparadise.sign;

import com.qualerix.baselibrary.network.ResultCallback;
import com.qualerix.commonlibrary.rx.Disposer;
import com.zaltafen.taoparadise.api.ApiClient;
import com.zaltafen.taoparadise.api.CallbackResponseHandler;
import com.zaltafen.taoparadise.bean.SignConfigBean;
import com.zaltafen.taoparadise.service.ApiService;
import com.zaltafen.taoparadise.config.BaseService;

import java.util.HashMap;
import java.util.Map;

/**
 * 签到接口实现
 */
public class SignApiImpl extends BaseService implements ApiService {

    /**
     * 签到配置
     */
    public void getSignConfig(ResultCallback<SignConfigBean> callback) {
        api.add(ApiClient.getInstance().getApiService().getSignConfig().compose(Disposer::applySingle)
                .subscribeWith(new CallbackResponseHandler<>(callback)));
    }

    /**
     * Signs in for today (POST /biz/task/sign); the reply holds the days in a row and the power.
     */
    public void getSignInfo(ResultCallback<Map<String, Object>> callback) {
        // The reply is an untyped Map, so callers read the days and the power by key.
        api.add(ApiClient.getInstance().getApiService().signIn().compose(Disposer::applySingle)
                .subscribeWith(new CallbackResponseHandler<>(callback)));
    }

    /**
     * 设置签到提醒
     */
    public void setSignNotify(boolean turnOn, ResultCallback<Boolean> callback) {
        Map<String, Object> notify = new HashMap<>();
        // notifyType is fixed to sign, so this call changes only the sign reminder; turnOn carries
        // the new state.
        notify.put("notifyType", "sign");
        notify.put("turnOn", turnOn);
        api.add(ApiClient.getInstance().getApiService().setNotifySetting(notify).compose(Disposer::applySingle)
                .subscribeWith(new CallbackResponseHandler<>(callback)));
    }

    @Override
    public void release() {
        // All three requests above were added to api, so clearing it here ties their subscriptions
        // to this object's release.
        api.clear();
    }
}
