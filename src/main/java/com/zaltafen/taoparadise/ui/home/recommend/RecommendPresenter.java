/*
 * Serves RecommendFragment's reward countdown through RecommendView. It tracks login from events
 * and, when the tab becomes active, fetches bonus tips and runs the limit check once after a
 * login. It loads the countdown config from the cache or by fetching it, scaling the values by
 * 1000 for the view. It claims the watch reward and reports the outcome back, even on failure.
 * destroy releases all four repositories.
 */
package com.zaltafen.taoparadise.ui.home.recommend;

import com.qualerix.baselibrary.network.ResultCallback;
import com.qualerix.baselibrary.mvp.BasePresenter;
import com.qualerix.baselibrary.mvp.tab.TabPresenter;
import com.qualerix.commonlibrary.bean.Event;
import com.zaltafen.taoparadise.service.bonus.BonusApi;
import com.zaltafen.taoparadise.service.bonus.BonusApiImpl;
import com.zaltafen.taoparadise.config.ConfigService;
import com.zaltafen.taoparadise.config.ConfigServiceImpl;
import com.zaltafen.taoparadise.config.ConfigUtils;
import com.zaltafen.taoparadise.api.goods.GoodsApi;
import com.zaltafen.taoparadise.api.goods.GoodsApiImpl;
import com.zaltafen.taoparadise.api.reward.RewardApi;
import com.zaltafen.taoparadise.api.reward.RewardApiImpl;
import com.zaltafen.taoparadise.bean.CheckLimitBean;
import com.zaltafen.taoparadise.bean.config.ConfigBean400200;
import com.zaltafen.taoparadise.bean.event.LoginEventBean;

public class RecommendPresenter extends BasePresenter<RecommendView> implements TabPresenter<RecommendView> {

    private ConfigService configRepository = new ConfigServiceImpl();
    private GoodsApi sessionRepository = new GoodsApiImpl();
    private RewardApi watchVideoRepository = new RewardApiImpl();
    private BonusApi bonusTipsRepository = new BonusApiImpl();
    /**
     * Set from login events and used once: checkLimitIfLoggedIn clears it, so each login triggers
     * at most one limit check on activation.
     */
    private boolean loggedIn;

    @Override
    public void destroy() {
        configRepository.release();
        watchVideoRepository.release();
        bonusTipsRepository.release();
        sessionRepository.release();
    }

    public void handleReceiveEvent(Event event) {
        if (event == null) {
            return;
        }
        int requestCode = event.getCode();
        Object eventData = event.getData();
        // Only code 1 with a LoginEventBean payload is handled; a logout cancels the view's
        // countdown.
        if (requestCode == 1 && eventData instanceof LoginEventBean) {
            LoginEventBean loginEventBean = (LoginEventBean) eventData;
            loggedIn = loginEventBean.isLogin();
            if (!loginEventBean.isLogin()) {
                getView().animatorCancel();
            }
        }
    }

    public void queryWatchLimit(ResultCallback<CheckLimitBean> callback) {
        // Uses the same WATCH_VIDEO type that claimVideoReward claims against.
        this.watchVideoRepository.checkLimit("WATCH_VIDEO", callback);
    }

    @Override
    public void refresh() {

    }

    @Override
    public void setActive(boolean active) {
        // Deactivation does nothing here; the fragment handles hiding its child.
        if (active) {
            bonusTipsRepository.getBonusTips((ok, data, response, error) -> {
                if (ok && data != null) {
                    getView().setIndexTips(data.getForeverBonusTips());
                }
            });
            checkLimitIfLoggedIn();
        }
    }

    public void loadCountdownConfig() {
        // The cached config is used when it has a video section. Values are multiplied by 1000, so
        // 30 becomes 30000, the milliseconds the animator duration takes.
        ConfigBean400200 configBean400200 = (ConfigBean400200) ConfigUtils.getConfig("400200");
        if (configBean400200 != null && configBean400200.getVideo() != null) {
            getView().configCountdown(configBean400200.getVideo().getDuration() * 1000, configBean400200.getVideo().getOneDuration() * 1000);
        } else {
            // The cache is read again after the fetch. If the video section is still missing, or
            // the fetch failed, configCountdown is not called and no round starts.
            configRepository.fetchConfigs((configs, error) -> {
                ConfigBean400200 loadedConfig = (ConfigBean400200) ConfigUtils.getConfig("400200");
                if (loadedConfig != null && loadedConfig.getVideo() != null) {
                    getView().configCountdown(loadedConfig.getVideo().getDuration() * 1000, loadedConfig.getVideo().getOneDuration() * 1000);
                }
            }, "400200");
        }
    }

    public void checkLimitIfLoggedIn() {
        if (loggedIn) {
            getView().checkLimit();
            loggedIn = false;
        }
    }

    public void claimVideoReward() {
        // A failed claim still calls setReward, with false and 0, so the view re-checks the limit
        // and decides the next round.
        watchVideoRepository.receiveReward("WATCH_VIDEO", "", (success, data, response, error) -> {
            if (success && data != null) {
                getView().setReward(true, data.getRewardAmount());
            } else {
                getView().setReward(false, 0);
            }
        });
    }
}
