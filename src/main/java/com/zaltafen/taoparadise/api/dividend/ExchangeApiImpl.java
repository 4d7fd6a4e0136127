package com.zaltafen.taoparadise.api.dividend;

import com.qualerix.baselibrary.network.ResultCallback;
import com.qualerix.commonlibrary.rx.Disposer;
import com.zaltafen.taoparadise.config.BaseService;
import com.zaltafen.taoparadise.bean.CheckBasicMachineBean;
import com.zaltafen.taoparadise.bean.CheckBonusConditionBean;
import com.zaltafen.taoparadise.bean.ExchangeBean;
import com.zaltafen.taoparadise.api.ApiClient;
import com.zaltafen.taoparadise.api.CallbackResponseHandler;

import d.a.x;

import java.util.HashMap;

public class ExchangeApiImpl extends BaseService implements ExchangeApi {
    @Override
    public void exchange(String machineId, ResultCallback<ExchangeBean> callback) {
        // machineId is sent inside a map under the key "machineId", unlike the other calls here,
        // which pass ids directly. A null machineId is still put, because HashMap accepts null
        // values.
        HashMap<String, String> map = new HashMap<>();
        map.put("machineId", machineId);
        x observable = ApiClient.getInstance().getApiService()
                .exchange(map)
                .d(Disposer::applySchedulers);
        CallbackResponseHandler<ExchangeBean> callbackResponseHandler = new CallbackResponseHandler<>(callback);
        observable.k(callbackResponseHandler);
        api.add((d.a.c0.b_2) callbackResponseHandler);
    }

    /**
     * The calls in this class use the default handler, so their errors are not kept from display
     * as they are in GoodsApiImpl.
     */
    @Override
    public void checkBonusCondition(String userId, ResultCallback<CheckBonusConditionBean> callback) {
        x observable = ApiClient.getInstance().getApiService()
                .checkBonusCondition(userId)
                .d(Disposer::applySchedulers);
        CallbackResponseHandler<CheckBonusConditionBean> callbackResponseHandler = new CallbackResponseHandler<>(callback);
        observable.k(callbackResponseHandler);
        api.add((d.a.c0.b_2) callbackResponseHandler);
    }

    @Override
    public void checkBasicMachine(ResultCallback<CheckBasicMachineBean> callback) {
        x observable = ApiClient.getInstance().getApiService()
                .checkBasicMachine()
                .d(Disposer::applySchedulers);
        CallbackResponseHandler<CheckBasicMachineBean> callbackResponseHandler = new CallbackResponseHandler<>(callback);
        observable.k(callbackResponseHandler);
        api.add((d.a.c0.b_2) callbackResponseHandler);
    }

    /**
     * This method is the same as checkBasicMachine except for the service method. Result type and
     * handling are identical.
     */
    @Override
    public void checkBasicMachineAlt(ResultCallback<CheckBasicMachineBean> callback) {
        x observable = ApiClient.getInstance().getApiService()
                .checkBasicMachineAlt()
                .d(Disposer::applySchedulers);
        CallbackResponseHandler<CheckBasicMachineBean> callbackResponseHandler = new CallbackResponseHandler<>(callback);
        observable.k(callbackResponseHandler);
        api.add((d.a.c0.b_2) callbackResponseHandler);
    }
}
