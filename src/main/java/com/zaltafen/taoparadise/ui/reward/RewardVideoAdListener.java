/*
 * Base reward-video callback: each event is logged with the TAG prefix, and onAdShow also reports
 * event 320024 with the source and the ad id. The activities subclass it and call super in their
 * overrides, so logging and reporting happen before their own handling.
 */
package com.zaltafen.taoparadise.ui.reward;

import com.qualerix.commonlibrary.util.LogUtils;
import com.lordara.adsdk.AdManager;
import com.zaltafen.taoparadise.api.report.ReportHelper;

public class RewardVideoAdListener implements AdManager.RewardVideoCallback {

    public static final String TAG = "n";

    /**
     * Source label given by the creator, which may be null, as with an uninjected mFrom.
     */
    private String from;

    public RewardVideoAdListener(String from) {
        this.from = from;
    }

    @Override
    public void onReward(String id) {
        LogUtils.logDebug(TAG + "RewardVideoAd onReward");
    }

    @Override
    public void onVideoCached(String id) {
        LogUtils.logDebug(TAG + "RewardVideoAd onVideoCached");
    }

    @Override
    public void onAdClick(String id) {
        LogUtils.logDebug(TAG + "RewardVideoAd onAdClick");
    }

    @Override
    public void onAdClose(String id) {
        LogUtils.logDebug(TAG + "RewardVideoAd onAdClose");
    }

    @Override
    public void onAdLoad(String id) {
        LogUtils.logDebug(TAG + "RewardVideoAd onAdLoad");
    }

    @Override
    public void onAdShow(String id) {
        LogUtils.logDebug(TAG + "RewardVideoAd onAdShow");
        // Reports under the keys "f" for the source and "id" for the ad id.
        ReportHelper.reportEvent(320024, "f", from, "id", id);
    }

    @Override
    public void onError(String id, int code, String message) {
        LogUtils.logDebug(TAG + "RewardVideoAd onError: code=" + code + ", message=" + message);
    }

    @Override
    public void onVideoComplete(String id) {
        LogUtils.logDebug(TAG + "RewardVideoAd onVideoComplete");
    }
}
