/*
 * Implements RewardApi with two remote requests whose results reach the caller through a
 * CallbackResponseHandler registered in the inherited api container. Both handlers return false
 * from shouldShowError, which takes these calls out of the handler's error display. checkLimit
 * sends its request only when a user is logged in.
 */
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

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

public class RewardApiImpl extends BaseService implements RewardApi {
    @Override
    public void checkLimit(String key, ResultCallback<CheckLimitBean> callback) {
        // When UserManager reports no login, the method returns without making a request, so the
        // callback is never invoked and callers must not wait on it.
        if (UserManager.getInstance().isLoggedIn()) {
            Single observable = ApiClient.getInstance().getApiService()
                    .checkTaskLimit(key)
                    .compose(Disposer::applySchedulers);
            CallbackResponseHandler<CheckLimitBean> callbackResponseHandler = new CallbackResponseHandler<CheckLimitBean>(callback) {
                @Override
                protected boolean shouldShowError(ApiException e) {
                    return false;
                }
            };
            observable.subscribeWith(callbackResponseHandler);
            api.add((Disposable) callbackResponseHandler);
        }
    }

    @Override
    public void receiveReward(String key, String userId, ResultCallback<RewardBean> callback) {
        // receiveReward has no login check; it sends the given userId unchanged, together with the
        // key.
        Single observable = ApiClient.getInstance().getApiService()
                .getTaskReward(key, userId)
                .compose(Disposer::applySchedulers);
        CallbackResponseHandler<RewardBean> callbackResponseHandler = new CallbackResponseHandler<RewardBean>(callback) {
            @Override
            protected boolean shouldShowError(ApiException e) {
                return false;
            }
        };
        observable.subscribeWith(callbackResponseHandler);
        api.add((Disposable) callbackResponseHandler);
    }
}
