/*
 * Bonus service contract: one request for the bonus index tips, answered through a ResultCallback.
 */
package com.zaltafen.taoparadise.service.bonus;

import com.qualerix.baselibrary.network.ResultCallback;
import com.zaltafen.taoparadise.bean.BonusIndexTipsBean;
import com.zaltafen.taoparadise.service.ApiService;

public interface BonusApi extends ApiService {

    void getBonusTips(final ResultCallback<BonusIndexTipsBean> callback);

}
