/*
 * Loads the candy index from getCandyIndex and registers the handler so BaseService.release()
 * clears it.
 */
package com.zaltafen.taoparadise.candy;

import com.qualerix.baselibrary.network.ResultCallback;
import com.qualerix.commonlibrary.rx.Disposer;
import com.zaltafen.taoparadise.api.ApiClient;
import com.zaltafen.taoparadise.api.CallbackResponseHandler;
import com.zaltafen.taoparadise.bean.CandyIndexBean;
import com.zaltafen.taoparadise.config.BaseService;

public class CandyServiceImpl extends BaseService implements CandyService {

    @Override
    public void loadCandyIndex(ResultCallback<CandyIndexBean> callback) {
        // The empty braces make an anonymous subclass that overrides nothing, so it acts like the
        // plain handler.
        CallbackResponseHandler<CandyIndexBean> handler = new CallbackResponseHandler<CandyIndexBean>(callback) {
        };
        ApiClient.getInstance().getApiService().getCandyIndex()
                .compose(Disposer::transform)
                .subscribeWith(handler);
        api.add(handler);
    }
}
