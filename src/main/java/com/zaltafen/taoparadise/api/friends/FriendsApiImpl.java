/*
 * Implements FriendsApi and adds loadFriendsRuleSum, which the interface does not declare, so code
 * can call it only through a FriendsApiImpl reference. Both methods fetch from the shared
 * ApiClient service, apply Disposer::applySchedulers, subscribe a CallbackResponseHandler around
 * the callback and register that handler in the inherited api container.
 */
package com.zaltafen.taoparadise.api.friends;

import com.qualerix.baselibrary.network.ResultCallback;
import com.qualerix.commonlibrary.rx.Disposer;
import com.zaltafen.taoparadise.config.BaseService;
import com.zaltafen.taoparadise.bean.BonusFriendsNumBean;
import com.zaltafen.taoparadise.bean.FriendsRuleSumBean;
import com.zaltafen.taoparadise.api.ApiClient;
import com.zaltafen.taoparadise.api.CallbackResponseHandler;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

public class FriendsApiImpl extends BaseService implements FriendsApi {
    public void loadFriendsRuleSum(ResultCallback<FriendsRuleSumBean> callback) {
        Single observable = ApiClient.getInstance().getApiService().getFriendsRuleSum();
        // compose returns a new Single and leaves the old one unchanged, so the result has to be
        // reassigned before subscribing.
        observable = observable.compose(Disposer::applySchedulers);
        CallbackResponseHandler<FriendsRuleSumBean> callbackResponseHandler = new CallbackResponseHandler<>(callback);
        observable.subscribeWith(callbackResponseHandler);
        api.add((Disposable) callbackResponseHandler);
    }

    @Override
    public void loadBonusFriendsNum(ResultCallback<BonusFriendsNumBean> callback) {
        Single observable = ApiClient.getInstance().getApiService().getBonusFriendsNum();
        observable = observable.compose(Disposer::applySchedulers);
        CallbackResponseHandler<BonusFriendsNumBean> callbackResponseHandler = new CallbackResponseHandler<>(callback);
        observable.subscribeWith(callbackResponseHandler);
        api.add((Disposable) callbackResponseHandler);
    }
}
