/*
 * Adapts ErrorHandlingObserver results for a Response<T> into a ResultCallback. Success reports
 * true with the response's data, and failure reports false with the exception. A null callback
 * makes both paths do nothing.
 */
package com.zaltafen.taoparadise.api;

import com.qualerix.baselibrary.network.ApiException;
import com.qualerix.baselibrary.network.ResultCallback;
import com.qualerix.commonlibrary.bean.Response;

public class CallbackResponseHandler<T>  extends ErrorHandlingObserver<Response<T>>{

    private ResultCallback<T> callback;

    public CallbackResponseHandler(ResultCallback<T> callback){
        this.callback = callback;
    }

    @Override
    protected void onData(Response<T> t) {
        if (callback != null){
            callback.onResult(true,t.getData(), t,null);
        }
    }

    @Override
    protected void onFailure(Response<T> t,ApiException e) {
        if (callback != null){
            // On failure the response may be null, so the data falls back to null instead of being
            // read from it.
            callback.onResult(false, t != null ? t.getData() : null, t,e);
        }
    }
}
