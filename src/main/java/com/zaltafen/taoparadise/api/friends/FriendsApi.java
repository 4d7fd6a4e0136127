/*
 * Declares one asynchronous request for the bonus friends count, whose result comes back through a
 * ResultCallback.
 */
package com.zaltafen.taoparadise.api.friends;

import com.qualerix.baselibrary.network.ResultCallback;
import com.zaltafen.taoparadise.service.ApiService;
import com.zaltafen.taoparadise.bean.BonusFriendsNumBean;

public interface FriendsApi extends ApiService {
    void loadBonusFriendsNum(ResultCallback<BonusFriendsNumBean> callback);
}
