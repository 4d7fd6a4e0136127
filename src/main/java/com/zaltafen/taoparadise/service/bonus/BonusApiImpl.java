/*
 * Issues the bonus-related requests, each built the same way. It takes a Single from ApiClient's
 * service, composes it with Disposer::applySchedulers, wraps the caller's ResultCallback in a
 * CallbackResponseHandler, subscribes, then adds the handler to the inherited api collection. Only
 * getBonusTips belongs to BonusApi; the other three methods are reachable only through this class
 * type.
 */
package com.zaltafen.taoparadise.service.bonus;

import com.qualerix.baselibrary.network.ApiException;
import com.qualerix.baselibrary.network.ResultCallback;
import com.qualerix.commonlibrary.rx.Disposer;
import com.zaltafen.taoparadise.api.ApiClient;
import com.zaltafen.taoparadise.api.CallbackResponseHandler;
import com.zaltafen.taoparadise.bean.BonusIndexBean;
import com.zaltafen.taoparadise.bean.BonusIndexTipsBean;
import com.zaltafen.taoparadise.bean.ExchangeAddPowerBean;
import com.zaltafen.taoparadise.config.BaseService;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.Map;

public class BonusApiImpl extends BaseService implements BonusApi {


    @Override
    public void getBonusTips(final ResultCallback<BonusIndexTipsBean> callback) {
        Single requestSingle = ApiClient.getInstance().getApiService()
                .getBonusIndexTips()
                .compose(Disposer::applySchedulers);
        CallbackResponseHandler<BonusIndexTipsBean> observer = new CallbackResponseHandler<BonusIndexTipsBean>(callback){
            // Returning false for every ApiException opts this request out of error display, which
            // the two exchange methods below leave at the handler's default.
            @Override
            protected boolean shouldShowError(ApiException error) {
                return false;
            }
        };
        requestSingle.subscribeWith(observer);
        api.add(observer);
    }

    public void getBonusIndex(final ResultCallback<BonusIndexBean> callback) {
        Single requestSingle = ApiClient.getInstance().getApiService()
                .getBonusIndex()
                .compose(Disposer::applySchedulers);
        // Same opt-out as getBonusTips.
        CallbackResponseHandler<BonusIndexBean> observer = new CallbackResponseHandler<BonusIndexBean>(callback){
            @Override
            protected boolean shouldShowError(ApiException error) {
                return false;
            }
        };
        requestSingle.subscribeWith(observer);
        api.add(observer);
    }

    public void confirmCandy(final String candy, final int confirm, final ResultCallback<String> callback) {
        // The body carries the candy string and confirm int as given; for candy "abc" and confirm
        // 1 the map is {candy=abc, confirm=1}.
        Map<String, Object> data = new HashMap<>();
        data.put("candy", candy);
        data.put("confirm", confirm);
        Single requestSingle = ApiClient.getInstance().getApiService()
                .exchangeAddPower(data)
                .compose(Disposer::applySchedulers);
        // The empty anonymous subclass adds no overrides, so the handler's own shouldShowError
        // applies.
        CallbackResponseHandler<String> observer = new CallbackResponseHandler<String>(callback){
        };
        requestSingle.subscribeWith(observer);
        api.add(observer);
    }

    public void getAddPowerExchange(final ResultCallback<ExchangeAddPowerBean> callback){
        Single requestSingle = ApiClient.getInstance().getApiService()
                .getExchangeAddPowerPre()
                .compose(Disposer::applySchedulers);
        CallbackResponseHandler<ExchangeAddPowerBean> observer = new CallbackResponseHandler<ExchangeAddPowerBean>(callback){
        };
        requestSingle.subscribeWith(observer);
        api.add(observer);
    }
}
