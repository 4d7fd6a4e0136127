/*
 * Declares one asynchronous goods load for an id, with the result delivered through a
 * ResultCallback.
 */
package com.zaltafen.taoparadise.api.goods;

import com.qualerix.baselibrary.network.ResultCallback;
import com.zaltafen.taoparadise.service.ApiService;
import com.zaltafen.taoparadise.bean.GoodsBean;

public interface GoodsApi extends ApiService {
    void loadGoods(String id, ResultCallback<GoodsBean> callback);
}
