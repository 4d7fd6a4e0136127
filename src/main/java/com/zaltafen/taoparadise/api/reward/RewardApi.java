/*
 * Declares a limit check and a reward claim, both keyed by a string key; the claim also takes a
 * user id. Results come back through ResultCallback.
 */
package com.zaltafen.taoparadise.api.reward;

import com.qualerix.baselibrary.network.ResultCallback;
import com.zaltafen.taoparadise.service.ApiService;
import com.zaltafen.taoparadise.bean.CheckLimitBean;
import com.zaltafen.taoparadise.bean.RewardBean;

public interface RewardApi extends ApiService {
    void checkLimit(String key, ResultCallback<CheckLimitBean> callback);
    void receiveReward(String key, String userId, ResultCallback<RewardBean> callback);
}
