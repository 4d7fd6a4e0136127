/*
 * Shows one reward-video ad for a unit id passed as the intent extra "unitId" and returns the
 * outcome to the caller through setResult. A 10 s timer starts before loading. onAdShow cancels
 * it; if it fires first, the activity returns code 9999 and finishes. Closing the ad returns
 * result 2 with code 0. An error returns RESULT_FIRST_USER with the SDK error code and message.
 * Every path wraps its code in a JsGameHandleBean under the extra "bean".
 */
package com.zaltafen.taoparadise.ui.reward;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.qualerix.commonlibrary.util.ToastUtils;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.api.reward.RewardApi;
import com.zaltafen.taoparadise.api.reward.RewardApiImpl;
import com.zaltafen.taoparadise.bean.JsGameHandleBean;
import com.zaltafen.taoparadise.bean.JsShowAdBean;

/**
 * 游戏内激励视频广告入口
 */
public class GameRewardVideoActivity extends AppCompatActivity {
    private static final String TAG = GameRewardVideoActivity.class.getSimpleName();

    /**
     * Milliseconds the ad has to reach onAdShow before the activity gives up.
     */
    public static final int MAX_TIME_OUT = 10000;

    private RewardApi mRewardModel = new RewardApiImpl();

    private Handler mHandler = new Handler();

    /**
     * Limits this instance to one toast, so a timeout and a later error cannot both show one.
     */
    private boolean isShowToat;

    @Override
    public void finish() {
        super.finish();
        // Passing 0 and 0 turns off the exit animation.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String unitId = getIntent().getStringExtra("unitId");
        setContentView(R.layout.activity_reward_video);
        findViewById(R.id.progressbar).setVisibility(View.VISIBLE);

        // Fires only if no later callback has cleared the handler's queue by then.
        mHandler.postDelayed(() -> {
            showToast(getString(R.string.common_ad_time_out));
            setResultAndFinish(9999, getString(R.string.common_ad_time_out), RESULT_FIRST_USER);
        }, MAX_TIME_OUT);

        RewardAdLauncher.showRewardVideoForUnit(this, unitId, new RewardVideoAdListener("game") {
            @Override
            public void onAdShow(String id) {
                super.onAdShow(id);
                // Passing null removes every pending message on this handler, so the timeout
                // cannot finish the activity while the ad plays.
                mHandler.removeCallbacksAndMessages(null);
            }

            @Override
            public void onAdClose(String id) {
                super.onAdClose(id);
                // Result 2 is RESULT_FIRST_USER + 1, which lets the caller tell a normal close
                // apart from failures.
                setResultAndFinish(0, null, 2);
            }

            @Override
            public void onError(String id, int code, String message) {
                super.onError(id, code, message);
                // Cancels the timeout first, so only this result is delivered.
                mHandler.removeCallbacksAndMessages(null);
                showToast(getString(R.string.taopara_ad_error, code));
                setResultAndFinish(code, message, RESULT_FIRST_USER);
            }
        });
    }

    /**
     * Builds the result intent and finishes in one step, so the result is always set before finish
     * runs.
     */
    private void setResultAndFinish(int code, String msg, int result) {
        Intent intent = new Intent();
        JsGameHandleBean bean = new JsGameHandleBean(code, msg, new JsShowAdBean("rewardVideo"));
        intent.putExtra("bean", bean);
        setResult(result, intent);
        finish();
    }

    private void showToast(String msg) {
        if (!isShowToat) {
            ToastUtils.showToast(msg);
            isShowToat = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the API model and drops any pending timeout, so it cannot run on a destroyed
        // activity.
        mRewardModel.release();
        mHandler.removeCallbacksAndMessages(null);
    }
}
