package com.zaltafen.taoparadise.withdraw;

import com.qualerix.baselibrary.network.ApiException;
import com.qualerix.baselibrary.network.ResultCallback;
import com.qualerix.commonlibrary.bean.Response;
import com.qualerix.commonlibrary.rx.RxTransformers;
import com.zaltafen.taoparadise.api.ApiClient;
import com.zaltafen.taoparadise.api.ApiObserver;
import com.zaltafen.taoparadise.bean.WithdrawBean;
import com.zaltafen.taoparadise.bean.WithdrawBodyBean;
import com.zaltafen.taoparadise.bean.WithdrawResultBean;
import com.zaltafen.taoparadise.service.ApiService;
import com.zaltafen.taoparadise.config.BaseService;

import d.a.x;

/**
 * Each method starts one request and adds its observer to disposables from BaseService.
 */
public class WithdrawRepository extends BaseService implements ApiService {

    public void getWithdrawAccount(ResultCallback<String> callback) {
        x<Response<String>> observable = ApiClient
                .getInstance()
                .getApiService()
                .getWithdrawAccount()
                .d(RxTransformers::applySchedulers);
        // This empty anonymous subclass overrides nothing, so it acts as a plain ApiObserver built
        // from callback.
        ApiObserver<String> observer = new ApiObserver<String>(callback) {

        };
        observable
                .k(observer);
        disposables.add(observer);
    }

    public void getWithdrawHistory(ResultCallback<WithdrawBean> callback) {
        x<Response<WithdrawBean>> observable = ApiClient
                .getInstance()
                .getApiService()
                .getWithdrawHistory()
                .d(RxTransformers::applySchedulers);
        ApiObserver<WithdrawBean> observer = new ApiObserver<>(callback);
        observable
                .k(observer);
        disposables.add(observer);
    }

    /**
     * amount goes to the service call separately from bodyBean. shouldShowError returns false for
     * every error, as in the login calls, leaving error handling to the callback.
     */
    public void submitWithdraw(String amount, WithdrawBodyBean bodyBean, ResultCallback<WithdrawResultBean> callback) {
        x<Response<WithdrawResultBean>> observable = ApiClient
                .getInstance()
                .getApiService()
                .submitWithdraw(amount, bodyBean)
                .d(RxTransformers::applySchedulers);
        ApiObserver<WithdrawResultBean> observer = new ApiObserver<WithdrawResultBean>(callback) {
            @Override
            protected boolean shouldShowError(ApiException error) {
                return false;
            }
        };
        observable
                .k(observer);
        disposables.add(observer);
    }
}
