package com.zaltafen.taoparadise.api.friends;

import com.qualerix.baselibrary.network.ResultCallback;
import com.qualerix.commonlibrary.rx.Disposer;
import com.zaltafen.taoparadise.config.BaseService;
import com.zaltafen.taoparadise.bean.BonusFriendsNumBean;
import com.zaltafen.taoparadise.bean.FriendsRuleSumBean;
import com.zaltafen.taoparadise.api.ApiClient;
import com.zaltafen.taoparadise.api.CallbackResponseHandler;

import d.a.x;

public class FriendsApiImpl extends BaseService implements FriendsApi {
    public void loadFriendsRuleSum(ResultCallback<FriendsRuleSumBean> callback) {
        x observable = ApiClient.getInstance().getApiService().getFriendsRuleSum();
        observable = observable.d(Disposer::applySchedulers);
        CallbackResponseHandler<FriendsRuleSumBean> callbackResponseHandler = new CallbackResponseHandler<>(callback);
        observable.k(callbackResponseHandler);
        api.add((d.a.c0.b_2) callbackResponseHandler);
    }

    @Override
    public void loadBonusFriendsNum(ResultCallback<BonusFriendsNumBean> callback) {
        x observable = ApiClient.getInstance().getApiService().getBonusFriendsNum();
        observable = observable.d(Disposer::applySchedulers);
        CallbackResponseHandler<BonusFriendsNumBean> callbackResponseHandler = new CallbackResponseHandler<>(callback);
        observable.k(callbackResponseHandler);
        api.add((d.a.c0.b_2) callbackResponseHandler);
    }
}
