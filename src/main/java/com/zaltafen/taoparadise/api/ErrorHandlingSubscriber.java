/*
 * Flowable counterpart of ErrorHandlingObserver, used for streams such as getTransferFee. Each
 * item that is a Response with a nonzero errCode becomes an ApiException and is passed to onError,
 * which runs handleError and then onFailure; every other item goes to onData. Throwables that are
 * not ApiException become code -1000 with the server_error text. Unlike in the observer, onNext
 * and onError are not final here, and completion does nothing.
 */
package com.zaltafen.taoparadise.api;

import com.qualerix.baselibrary.network.ApiException;
import com.qualerix.commonlibrary.bean.Event;
import com.qualerix.commonlibrary.bean.Response;
import com.qualerix.commonlibrary.event.EventBusUtils;
import com.qualerix.commonlibrary.util.AppContext;
import com.qualerix.commonlibrary.util.ToastUtils;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.bean.event.LoginEventBean;
import com.zaltafen.taoparadise.account.AccountManager;
import com.zaltafen.taoparadise.user.UserManager;
import com.zaltafen.taoparadise.ui.schema.RouteNavigator;

import io.reactivex.subscribers.DisposableSubscriber;

public abstract class ErrorHandlingSubscriber<T> extends DisposableSubscriber<T> {

    /**
     * Holds the most recent item, since a Flowable can emit more than once. onFailure receives the
     * item that failed, the last item seen before a stream error, or null if none arrived.
     */
    private T lastResult;

    protected abstract void onFailure(T result, ApiException exception);

    protected abstract void onData(T data);

    protected boolean shouldShowError(ApiException exception) {
        return true;
    }

    /**
     * Same rules as the observer: 9994 logs out of both managers, posts the event and opens login
     * without consulting shouldShowError, while other codes toast unless suppressed.
     */
    protected void handleError(ApiException exception) {
        // 9994: sign the user out and open the login page
        if (exception.getCode() == 9994) {
            UserManager.getInstance().logout();
            EventBusUtils.post(new Event(1, new LoginEventBean(false)));
            RouteNavigator.openLogin();
            AccountManager.getInstance().logout();
        } else if (shouldShowError(exception)) {
            ToastUtils.showToast(exception.getMessage());
        }
    }


    @Override
    public void onError(Throwable e) {
        ApiException apiException;
        if (e instanceof ApiException) {
            apiException = (ApiException) e;
        } else {
            String message = AppContext.getContext().getString(R.string.server_error);
            apiException = new ApiException(-1000, message);
        }
        handleError(apiException);
        onFailure(lastResult, apiException);
    }

    @Override
    public void onNext(T data) {
        lastResult = data;
        if (data instanceof Response) {
            Response response = (Response) data;
            if (response.getErrCode() != 0) {
                onError(new ApiException(response.getErrCode(), response.getErrMsg()));
                return;
            }
        }
        onData(data);
    }

    /**
     * Completion has no callback. DisposableSubscriber's default onStart requests an unbounded
     * number of items, so no request calls are needed here.
     */
    @Override
    public void onComplete() {
    }
}
