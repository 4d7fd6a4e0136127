package com.zaltafen.taoparadise.api.dividend;

import com.qualerix.baselibrary.network.ResultCallback;
import com.qualerix.commonlibrary.rx.Disposer;
import com.zaltafen.taoparadise.config.BaseService;
import com.zaltafen.taoparadise.bean.DividendElementMachDetail;
import com.zaltafen.taoparadise.bean.DividendElementPreDeductionBean;
import com.zaltafen.taoparadise.api.ApiClient;
import com.zaltafen.taoparadise.api.CallbackResponseHandler;

import d.a.x;

/**
 * Every method follows one pattern: build the request, pass it Disposer::applySchedulers, then
 * hand one handler to both the request and api.
 */
public class DividendApiImpl extends BaseService implements DividendApi {
    @Override
    public void loadPreDeduction(String id, ResultCallback<DividendElementPreDeductionBean> callback) {
        x observable = ApiClient.getInstance().getApiService()
                .getDividendElementPreDeduction(id)
                .d(Disposer::applySchedulers);
        // This is the default handler: shouldShowError is not overridden, unlike in GoodsApiImpl,
        // so error display follows CallbackResponseHandler.
        CallbackResponseHandler<DividendElementPreDeductionBean> callbackResponseHandler = new CallbackResponseHandler<>(callback);
        observable.k(callbackResponseHandler);
        api.add((d.a.c0.b_2) callbackResponseHandler);
    }

    @Override
    public void loadMachDetail(String id, ResultCallback<DividendElementMachDetail> callback) {
        x observable = ApiClient.getInstance().getApiService()
                .getDividendElementMachDetail(id)
                .d(Disposer::applySchedulers);
        CallbackResponseHandler<DividendElementMachDetail> callbackResponseHandler = new CallbackResponseHandler<>(callback);
        observable.k(callbackResponseHandler);
        api.add((d.a.c0.b_2) callbackResponseHandler);
    }

    /**
     * The status is typed as a plain String rather than a bean.
     */
    @Override
    public void loadDividendStatus(String userId,ResultCallback<String> callback) {
        x observable = ApiClient.getInstance().getApiService()
                .getDividendStatus(userId)
                .d(Disposer::applySchedulers);
        CallbackResponseHandler<String> callbackResponseHandler = new CallbackResponseHandler<>(callback);
        observable.k(callbackResponseHandler);
        api.add((d.a.c0.b_2) callbackResponseHandler);
    }
}
