/*
 * Routes every reward-video request in this package to AdManager.loadRewardVideo, always passing
 * true as its third argument.
 */
package com.zaltafen.taoparadise.ui.reward;

import android.app.Activity;

import com.lordara.adsdk.AdManager;

/**
 * 统一管理激励视频广告 rv unitId 和显示逻辑
 */
public class RewardAdLauncher {

    public static void showRewardVideo(Activity activity, RewardVideoAdListener listener) {
        // Callers that give no unit get "rv1".
        showRewardVideoForUnit(activity, "rv1", listener);
    }

    public static void showRewardVideoForUnit(Activity activity, String unitId, RewardVideoAdListener listener) {
        AdManager.getInstance().loadRewardVideo(activity, unitId, true, listener);
    }
}
