package com.zaltafen.taoparadise.api.setting;

import com.qualerix.commonlibrary.rx.Disposer;
import com.zaltafen.taoparadise.config.BaseService;
import com.zaltafen.taoparadise.api.ApiClient;
import com.zaltafen.taoparadise.api.CallbackResponseHandler;
import com.qualerix.baselibrary.network.ResultCallback;

import d.a.x;

public class SettingApiImpl extends BaseService implements SettingApi{

    /**
     * userId is passed on unchanged, and the default handler leaves error display to
     * CallbackResponseHandler.
     */
    @Override
    public void performAction(String userId, ResultCallback<Object> callback) {
        x observable = ApiClient.getInstance().getApiService().performAction(userId);
        observable = observable.d(Disposer::applySchedulers);
        CallbackResponseHandler<Object> callbackResponseHandler = new CallbackResponseHandler<>(callback);
        observable.k(callbackResponseHandler);
        api.add((d.a.c0.b_2) callbackResponseHandler);
    }

    /**
     * This differs from performAction only in the service method and the Boolean result type.
     */
    @Override
    public void checkFlag(String userId, ResultCallback<Boolean> callback) {
        x observable = ApiClient.getInstance().getApiService().checkFlag(userId);
        observable = observable.d(Disposer::applySchedulers);
        CallbackResponseHandler<Boolean> callbackResponseHandler = new CallbackResponseHandler<>(callback);
        observable.k(callbackResponseHandler);
        api.add((d.a.c0.b_2) callbackResponseHandler);
    }
}
