/*
 * Issues the game requests: check a game, fetch the game list, fetch a reward, and the two charge
 * calls of GameChargeApi. Each takes the service call from ApiClient, composes it with
 * Disposer::applySingle, subscribes a CallbackResponseHandler around the caller's callback and
 * adds the result to the inherited api container. checkGame, getRewardInfo and getChargeConfig
 * override shouldShowError to return false, while getGameList and getChargeInfo keep the handler's
 * default. GameRewardManager drives checkGame, getGameList and getRewardInfo.
 */
package com.zaltafen.taoparadise.shandian;

import com.qualerix.baselibrary.network.ApiException;
import com.qualerix.baselibrary.network.ResultCallback;
import com.qualerix.commonlibrary.rx.Disposer;
import com.zaltafen.taoparadise.api.ApiClient;
import com.zaltafen.taoparadise.api.CallbackResponseHandler;
import com.zaltafen.taoparadise.bean.GameChargeInfoDtlBean;
import com.zaltafen.taoparadise.bean.ShanDianGameBean;
import com.zaltafen.taoparadise.bean.ShanDianGameCheckBean;
import com.zaltafen.taoparadise.bean.ShanDianGameRewardBean;
import com.zaltafen.taoparadise.config.BaseService;

import java.util.Map;

/**
 * 闪电玩游戏相关接口
 */
public class GameApiImpl extends BaseService implements GameChargeApi {

    /**
     * 检测游戏
     */
    public void checkGame(String id, ResultCallback<ShanDianGameCheckBean> callback) {
        api.add(ApiClient.getInstance().getApiService().checkShanDianGame(id).compose(Disposer::applySingle)
            .subscribeWith(new CallbackResponseHandler<ShanDianGameCheckBean>(callback) {
                @Override
                protected boolean shouldShowError(ApiException result) {
                    // Returns false for every ApiException; on a failed check GameRewardManager
                    // skips the dialog and the countdown.
                    return false;
                }
            }));
    }

    /**
     * 获取游戏数据
     */
    public void getGameList(ResultCallback<ShanDianGameBean> callback) {
        // Keeps the handler's default error handling; the diamond takes ShanDianGameBean from the
        // callback.
        api.add(ApiClient.getInstance().getApiService().getShanDianLogin().compose(Disposer::applySingle)
            .subscribeWith(new CallbackResponseHandler<>(callback)));
    }

    /**
     * 获取游戏奖励
     */
    public void getRewardInfo(String id, ResultCallback<ShanDianGameRewardBean> callback) {
        api.add(ApiClient.getInstance().getApiService().getShanDianReward(id).compose(Disposer::applySingle)
            .subscribeWith(new CallbackResponseHandler<ShanDianGameRewardBean>(callback) {
                @Override
                protected boolean shouldShowError(ApiException result) {
                    // Returns false for every ApiException; after a failed claim GameRewardManager
                    // leaves the last countdown line in place.
                    return false;
                }
            }));
    }

    /**
     * 获取闪电玩游戏页面数据 - 充值档次列表
     */
    @Override
    public void getChargeConfig(ResultCallback<Map<String, Object>> callback) {
        // The tiers arrive as an untyped Map, so callers read them by key.
        api.add(ApiClient.getInstance().getApiService().getShanDianChargeInfo().compose(Disposer::applySingle)
            .subscribeWith(new CallbackResponseHandler<Map<String, Object>>(callback) {
                @Override
                protected boolean shouldShowError(ApiException result) {
                    return false;
                }
            }));
    }

    /**
     * 闪电玩游戏充值信息
     */
    @Override
    public void getChargeInfo(ResultCallback<GameChargeInfoDtlBean> callback) {
        // The empty anonymous subclass only fixes the type argument; shouldShowError keeps its
        // default here, unlike checkGame.
        api.add(ApiClient.getInstance().getApiService().getShanDianChargeInfoDetail().compose(Disposer::applySingle)
                .subscribeWith(new CallbackResponseHandler<GameChargeInfoDtlBean>(callback) {
                }));
    }
}
