/*
 * Declares one asynchronous request for candy index data, answered through a ResultCallback;
 * release comes from ApiService.
 */
package com.zaltafen.taoparadise.candy;

import com.qualerix.baselibrary.network.ResultCallback;
import com.zaltafen.taoparadise.bean.CandyIndexBean;
import com.zaltafen.taoparadise.service.ApiService;

public interface CandyService extends ApiService {
    void loadCandyIndex(ResultCallback<CandyIndexBean> callback);
}
