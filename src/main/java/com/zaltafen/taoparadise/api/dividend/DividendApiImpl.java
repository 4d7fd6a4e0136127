/*
 * Implements DividendApi with one remote request per method, sent through the service held by the
 * ApiClient singleton, and passes each result to the caller's callback. Every method runs the same
 * steps: build the Single from the service, compose Disposer::applySchedulers, subscribe a
 * CallbackResponseHandler that wraps the callback, then register that handler in the api container
 * inherited from BaseService. Each call returns at once, and its result comes later through the
 * callback.
 */
package com.zaltafen.taoparadise.api.dividend;

import com.qualerix.baselibrary.network.ResultCallback;
import com.qualerix.commonlibrary.rx.Disposer;
import com.zaltafen.taoparadise.config.BaseService;
import com.zaltafen.taoparadise.bean.DividendElementMachDetail;
import com.zaltafen.taoparadise.bean.DividendElementPreDeductionBean;
import com.zaltafen.taoparadise.api.ApiClient;
import com.zaltafen.taoparadise.api.CallbackResponseHandler;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

public class DividendApiImpl extends BaseService implements DividendApi {
    @Override
    public void loadPreDeduction(String id, ResultCallback<DividendElementPreDeductionBean> callback) {
        Single observable = ApiClient.getInstance().getApiService()
                .getPreDeduction(id)
                .compose(Disposer::applySchedulers);
        CallbackResponseHandler<DividendElementPreDeductionBean> callbackResponseHandler = new CallbackResponseHandler<>(callback);
        observable.subscribeWith(callbackResponseHandler);
        // The cast works only because CallbackResponseHandler is a Disposable; registering it lets
        // the owning BaseService reach this running subscription.
        api.add((Disposable) callbackResponseHandler);
    }

    @Override
    public void loadMachDetail(String id, ResultCallback<DividendElementMachDetail> callback) {
        Single observable = ApiClient.getInstance().getApiService()
                .getMachineDetail(id)
                .compose(Disposer::applySchedulers);
        CallbackResponseHandler<DividendElementMachDetail> callbackResponseHandler = new CallbackResponseHandler<>(callback);
        observable.subscribeWith(callbackResponseHandler);
        api.add((Disposable) callbackResponseHandler);
    }

    @Override
    public void loadDividendStatus(String userId,ResultCallback<String> callback) {
        Single observable = ApiClient.getInstance().getApiService()
                .confirmDeduction(userId)
                .compose(Disposer::applySchedulers);
        CallbackResponseHandler<String> callbackResponseHandler = new CallbackResponseHandler<>(callback);
        observable.subscribeWith(callbackResponseHandler);
        api.add((Disposable) callbackResponseHandler);
    }
}
