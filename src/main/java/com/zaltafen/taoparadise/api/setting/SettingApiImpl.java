/*
 * Implements SettingApi by sending the service's doVideoAddTask and checkVideoAdd requests for the
 * given user. Each request is wrapped in a CallbackResponseHandler that passes the result to the
 * callback and is registered in the inherited api container.
 */
package com.zaltafen.taoparadise.api.setting;

import com.qualerix.commonlibrary.rx.Disposer;
import com.zaltafen.taoparadise.config.BaseService;
import com.zaltafen.taoparadise.api.ApiClient;
import com.zaltafen.taoparadise.api.CallbackResponseHandler;
import com.qualerix.baselibrary.network.ResultCallback;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

public class SettingApiImpl extends BaseService implements SettingApi{

    @Override
    public void performAction(String userId, ResultCallback<Object> callback) {
        // performAction sends doVideoAddTask; the callback is typed Object, so no particular bean
        // type is required of the result.
        Single observable = ApiClient.getInstance().getApiService().doVideoAddTask(userId);
        observable = observable.compose(Disposer::applySchedulers);
        CallbackResponseHandler<Object> callbackResponseHandler = new CallbackResponseHandler<>(callback);
        observable.subscribeWith(callbackResponseHandler);
        api.add((Disposable) callbackResponseHandler);
    }

    @Override
    public void checkFlag(String userId, ResultCallback<Boolean> callback) {
        // checkFlag sends checkVideoAdd and expects a Boolean; because the Single is raw, the
        // compiler does not check that the response has that type.
        Single observable = ApiClient.getInstance().getApiService().checkVideoAdd(userId);
        observable = observable.compose(Disposer::applySchedulers);
        CallbackResponseHandler<Boolean> callbackResponseHandler = new CallbackResponseHandler<>(callback);
        observable.subscribeWith(callbackResponseHandler);
        api.add((Disposable) callbackResponseHandler);
    }
}
