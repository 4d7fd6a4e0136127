/*
 * Adapts ErrorHandlingSubscriber results for a Response<T> into a ResultCallback. Success passes
 * true with the response's data, and failure passes false with the exception. A null callback
 * makes both paths silent.
 */
package com.zaltafen.taoparadise.api;

import com.qualerix.baselibrary.network.ApiException;
import com.qualerix.baselibrary.network.ResultCallback;
import com.qualerix.commonlibrary.bean.Response;

public class CallbackResponseHandlerV2<T>  extends ErrorHandlingSubscriber<Response<T>>{

    private ResultCallback<T> callback;

    public CallbackResponseHandlerV2(ResultCallback<T> callback){
        this.callback = callback;
    }

    @Override
    protected void onData(Response<T> t) {
        if (callback != null){
            callback.onResult(true,t.getData(), t,null);
        }
    }

    @Override
    protected void onFailure(Response<T> t, ApiException e) {
        if (callback != null){
            // The response may be absent on failure, so the data becomes null rather than being
            // read from a null response.
            callback.onResult(false, t != null ? t.getData() : null, t,e);
        }
    }

}
