/*
 * Declares the two game charge requests, which GameApiImpl implements, each answering through a
 * ResultCallback.
 */
package com.zaltafen.taoparadise.shandian;

import com.qualerix.baselibrary.network.ResultCallback;
import com.zaltafen.taoparadise.bean.GameChargeInfoDtlBean;
import com.zaltafen.taoparadise.service.ApiService;

import java.util.Map;

/**
 * 闪电玩游戏充值相关接口
 */
public interface GameChargeApi extends ApiService {

    /**
     * The result is an untyped Map, not a bean.
     */
    void getChargeConfig(ResultCallback<Map<String, Object>> callback);

    void getChargeInfo(ResultCallback<GameChargeInfoDtlBean> callback);
}
