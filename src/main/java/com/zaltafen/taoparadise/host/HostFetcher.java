/*
 * Requests the host configuration JSON from a fixed URL and hands the outcome to a HostCallback.
 * The request Single is composed with Disposer::applySchedulers and subscribed with an observer
 * that maps success to onResult(data, null) and failure to onResult(null, error). That same
 * observer is then added to the inherited api collection.
 */
package com.zaltafen.taoparadise.host;

import com.qualerix.commonlibrary.rx.Disposer;
import com.zaltafen.taoparadise.api.ApiClient;
import com.zaltafen.taoparadise.bean.HostBean;
import com.zaltafen.taoparadise.service.ApiService;
import com.zaltafen.taoparadise.config.BaseService;

import io.reactivex.Single;
import io.reactivex.observers.DisposableSingleObserver;

public class HostFetcher extends BaseService implements ApiService {



    public void fetchHost(final HostCallback callback){
        Single requestSingle = ApiClient.getInstance().getApiService()
                .fetchUrl("https://config-bucket.example/host-config.json")
                .compose(Disposer::applySchedulers);
        DisposableSingleObserver<HostBean> observer = new DisposableSingleObserver<HostBean>() {
            @Override
            public void onSuccess(HostBean data) {
                // A null callback is allowed; the result is then simply dropped.
                if(callback!=null) callback.onResult(data, null);
            }

            @Override
            public void onError(Throwable throwable) {
                if(callback!=null) callback.onResult(null, throwable);
            }
        };
        requestSingle.subscribeWith(observer);
        api.add(observer);
    }
}
