/*
 * Drives the game reward flow through one GameApiImpl. openGame fetches the game link, opens it in
 * a web channel when both the link and the pay referer are present, and finishes the activity.
 * tryShowReward handles each link once: it reads the game id with a configurable prefix pattern,
 * checks the game, shows a dialog and counts the limit seconds down through the RewardCallback. It
 * then claims the reward and sends its title to the same callback. release releases gameApi and
 * disposes the countdown.
 */
package com.zaltafen.taoparadise.shandian;

import androidx.fragment.app.FragmentActivity;

import com.qualerix.baselibrary.feed.bean.channel.WebChannelBean;
import com.qualerix.baselibrary.network.ResultCallback;
import com.qualerix.commonlibrary.rx.Disposer;
import com.qualerix.commonlibrary.util.TextHelper;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.bean.ShanDianGameBean;
import com.zaltafen.taoparadise.bean.config.ConfigBean100012;
import com.zaltafen.taoparadise.ad.AdDialogManager;
import com.zaltafen.taoparadise.config.ConfigUtils;
import com.zaltafen.taoparadise.ui.schema.RouteNavigator;
import com.zaltafen.taoparadise.widget.SureDialog;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashSet;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 闪电玩游戏奖励管理类.
 */
public class GameRewardManager {

    /**
     * Receives each countdown line and, once the countdown ends and the claim succeeds, the reward
     * title.
     */
    public interface RewardCallback {
        void onResult(String content);
    }

    private GameApiImpl gameApi = new GameApiImpl();
    /**
     * Links already tried; entries are only added and never removed, so each link is tried once
     * for this manager's life.
     */
    private HashSet<String> requestedUrls = new HashSet<>();
    /**
     * At most one countdown runs; a new successful check disposes the old one first.
     */
    private Disposable countdown;

    /**
     * 释放资源
     */
    public void release() {
        gameApi.release();
        Disposer.dispose(countdown);
    }

    /**
     * 打开页面
     */
    public void openGame(FragmentActivity activity) {
        gameApi.getGameList((suc, data, resp, err) -> {
            if (suc && data != null) {
                String payReferer = data.getPayReferer();
                String url = data.getUrl();
                if (!TextHelper.isEmpty(payReferer) && !TextHelper.isEmpty(url)) {
                    WebChannelBean webChannelBean = new WebChannelBean();
                    webChannelBean.setFrom("game");
                    webChannelBean.setUrl(url);
                    webChannelBean.setPayReferer(payReferer);
                    RouteNavigator.openWebChannel(webChannelBean);
                }
            }
            // Runs on every reply, success or not, so the activity closes even when no page opens.
            activity.finish();
        });
    }

    /**
     * 加载游戏数据.
     */
    public void loadGameList(ResultCallback<ShanDianGameBean> callback) {
        gameApi.getGameList(callback);
    }

    /**
     * 打开游戏链接
     */
    public void tryShowReward(FragmentActivity activity, String link, RewardCallback callback) {
        if (requestedUrls.contains(link)) {
            return;
        }
        // The link is remembered before the id is read, so a link with no game id is not retried
        // either.
        requestedUrls.add(link);
        String gameId = extractGameId(link);
        if (!TextHelper.isEmpty(gameId)) {
            showRewardDialog(activity, gameId, callback);
        }
    }

    /**
     * 显示奖励弹窗.
     */
    private void showRewardDialog(FragmentActivity activity, String gameId, RewardCallback callback) {
        gameApi.checkGame(gameId, (suc, data, resp, err) -> {
            if (suc && data != null) {
                if (callback != null) {
                    Disposer.dispose(countdown);
                    // Emits 0 to limit once a second starting now, mapped to limit minus n: a
                    // limit of 3 shows 3, 2, 1, 0 over three seconds, then completes and claims
                    // the reward; a limit of 0 shows 0 and claims at once.
                    countdown = Flowable.intervalRange(0L, data.getLimitSecond() + 1, 0L, 1, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .map(doing -> data.getLimitSecond() - doing)
                            .doOnNext(num -> callback.onResult(activity.getString(R.string.game_ad_dialog_reward_format, "" + String.valueOf(num), data.getRewardAmount())))
                            .doOnComplete(() -> claimReward(gameId, callback))
                            .subscribe();
                }
                // The dialog opens on every successful check, even with no callback and so no
                // countdown.
                AdDialogManager.getInstance().showDialog(new SureDialog.Builder(activity)
                        .setIcon(R.mipmap.img_open_ad_result)
                        .setTitle(data.getTitle())
                        .setContent(data.getContent())
                        .setBtnText(R.string.know));
            }
        });
    }

    /**
     * 获取游戏 ID .
     */
    private String extractGameId(String link) {
        ConfigBean100012 config = (ConfigBean100012) ConfigUtils.getConfig("100012");
        String sdwGame = config != null ? config.getSdwGame() : null;
        // find() searches anywhere in the link: the prefix followed by 12345?x=1 gives group 1 as
        // 12345; with no digits after the prefix the group is empty, and with no match null is
        // returned.
        Matcher matcher = Pattern.compile((TextHelper.isEmpty(sdwGame)
                ? "http://www.shandw.com/mi/game/" : sdwGame) + "(\\d*).*").matcher(link);
        return matcher.find() ? matcher.group(1) : null;
    }

    /**
     * 领取奖励.
     */
    private void claimReward(String gameId, RewardCallback callback) {
        gameApi.getRewardInfo(gameId, (suc, data, resp, err) -> {
            if (suc && data != null) {
                if (callback != null) {
                    // The title replaces the last countdown line; a failed claim leaves that line
                    // in place.
                    callback.onResult(data.getTitle());
                }
            }
        });
    }
}
