/*
 * Implements ExchangeApi with one remote request per method. Each request is built from the
 * ApiClient singleton's service, passed through Disposer::applySchedulers, and subscribed with a
 * CallbackResponseHandler that forwards to the caller's callback; that handler is then registered
 * in the inherited api container. exchange differs from the others only in sending its argument
 * inside a map rather than as a plain parameter. The two pre-check methods deliver the same bean
 * type but use different service calls.
 */
package com.zaltafen.taoparadise.api.dividend;

import com.qualerix.baselibrary.network.ResultCallback;
import com.qualerix.commonlibrary.rx.Disposer;
import com.zaltafen.taoparadise.config.BaseService;
import com.zaltafen.taoparadise.bean.CheckBasicMachineBean;
import com.zaltafen.taoparadise.bean.CheckBonusConditionBean;
import com.zaltafen.taoparadise.bean.ExchangeBean;
import com.zaltafen.taoparadise.api.ApiClient;
import com.zaltafen.taoparadise.api.CallbackResponseHandler;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class ExchangeApiImpl extends BaseService implements ExchangeApi {
    @Override
    public void exchange(String machineId, ResultCallback<ExchangeBean> callback) {
        // The machine id goes in a map under the key machineId, so the request carries it by name;
        // a null id is stored as a null value, since HashMap allows that.
        HashMap<String, Object> map = new HashMap<>();
        map.put("machineId", machineId);
        Single observable = ApiClient.getInstance().getApiService()
                .exchangeMachine(map)
                .compose(Disposer::applySchedulers);
        CallbackResponseHandler<ExchangeBean> callbackResponseHandler = new CallbackResponseHandler<>(callback);
        observable.subscribeWith(callbackResponseHandler);
        // Registering the handler after subscribing ties this request to the BaseService
        // container; the cast succeeds because the handler is itself a Disposable.
        api.add((Disposable) callbackResponseHandler);
    }

    @Override
    public void checkBonusCondition(String userId, ResultCallback<CheckBonusConditionBean> callback) {
        Single observable = ApiClient.getInstance().getApiService()
                .checkExchangeCondition(userId)
                .compose(Disposer::applySchedulers);
        CallbackResponseHandler<CheckBonusConditionBean> callbackResponseHandler = new CallbackResponseHandler<>(callback);
        observable.subscribeWith(callbackResponseHandler);
        api.add((Disposable) callbackResponseHandler);
    }

    @Override
    public void checkBasicMachine(ResultCallback<CheckBasicMachineBean> callback) {
        Single observable = ApiClient.getInstance().getApiService()
                .preCheckBasicMachine()
                .compose(Disposer::applySchedulers);
        CallbackResponseHandler<CheckBasicMachineBean> callbackResponseHandler = new CallbackResponseHandler<>(callback);
        observable.subscribeWith(callbackResponseHandler);
        api.add((Disposable) callbackResponseHandler);
    }

    @Override
    public void checkBasicMachineAlt(ResultCallback<CheckBasicMachineBean> callback) {
        Single observable = ApiClient.getInstance().getApiService()
                .preCheckPermatMachine()
                .compose(Disposer::applySchedulers);
        CallbackResponseHandler<CheckBasicMachineBean> callbackResponseHandler = new CallbackResponseHandler<>(callback);
        observable.subscribeWith(callbackResponseHandler);
        api.add((Disposable) callbackResponseHandler);
    }
}
