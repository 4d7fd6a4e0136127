/*
 * Declares three asynchronous requests, each keyed by an id or a user id; each hands its parsed
 * result to the ResultCallback instead of returning a value.
 */
package com.zaltafen.taoparadise.api.dividend;

import com.qualerix.baselibrary.network.ResultCallback;
import com.zaltafen.taoparadise.service.ApiService;
import com.zaltafen.taoparadise.bean.DividendElementMachDetail;
import com.zaltafen.taoparadise.bean.DividendElementPreDeductionBean;

public interface DividendApi extends ApiService {
    void loadPreDeduction(String id, ResultCallback<DividendElementPreDeductionBean> callback);
    void loadMachDetail(String id, ResultCallback<DividendElementMachDetail> callback);
    void loadDividendStatus(String userId,ResultCallback<String> callback);
}
