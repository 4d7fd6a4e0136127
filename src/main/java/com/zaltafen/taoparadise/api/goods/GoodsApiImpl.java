package com.zaltafen.taoparadise.api.goods;

import com.qualerix.baselibrary.network.ApiException;
import com.qualerix.baselibrary.network.ResultCallback;
import com.qualerix.commonlibrary.rx.Disposer;
import com.zaltafen.taoparadise.config.BaseService;
import com.zaltafen.taoparadise.bean.GoodsBean;
import com.zaltafen.taoparadise.api.ApiClient;
import com.zaltafen.taoparadise.api.CallbackResponseHandler;

import d.a.x;

public class GoodsApiImpl extends BaseService implements GoodsApi {
    @Override
    public void loadGoods(String id, ResultCallback<GoodsBean> callback) {
        x observable = ApiClient.getInstance().getApiService()
                .getGoods(id)
                .d(Disposer::applySchedulers);
        // This handler overrides shouldShowError to return false, so goods load errors opt out of
        // error display.
        CallbackResponseHandler<GoodsBean> callbackResponseHandler = new CallbackResponseHandler<GoodsBean>(callback) {
            @Override
            protected boolean shouldShowError(ApiException e) {
                return false;
            }
        };
        observable.k(callbackResponseHandler);
        api.add((d.a.c0.b_2) callbackResponseHandler);
    }
}
