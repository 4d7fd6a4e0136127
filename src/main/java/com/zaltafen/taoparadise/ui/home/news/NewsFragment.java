/*
 * Shows a news tab page that hosts NewsPortalFragment below a spacer view and puts a reading
 * countdown on screen through NewsSdk. Countdown events from the SDK are forwarded to
 * NewsPresenter, which decides whether to start a timed reward for a read and claims the reward
 * when asked. Only the reward-request and read-started callbacks act; the pause, resume and
 * completion callbacks are empty.
 */
package com.zaltafen.taoparadise.ui.home.news;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.qualerix.baselibrary.base.fragment.BaseTabFragment;
import com.qualerix.baselibrary.mvp.tab.TabView;
import com.qualerix.commonlibrary.util.DensityUtils;
import com.qualerix.commonlibrary.util.ScreenUtils;
import com.lordara.newssdk.NewsPortalFragment;
import com.lordara.newssdk.NewsSdk;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.widget.countdown.CountdownView;

public class NewsFragment extends BaseTabFragment<NewsPresenter> implements TabView {

    @BindView(R.id.ll_container)
    LinearLayout mContainerLayout;

    @NonNull
    @Override
    public NewsPresenter createPresenter() {
        return new NewsPresenter();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_news;
    }

    @Override
    protected void initLayout(View view) {

        // Spacer height is the status bar height plus 44 dp in pixels; inserting at index 0 puts
        // it above the container's other children.
        View statusBar = new View(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils.getStatusBarHeight() + ScreenUtils.dpToPx(44));
        statusBar.setLayoutParams(layoutParams);
        mContainerLayout.addView(statusBar, 0);

        // Runs synchronously so the portal is attached when this returns, and does not throw if
        // state was already saved, at the cost of possibly losing that state.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fl_home, new NewsPortalFragment())
                .commitNowAllowingStateLoss();

        initReadingCountdown();
    }

    /**
     * Creates the fragment with no arguments set.
     */
    public static NewsFragment newInstance() {
        return new NewsFragment();
    }

    private void initReadingCountdown() {

        // Places the countdown at the bottom end corner, 15 dp from the end edge and 20 dp from
        // the bottom.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.END | Gravity.BOTTOM);
        layoutParams.setMargins(0, 0, DensityUtils.dp2px(15), DensityUtils.dp2px(20));
        // The SDK receives the CountdownView class and these layout params rather than a view
        // instance.
        NewsSdk.getInstance().registerCountdown(
                CountdownView.class,
                layoutParams,
                new NewsSdk.CountdownListener() {
                    @Override
                    public void onReadPaused(String url, int type) {
                    }

                    @Override
                    public void onRewardRequested(NewsSdk.RewardCallback callback, String url, int type, Object trace) {
                        mPresenter.claimReward(url, type, trace, callback);
                    }

                    @Override
                    public void onReadStarted(NewsSdk.Countdown countdown, String url, int type) {
                        mPresenter.startCountdownIfEnabled(url, type, countdown);
                    }

                    @Override
                    public void onReadResumed(String url, int type) {
                    }

                    @Override
                    public void onReadCompleted(NewsSdk.Countdown countdown, String url, int type) {
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Adds nothing to the superclass teardown.
        super.onDestroy();
    }
}
