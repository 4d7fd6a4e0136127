/*
 * Runs one reward-video session: config check, optional limit check, ad playback and reward claim,
 * then it finishes. onCreate injects mFrom, starts the machine check, arms a 10 s timeout and
 * loads config 100134 from cache or the network. That config sets the shared cooldown interval and
 * decides whether the reward limit is checked before the ad. Listener callbacks set isReward and
 * isVideoCompleted, and onAdClose reads them to start a cooldown and claim the reward. A
 * successful claim is posted as Event(4, bean).
 */
package com.zaltafen.taoparadise.ui.reward;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualerix.commonlibrary.bean.Event;
import com.qualerix.commonlibrary.event.EventBusUtils;
import com.qualerix.commonlibrary.util.ToastUtils;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.ad.AdDialogManager;
import com.zaltafen.taoparadise.config.ConfigServiceImpl;
import com.zaltafen.taoparadise.config.ConfigUtils;
import com.zaltafen.taoparadise.api.reward.RewardApi;
import com.zaltafen.taoparadise.api.reward.RewardApiImpl;
import com.zaltafen.taoparadise.api.setting.SettingApi;
import com.zaltafen.taoparadise.api.setting.SettingApiImpl;
import com.zaltafen.taoparadise.user.UserManager;
import com.zaltafen.taoparadise.bean.config.ConfigBean100134;
import com.zaltafen.taoparadise.widget.SureDialog;

@Route(path = "/app/rewardVideo")
public class RewardVideoActivity extends AppCompatActivity {

    private static final String TAG = RewardVideoActivity.class.getSimpleName();

    /**
     * Covers the config fetch, the limit check and ad loading, since the timer starts in onCreate.
     */
    public static final int MAX_TIME_OUT = 10000;

    /**
     * 来源，由路由参数 f 注入
     */
    @Autowired(name = "f")
    public String mFrom;

    private RewardApi mRewardModel = new RewardApiImpl();

    private final ConfigServiceImpl mConfigModel = new ConfigServiceImpl();

    private Handler mHandler = new Handler();

    /**
     * Set by onReward. onAdClose reads it to choose between claiming and a plain toast.
     */
    private boolean isReward;

    /**
     * Set by onVideoComplete. It decides whether onAdClose starts a real cooldown and which toast
     * a close without a reward shows.
     */
    private boolean isVideoCompleted;

    /**
     * Allows one toast per instance, so a timeout followed by an error shows a single message.
     */
    private boolean isShowToast;

    private ConfigBean100134 mConfigBean100134;

    private SettingApi mMachineCheckModel = new SettingApiImpl();

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    @SuppressLint("StringFormatMatches")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_video);
        // Must run before showRewardVideo, which passes mFrom to the listener.
        ARouter.getInstance().inject(this);
        // 检查机型(每次激励视频都检查一次)
        mMachineCheckModel.performAction(UserManager.getInstance().getUserInfo().getId(), null);
        findViewById(R.id.progressbar).setVisibility(View.VISIBLE);

        // If onAdShow has not run within 10 s, this shows a toast, sets the cooldown end to now
        // and finishes.
        mHandler.postDelayed(() -> {
            showToast(getString(R.string.reward_ad_time_out));
            AdCooldownManager.getInstance().startCooldown(false);
            finish();
        }, MAX_TIME_OUT);

        getConfig();
    }

    private void getConfig() {
        // The cache is read first, and the fetch happens only on a miss.
        mConfigBean100134 = (ConfigBean100134) ConfigUtils.getConfig("100134");
        if (mConfigBean100134 != null) {
            checkPreWarning();
        } else {
            // The callback re-reads the cache and ignores both configs and e, so a failed fetch
            // still reaches checkPreWarning, possibly with null.
            mConfigModel.fetchConfigs((configs, e) -> {
                mConfigBean100134 = (ConfigBean100134) ConfigUtils.getConfig("100134");
                checkPreWarning();
            }, "100134");
        }
    }

    private void checkPreWarning() {
        // Without config the ad still plays, and the cooldown keeps whatever interval was set
        // earlier.
        if (mConfigBean100134 == null) {
            showRewardVideo();
            return;
        }
        // Stored here so a completed video's startCooldown(true) can use this interval.
        AdCooldownManager.getInstance().setCooldownConfig(mConfigBean100134.getInterval());
        // Only when pre-warning is on does the server limit check run before the ad.
        if (mConfigBean100134.isPreWarning()) {
            checkLimit();
        } else {
            showRewardVideo();
        }
    }

    private void checkLimit() {
        // A failed request or a null bean falls through to playing the ad.
        mRewardModel.checkLimit("REWARD_VIDEO", (success, bean, response, e) -> {
            if (success && bean != null) {
                if (bean.isOverLimit()) {
                    // Over the limit, the timeout is cancelled so the dialog stays until
                    // dismissed. The button dismisses it, and the dismissal finishes the activity.
                    mHandler.removeCallbacksAndMessages(null);
                    SureDialog.Builder builder = new SureDialog.Builder(this)
                            .setTitle(R.string.reward_over_dialog_title)
                            .setContent(getString(R.string.reward_over_dialog_content, bean.getRewardLimit()))
                            .setBtnText(R.string.reward_over_dialog_btn)
                            .setOnDismissListener((dialogFragment, view) -> finish())
                            .setBtnClickListener((dialogFragment, v) -> dialogFragment.dismissAllowingStateLoss());
                    AdDialogManager.getInstance().showDialog(builder);
                } else {
                    showRewardVideo();
                }
            } else {
                showRewardVideo();
            }
        });
    }

    private void showRewardVideo() {
        // mFrom goes to the listener, which reports it with the show event.
        RewardAdLauncher.showRewardVideo(this, new RewardVideoAdListener(mFrom) {
            @Override
            public void onReward(String id) {
                super.onReward(id);
                isReward = true;
            }

            @Override
            public void onVideoComplete(String id) {
                super.onVideoComplete(id);
                isVideoCompleted = true;
            }

            @Override
            public void onAdShow(String id) {
                super.onAdShow(id);
                // Clears the pending timeout once the ad is on screen.
                mHandler.removeCallbacksAndMessages(null);
            }

            @Override
            public void onAdClose(String id) {
                super.onAdClose(id);
                // Only a fully watched video starts a random-length cooldown; closing early leaves
                // the previous end time.
                if (isVideoCompleted) {
                    AdCooldownManager.getInstance().startCooldown(true);
                }
                if (isReward) {
                    // This branch finishes inside the reward callback, after the claim result is
                    // handled.
                    reward(id);
                } else {
                    if (isVideoCompleted) {
                        ToastUtils.showToastRes(R.string.reward_ad_complete);
                    } else {
                        ToastUtils.showToastRes(R.string.reward_ad_incomplete);
                    }
                    finish();
                }
            }

            @Override
            public void onError(String id, int code, String message) {
                super.onError(id, code, message);
                // A zero-length cooldown, which sets the end to now, then the error toast and
                // finish.
                AdCooldownManager.getInstance().startCooldown(false);
                mHandler.removeCallbacksAndMessages(null);
                showToast(getString(R.string.taopara_ad_error, code));
                finish();
            }
        });
    }

    /**
     * Claims the reward for adId. On success with a bean, it posts Event(4) with limit false and
     * from set to mFrom. On failure with error 9987 and a bean, it posts the same event with limit
     * true. Any other failure shows the server message. A success with no bean shows an error
     * toast. finish runs in every case.
     */
    private void reward(String adId) {
        mRewardModel.receiveReward("REWARD_VIDEO", adId, (success, bean, response, e) -> {
            if (success) {
                if (bean != null) {
                    bean.setLimit(false);
                    bean.setFrom(mFrom);
                    EventBusUtils.post(new Event(4, bean));
                } else {
                    ToastUtils.showToastRes(R.string.reward_error_ending);
                }
            } else {
                if (response.getErrCode() == 9987 && bean != null) {
                    bean.setLimit(true);
                    bean.setFrom(mFrom);
                    EventBusUtils.post(new Event(4, bean));
                } else {
                    ToastUtils.showToast(response.getErrMsg());
                }
            }
            finish();
        });
    }


    private void showToast(String msg) {
        if (!isShowToast) {
            ToastUtils.showToast(msg);
            isShowToast = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mRewardModel.release();
        mHandler.removeCallbacksAndMessages(null);
        // Also releases the machine-check model started in onCreate.
        mMachineCheckModel.release();
    }
}
