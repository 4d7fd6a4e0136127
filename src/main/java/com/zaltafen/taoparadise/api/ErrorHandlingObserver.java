/*
 * Base Single observer that routes both transport failures and server envelopes with a nonzero
 * error code through one ApiException path. onSuccess passes a Response with errCode 0, or any
 * non-Response value, to onData. Otherwise it calls onError itself, which turns unknown throwables
 * into code -1000 with the server_error text, runs handleError and then onFailure. Subclasses
 * supply onData and onFailure and can override shouldShowError to suppress the toast.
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

import io.reactivex.observers.DisposableSingleObserver;

public abstract class ErrorHandlingObserver<T> extends DisposableSingleObserver<T> {

    /**
     * Set at the start of onSuccess so that onFailure receives the Response carrying the error
     * code. After a transport error no value has arrived, so it stays null.
     */
    private T lastResult;

    protected abstract void onFailure(T result, ApiException exception);

    protected abstract void onData(T data);

    protected boolean shouldShowError(ApiException exception) {
        return true;
    }

    /**
     * Code 9994 clears user and account state, posts event type 1 with a logged-out LoginEventBean
     * and opens login, without consulting shouldShowError. Any other code is shown as a toast
     * unless shouldShowError returns false.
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

    /**
     * Declared final so subclasses cannot skip the errCode check. For example, a Response with
     * errCode 5 reaches onFailure with an ApiException of code 5 and never reaches onData.
     */
    @Override
    public final void onSuccess(T data) {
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

    @Override
    public final void onError(Throwable e) {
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

}
