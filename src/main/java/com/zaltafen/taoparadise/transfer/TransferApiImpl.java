/*
 * Sends the withdraw and giving requests: appeal, cancel or confirm a giving, buy fee-free quota,
 * giving and candy details, fee tips and rules, fee calculation and the withdraw itself. Most are
 * one-shot: the service call is composed with Disposer::applySingle, handed to a
 * CallbackResponseHandler around the caller's callback and added to the inherited api container.
 * searchTransferFee instead binds a live fee lookup to an EditText for as long as its subscription
 * lives. transform passes the activity to Disposer.applySingleWithLoading.
 */
package com.zaltafen.taoparadise.transfer;

import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.jakewharton.rxbinding3.widget.RxTextView;
import com.qualerix.baselibrary.network.ApiException;
import com.qualerix.baselibrary.network.ResultCallback;
import com.qualerix.commonlibrary.bean.Response;
import com.qualerix.commonlibrary.rx.Disposer;
import com.qualerix.commonlibrary.util.TextHelper;
import com.zaltafen.taoparadise.api.ApiClient;
import com.zaltafen.taoparadise.api.CallbackResponseHandler;
import com.zaltafen.taoparadise.api.CallbackResponseHandlerV2;
import com.zaltafen.taoparadise.bean.AppealBodyBean;
import com.zaltafen.taoparadise.bean.CandyDetailsBean;
import com.zaltafen.taoparadise.bean.GivingDetailBean;
import com.zaltafen.taoparadise.bean.ReduceFeeRuleBean;
import com.zaltafen.taoparadise.bean.TransferFeeBean;
import com.zaltafen.taoparadise.bean.TransferFeeTipBean;
import com.zaltafen.taoparadise.bean.TransformBodyBean;
import com.zaltafen.taoparadise.bean.TransformResultBean;
import com.zaltafen.taoparadise.service.ApiService;
import com.zaltafen.taoparadise.config.BaseService;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 提现页相关接口实现
 */
public class TransferApiImpl extends BaseService implements ApiService {

    /**
     * 发起申诉请求
     */
    public void submitAppeal(AppealBodyBean body, ResultCallback<Object> callback) {
        api.add(ApiClient.getInstance().getApiService().createAppeal(body).compose(Disposer::applySingle).
                subscribeWith(new CallbackResponseHandler<>(callback))
        );
    }

    /**
     * Cancels the giving with this order number (cancelTransfer); the detail screen's cancel
     * dialog calls it.
     *
     * @param orderNo  订单编号
     */
    public void getTransferOrder(String orderNo, ResultCallback<Object> callback) {
        api.add(ApiClient.getInstance().getApiService().cancelTransfer(orderNo).compose(Disposer::applySingle)
                .subscribeWith(new CallbackResponseHandler<>(callback)));
    }

    /**
     * Confirms the giving with this id (confirmTransfer); the detail screen's confirm dialog calls
     * it.
     */
    public void getOrderDetail(String orderId, ResultCallback<Object> callback) {
        api.add(ApiClient.getInstance().getApiService().confirmTransfer(orderId).compose(Disposer::applySingle)
                .subscribeWith(new CallbackResponseHandler<>(callback)));
    }

    /**
     * Buys this much more fee-free quota (exchangeNoFeeQuota); the withdraw screen's quota dialog
     * calls it.
     */
    public void getGivingRecord(int page, ResultCallback<Object> callback) {
        // page is turned into a string by concatenation and sent as the quota amount, so 5 is sent
        // as "5".
        api.add(ApiClient.getInstance().getApiService().exchangeNoFeeQuota(page + "").compose(Disposer::applySingle)
                .subscribeWith(new CallbackResponseHandler<>(callback)));
    }

    /**
     * 赠送领取详情
     */
    public void getGivingDetail(String orderId, ResultCallback<GivingDetailBean> callback) {
        api.add(ApiClient.getInstance().getApiService().getTransferDetail(orderId).compose(Disposer::applySingle)
                .subscribeWith(new CallbackResponseHandler<>(callback)));
    }

    /**
     * 获取糖果兑现明细
     */
    public void getCandyDetails(ResultCallback<CandyDetailsBean> callback) {
        // The three arguments are fixed, so every call sends the same query and callers get no
        // paging.
        api.add(ApiClient.getInstance().getApiService().getCandyDetails("", 0, false)
                .compose(Disposer::applySingle).subscribeWith(new CallbackResponseHandler<>(callback)));
    }


    /**
     * 提现计算手续费
     */
    public void searchTransferFee(EditText index, ResultCallback<TransferFeeBean> callback) {
        // textChanges attaches a text listener and emits the current text at once, so subscribing
        // happens on the main thread. LATEST keeps only the newest text under backpressure, and
        // debounce waits for 500 ms without change: typing 1, 12, 123 quickly sends only 123.
        // Lookups run on io, and switchMap drops an unfinished lookup when newer text arrives, so
        // a slow reply for 123 is discarded once 1234 is typed.
        api.add(RxTextView.textChanges(index)
                .toFlowable(BackpressureStrategy.LATEST)
                .debounce(500L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .switchMap(charSequence -> {
                    if (TextHelper.isEmpty(charSequence)) {
                        // empty input yields a local error response instead of a request
                        Response<TransferFeeBean> res = new Response<>();
                        // shouldShowError below tests this same code, which keeps an emptied field
                        // apart from server errors.
                        res.setErrCode(-10000);
                        // Wrapping the response in a Flowable keeps the switchMap types matching
                        // and the stream alive for later edits.
                        return Flowable.just(res);
                    } else {
                        return ApiClient.getInstance().getApiService().getTransferFee(charSequence.toString());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CallbackResponseHandlerV2<TransferFeeBean>(callback) {
                    @Override
                    protected boolean shouldShowError(ApiException result) {
                        // Every error is shown except the local empty-input marker.
                        return result.getCode() != -10000;
                    }
                })
        );
    }

    /**
     * 获取提现手续费提示文案
     */
    public void getTransferFeeTip(ResultCallback<TransferFeeTipBean> callback) {
        api.add(ApiClient.getInstance().getApiService().getTransferFeeTips().compose(Disposer::applySingle)
                .subscribeWith(new CallbackResponseHandler<TransferFeeTipBean>(callback)));
    }

    /**
     * 手续费计算规则
     */
    public void getReduceFeeRule(ResultCallback<ReduceFeeRuleBean> callback) {
        api.add(ApiClient.getInstance().getApiService().getTransferNoFeeRule().compose(Disposer::applySingle)
                .subscribeWith(new CallbackResponseHandler<ReduceFeeRuleBean>(callback)));
    }

    /**
     * 手续费计算
     */
    public void getTransferFee(String amount, ResultCallback<TransferFeeBean> callback) {
        // Composes with applyFlowable because getTransferFee returns a Flowable, and subscribes
        // CallbackResponseHandlerV2 like the live lookup in searchTransferFee.
        api.add(ApiClient.getInstance().getApiService().getTransferFee(amount).compose(Disposer::applyFlowable)
                .subscribeWith(new CallbackResponseHandlerV2<>(callback)));
    }

    /**
     * 提现
     */
    public void transform(TransformBodyBean body, FragmentActivity activity, ResultCallback<TransformResultBean> callback) {
        // A lambda is needed because applySingleWithLoading also takes the activity and two flags,
        // which a method reference passed to compose cannot supply.
        api.add(ApiClient.getInstance().getApiService().transferCandy(body).compose((responseObj) -> {
            return Disposer.applySingleWithLoading(responseObj, activity, false, false);
        }).subscribeWith(new CallbackResponseHandler<>(callback)));
    }
}
