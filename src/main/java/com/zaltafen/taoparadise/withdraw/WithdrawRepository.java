/*
 * Requests withdrawal data: the linked account from getAliAccount, the withdrawal info, and the
 * submission of a withdrawal. Each method composes the shared service call with the scheduler
 * transformer, subscribes a CallbackResponseHandler built from the caller's callback, and adds
 * that handler to api.
 */
package com.zaltafen.taoparadise.withdraw;

import com.qualerix.baselibrary.network.ApiException;
import com.qualerix.baselibrary.network.ResultCallback;
import com.qualerix.commonlibrary.bean.Response;
import com.qualerix.commonlibrary.rx.RxTransformers;
import com.zaltafen.taoparadise.api.ApiClient;
import com.zaltafen.taoparadise.api.CallbackResponseHandler;
import com.zaltafen.taoparadise.bean.WithdrawBean;
import com.zaltafen.taoparadise.bean.WithdrawBodyBean;
import com.zaltafen.taoparadise.bean.WithdrawResultBean;
import com.zaltafen.taoparadise.service.ApiService;
import com.zaltafen.taoparadise.config.BaseService;

import io.reactivex.Single;

/**
 * Each method starts one request and adds its observer to api from BaseService.
 */
public class WithdrawRepository extends BaseService implements ApiService {

    /**
     * The account arrives as a plain String, with no bean wrapped around it.
     */
    public void loadAlipayAccount(ResultCallback<String> callback) {
        Single<Response<String>> observable = ApiClient
                .getInstance()
                .getApiService()
                .getAliAccount()
                .compose(RxTransformers::applySchedulers);
        // This empty anonymous subclass overrides nothing, so it acts as a plain CallbackResponseHandler built
        // from callback.
        CallbackResponseHandler<String> observer = new CallbackResponseHandler<String>(callback) {

        };
        observable
                .subscribeWith(observer);
        api.add(observer);
    }

    /**
     * The getWithdrawList response is delivered to callback as a single WithdrawBean.
     */
    public void loadWithdrawInfo(ResultCallback<WithdrawBean> callback) {
        Single<Response<WithdrawBean>> observable = ApiClient
                .getInstance()
                .getApiService()
                .getWithdrawList()
                .compose(RxTransformers::applySchedulers);
        CallbackResponseHandler<WithdrawBean> observer = new CallbackResponseHandler<>(callback);
        observable
                .subscribeWith(observer);
        api.add(observer);
    }

    /**
     * amount travels as its own argument beside bodyBean, in that order, to withdraw.
     */
    public void submitWithdraw(String amount, WithdrawBodyBean bodyBean, ResultCallback<WithdrawResultBean> callback) {
        Single<Response<WithdrawResultBean>> observable = ApiClient
                .getInstance()
                .getApiService()
                .withdraw(amount, bodyBean)
                .compose(RxTransformers::applySchedulers);
        // Only this method answers false from shouldShowError; the other two keep the handler's
        // default for an ApiException.
        CallbackResponseHandler<WithdrawResultBean> observer = new CallbackResponseHandler<WithdrawResultBean>(callback) {
            @Override
            protected boolean shouldShowError(ApiException error) {
                return false;
            }
        };
        observable
                .subscribeWith(observer);
        api.add(observer);
    }
}
