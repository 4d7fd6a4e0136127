/*
 * Implements GoodsApi by sending getRecommendVideoGoods for the id and passing the result to the
 * callback through a CallbackResponseHandler, whose subscription is kept in the inherited api
 * container.
 */
package com.zaltafen.taoparadise.api.goods;

import com.qualerix.baselibrary.network.ApiException;
import com.qualerix.baselibrary.network.ResultCallback;
import com.qualerix.commonlibrary.rx.Disposer;
import com.zaltafen.taoparadise.config.BaseService;
import com.zaltafen.taoparadise.bean.GoodsBean;
import com.zaltafen.taoparadise.api.ApiClient;
import com.zaltafen.taoparadise.api.CallbackResponseHandler;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

public class GoodsApiImpl extends BaseService implements GoodsApi {
    @Override
    public void loadGoods(String id, ResultCallback<GoodsBean> callback) {
        Single observable = ApiClient.getInstance().getApiService()
                .getRecommendVideoGoods(id)
                .compose(Disposer::applySchedulers);
        // The anonymous subclass returns false from shouldShowError for every ApiException, which
        // takes this request out of the handler's error display.
        CallbackResponseHandler<GoodsBean> callbackResponseHandler = new CallbackResponseHandler<GoodsBean>(callback) {
            @Override
            protected boolean shouldShowError(ApiException e) {
                return false;
            }
        };
        observable.subscribeWith(callbackResponseHandler);
        api.add((Disposable) callbackResponseHandler);
    }
}
