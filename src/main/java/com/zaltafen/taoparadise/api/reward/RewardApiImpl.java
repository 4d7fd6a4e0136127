package com.zaltafen.taoparadise.api.reward;

import com.qualerix.baselibrary.network.ApiException;
import com.qualerix.baselibrary.network.ResultCallback;
import com.qualerix.commonlibrary.rx.Disposer;
import com.zaltafen.taoparadise.config.BaseService;
import com.zaltafen.taoparadise.user.UserManager;
import com.zaltafen.taoparadise.bean.CheckLimitBean;
import com.zaltafen.taoparadise.bean.RewardBean;
import com.zaltafen.taoparadise.api.ApiClient;
import com.zaltafen.taoparadise.api.CallbackResponseHandler;

import d.a.x;

public class RewardApiImpl extends BaseService implements RewardApi {
    @Override
    public void checkLimit(String key, ResultCallback<CheckLimitBean> callback) {
        // When no user is logged in nothing is requested and callback is never called, so callers
        // must not wait on it.
        if (UserManager.getInstance().isLoggedIn()) {
            x observable = ApiClient.getInstance().getApiService()
                    .checkLimit(key)
                    .d(Disposer::applySchedulers);
            // shouldShowError returns false, so limit check errors opt out of error display.
            CallbackResponseHandler<CheckLimitBean> callbackResponseHandler = new CallbackResponseHandler<CheckLimitBean>(callback) {
                @Override
                protected boolean shouldShowError(ApiException e) {
                    return false;
                }
            };
            observable.k(callbackResponseHandler);
            api.add((d.a.c0.b_2) callbackResponseHandler);
        }
    }

    @Override
    public void receiveReward(String key, String userId, ResultCallback<RewardBean> callback) {
        // There is no login guard here; userId is sent as given, null included.
        x observable = ApiClient.getInstance().getApiService()
                .receiveReward(key, userId)
                .d(Disposer::applySchedulers);
        // Errors from this request are likewise kept from error display.
        CallbackResponseHandler<RewardBean> callbackResponseHandler = new CallbackResponseHandler<RewardBean>(callback) {
            @Override
            protected boolean shouldShowError(ApiException e) {
                return false;
            }
        };
        observable.k(callbackResponseHandler);
        api.add((d.a.c0.b_2) callbackResponseHandler);
    }
}
