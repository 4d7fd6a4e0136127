/*
 * Decides whether a news read gets a reward countdown and claims the reward when reading ends.
 * Type codes 1, 2 and 3 map to article, video and ad reward types. A countdown starts only if the
 * user is logged in, the URL differs from the last rewarded one, and config "400200" gives a
 * non-zero duration and reward. The server limit check must also report not over limit. A
 * successful claim stores the URL in preferences under "newsUrl", which the next start check
 * compares against.
 */
package com.zaltafen.taoparadise.ui.home.news;

import com.qualerix.baselibrary.mvp.BasePresenter;
import com.qualerix.baselibrary.mvp.tab.TabPresenter;
import com.qualerix.baselibrary.mvp.tab.TabView;
import com.qualerix.common.UrlHelper;
import com.qualerix.commonlibrary.util.TextHelper;
import com.qualerix.common.PrefsManager;
import com.qualerix.commonlibrary.util.AppContext;
import com.lordara.newssdk.NewsSdk;
import com.zaltafen.taoparadise.config.ConfigService;
import com.zaltafen.taoparadise.config.ConfigServiceImpl;
import com.zaltafen.taoparadise.config.ConfigUtils;
import com.zaltafen.taoparadise.api.reward.RewardApi;
import com.zaltafen.taoparadise.api.reward.RewardApiImpl;
import com.zaltafen.taoparadise.user.UserManager;
import com.zaltafen.taoparadise.bean.config.ConfigBean400200;

public class NewsPresenter extends BasePresenter<TabView> implements TabPresenter<TabView> {

    private ConfigService cacheRepository = new ConfigServiceImpl();
    private RewardApi rewardRepository = new RewardApiImpl();

    /**
     * Activation changes have no effect here.
     */
    @Override
    public void setActive(boolean active) {

    }

    /**
     * Releases the config service's pending requests on teardown.
     */
    @Override
    public void destroy() {
        cacheRepository.release();
    }

    public void startCountdownIfEnabled(String url, int type, final NewsSdk.Countdown countdown) {

        if (!UserManager.getInstance().isLoggedIn()) {
            return;
        }

        // Skips a read of the URL last rewarded, as stored by claimReward; only that one URL is
        // kept.
        if (url.equals(PrefsManager.getInstance(AppContext.getContext()).get("newsUrl", ""))) {
            return;
        }

        // Uses the cached config when present; otherwise fetches it and re-reads the cache in the
        // callback, ignoring the callback's own arguments, and a still-missing config stops in
        // startRewardCountdown.
        ConfigBean400200 bean = (ConfigBean400200) ConfigUtils.getConfig("400200");
        if (bean != null) {
            startRewardCountdown(bean, url, type, countdown);
        } else {
            cacheRepository.fetchConfigs(
                    (configs, e) -> {
                        ConfigBean400200 _400200 = (ConfigBean400200) ConfigUtils.getConfig("400200");
                        startRewardCountdown(_400200, url, type, countdown);
                    },
                    "400200");
        }
    }

    private void startRewardCountdown(ConfigBean400200 bean, String url, int type, NewsSdk.Countdown countdown) {
        if (bean == null || bean.getFeed() == null) {
            return;
        }
        ConfigBean400200.FeedBean feedBean = bean.getFeed();
        // Defaults make an unknown type leave duration at 0 and rewardType empty, so nothing
        // starts; colorState is 3 for articles and 0 otherwise.
        int duration = 0;
        String rewardType = "";
        int coins = 0;
        int colorState = 0;
        switch (type) {
            case 1:
                if (feedBean.getArticle() != null) {
                    duration = feedBean.getArticle().getDuration();
                    coins = feedBean.getArticle().getReward();
                }
                rewardType = "READ_ARTICLE";
                colorState = 3;
                break;
            case 2:
                if (feedBean.getVideo() != null) {
                    duration = feedBean.getVideo().getDuration();
                    coins = feedBean.getVideo().getReward();
                }
                rewardType = "READ_VIDEO";
                break;
            case 3:
                if (feedBean.getAd() != null) {
                    duration = feedBean.getAd().getDuration();
                    coins = feedBean.getAd().getReward();
                }
                rewardType = "READ_AD";
                break;
        }
        // Example: type 2 with video duration 30 and reward 10 checks the READ_VIDEO limit, then
        // calls startCountdown(30, 0, 10). A missing video entry leaves duration 0 and skips the
        // check.
        if (duration != 0 && coins != 0 && !TextHelper.isEmpty(rewardType)) {
            // duration, coins and colorState are reassigned above, so the lambda needs these final
            // copies.
            final int _duration = duration;
            final int _colorState = colorState;
            final int _coins = coins;
            rewardRepository.checkLimit(rewardType, (success, bean1, code, message) -> {
                // A failed call, a null result or an over-limit result leaves the countdown
                // unstarted, with no other feedback.
                if (success && bean1 != null && !bean1.isOverLimit()) {
                    countdown.startCountdown(_duration, _colorState, _coins);
                }
            });
        }
    }

    /**
     * For any type other than 1, 2 or 3, no request is made and callback is never invoked.
     */
    public void claimReward(String url, int type, Object trace, NewsSdk.RewardCallback callback) {
        String rewardType = "";
        switch (type) {
            case 1:
                rewardType = "READ_ARTICLE";
                break;
            case 2:
                rewardType = "READ_VIDEO";
                break;
            case 3:
                rewardType = "READ_AD";
                break;
        }
        if (!TextHelper.isEmpty(rewardType)) {
            // The URL is encoded for the request, but the raw URL is what gets stored, matching
            // what startCountdownIfEnabled compares.
            rewardRepository.receiveReward(rewardType, UrlHelper.encode(url), (success, bean, code, message) -> {
                if (success) {
                    PrefsManager.getInstance(AppContext.getContext()).put("newsUrl", url);
                }
                // The SDK is told the outcome for both success and failure.
                callback.setRewardResult(success);
            });
        }
    }

    @Override
    public void refresh() {

    }

}
