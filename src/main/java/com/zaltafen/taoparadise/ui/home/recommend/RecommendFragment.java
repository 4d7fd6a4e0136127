/*
 * Hosts a child video-feed fragment and runs a timed reward countdown over it. The child's video
 * events pause and resume one shared ValueAnimator, whose animated fraction drives the countdown
 * view. The first video start calls checkLimit. If the user is under the watch limit, the
 * presenter loads the config, and configCountdown sets the round length and the per-video
 * threshold, then starts the first round. When a round ends, the presenter claims the reward, and
 * setReward checks the limit again to start another round or hide the countdown. A video past its
 * threshold is stored in CacheManager under its own id, so it no longer resumes the animator.
 */
package com.zaltafen.taoparadise.ui.home.recommend;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualerix.baselibrary.base.fragment.BaseTabFragment;
import com.qualerix.baselibrary.network.ResultCallback;
import com.qualerix.commonlibrary.annotation.Route2;
import com.qualerix.commonlibrary.bean.Event;
import com.qualerix.commonlibrary.bean.Response;
import com.qualerix.commonlibrary.util.LogUtils;
import com.qualerix.commonlibrary.util.TextHelper;
import com.qualerix.commonlibrary.util.cache.CacheManager;
import com.lordara.videosdk.DrawVideoFragment;
import com.lordara.videosdk.VideoSdk;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.api.report.ReportHelper;
import com.zaltafen.taoparadise.user.UserManager;
import com.zaltafen.taoparadise.bean.CheckLimitBean;
import com.zaltafen.taoparadise.ui.schema.RouteNavigator;
import com.zaltafen.taoparadise.utils.VideoTimer;
import com.zaltafen.taoparadise.widget.VideoControllerView;
import com.zaltafen.taoparadise.widget.countdown.VideoCountdownView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

@Route2
public class RecommendFragment extends BaseTabFragment<RecommendPresenter> implements RecommendView {

    /**
     * Lets initLayout find the child fragment that the manager kept across recreation, so a second
     * copy is not added.
     */
    private static final String FRAGMENT_TAG = "DRAW_VIDEO";
    @BindView(R.id.countdownView)
    VideoCountdownView mCountdownView;
    @BindView(R.id.container)
    FrameLayout mContainer;

    /**
     * The same animator is reused for every round: it goes from 0 to 1 over the duration set in
     * configCountdown, and its listeners are replaced on each config.
     */
    private ValueAnimator mValueAnimator = ValueAnimator.ofFloat(0f, 1f);
    private DrawVideoFragment mDrawVideoFragment;
    @BindView(R.id.videoBonusBeans)
    TextView mVideoBonusBeans;
    /**
     * Per-video threshold in milliseconds, as passed to configCountdown. It stays -1 until then,
     * and while it is not above zero both the per-video countdown and the progress check are
     * skipped.
     */
    private long mOneDuration = -1;
    /**
     * The current per-video countdown subscription, disposed before a new one starts and in
     * onDestroy.
     */
    private Disposable mCountdownDisposable;
    /**
     * Set once configCountdown runs and cleared when the limit is reached, so the next
     * onVideoStart runs checkLimit again instead of resuming.
     */
    private boolean mStarted;
    /**
     * Records the latest pause or resume even when no round is running yet, so startRound can
     * honour it.
     */
    private boolean mVideoPaused;

    /**
     * ValueAnimator.pause has no effect on an animator that has not started, so the flag is what
     * carries the paused state into startRound.
     */
    private void animatorPause() {
        mValueAnimator.pause();
        mVideoPaused = true;
    }

    private void animatorResume() {
        mValueAnimator.resume();
        mVideoPaused = false;
    }

    // Counts down the single-video duration and marks the video as watched once it has elapsed.
    private void countdown(String videoId) {
        // Only one per-video timer runs at a time, and a new video start drops the previous
        // video's timer.
        if (mCountdownDisposable != null) mCountdownDisposable.dispose();
        // intervalRange emits mOneDuration + 1 values, 0 up to mOneDuration, one per millisecond
        // from the start. The map turns these into remaining time: with 5000, it counts 5000 down
        // to 0, and completion comes about 5000 ms after the start.
        if (mOneDuration > 0)
            mCountdownDisposable = Flowable
                    .intervalRange(0, mOneDuration + 1, 0, 1, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(new Function<Long, Long>() {
                        @Override
                        public Long apply(Long aLong) throws Exception {
                            return mOneDuration - aLong;
                        }
                    })
                    .doOnNext(new Consumer<Long>() {
                        @Override
                        public void accept(Long l) throws Exception {
                            LogUtils.logDebug(TAG + ":countdown-->doOnNext=" + String.valueOf(l));
                        }
                    }).doOnComplete(new Action() {
                        @Override
                        public void run() throws Exception {
                            LogUtils.logDebug(TAG + ":countdown-->doOnComplete=");
                            // Saving the id first makes later resumes of this same video leave the
                            // animator paused.
                            saveVideoId(videoId);
                            animatorPause();
                        }
                    }).subscribe();
    }

    /**
     * A linear interpolator keeps the fraction proportional to elapsed time. The update listener
     * added here is not removed by removeAllListeners in configCountdown, since that call only
     * clears Animator listeners.
     */
    private void initAnimator() {
        mValueAnimator.setInterpolator(new LinearInterpolator());
        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mCountdownView.onProgressUpdate(animation.getAnimatedFraction());
            }
        });
    }

    private boolean isSaveVideoId(String videoId) {
        // True only when the cache holds the id as the value under its own key; an absent entry
        // compares against null and gives false.
        return videoId.equals(CacheManager.getInstance().get(videoId));
    }

    public static RecommendFragment newInstance() {
        return new RecommendFragment();
    }

    private void saveVideoId(String videoId) {
        CacheManager.getInstance().put(videoId, videoId);
    }

    @Override
    public void animatorCancel() {
        // The null check covers calls that arrive after the views have been unbound.
        mValueAnimator.cancel();
        if (mCountdownView != null) mCountdownView.setVisibility(View.GONE);
    }

    @Override
    public void checkLimit() {
        // A logged-out user gets no limit query and the countdown is hidden. A failed query,
        // missing data or being over the limit also hide it. Only the remaining case goes on to
        // load the config, which ends in configCountdown.
        if (UserManager.getInstance().isLoggedIn()) {
            mPresenter.queryWatchLimit(new ResultCallback<CheckLimitBean>() {
                @Override
                public void onResult(boolean success, CheckLimitBean data, Response<CheckLimitBean> response, Throwable error) {
                    if (!success || data == null || data.isOverLimit()) {
                        if (mCountdownView != null) mCountdownView.setVisibility(View.GONE);
                    } else {
                        LogUtils.logDebug(TAG + "checkLimit: " + data.getRewardLimit());

                        mPresenter.loadCountdownConfig();
                    }
                }
            });
        } else {
            mCountdownView.setVisibility(View.GONE);
        }
    }

    @Override
    public void configCountdown(int duration, int oneDuration) {
        LogUtils.logDebug(TAG + ":configCountdown--->duration=" + duration + "----oneDuration=" + oneDuration);
        mOneDuration = oneDuration;
        // Clearing the old listeners first keeps repeated configs from stacking, so each finished
        // round claims the reward once.
        mValueAnimator.removeAllListeners();
        mValueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                LogUtils.logDebug(TAG + ":onAnimationStart--->duration=" + duration);
                mCountdownView.onStart(duration);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                LogUtils.logDebug(TAG + ":onAnimationEnd--->duration=" + duration);
                // The result returns asynchronously through setReward, which decides whether
                // another round starts.
                mPresenter.claimVideoReward();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // The duration must be set before startRound, because start uses the current duration.
        mValueAnimator.setDuration(duration);
        mStarted = true;
        mCountdownView.setVisibility(View.VISIBLE);
        startRound();
    }

    /** Starts a round; one that starts while the video is paused (it paused before the limit's answer came) waits until it plays on. */
    private void startRound() {
        VideoTimer.reset();
        // Start comes before pause because pause is ignored on an animator that has not started.
        mValueAnimator.start();
        if (mVideoPaused) {
            mValueAnimator.pause();
        }
    }

    @Override
    protected void handleReceiveEvent(Event event) {
        super.handleReceiveEvent(event);
        // The presenter reads login events from here to track login state and cancel the countdown
        // on logout.
        mPresenter.handleReceiveEvent(event);
    }

    @Override
    protected void initLayout(View rootView) {
        initAnimator();
        // After recreation, the child is looked up by tag and reused. Otherwise it is created and
        // committed at once, so it is attached before the listeners below are set. The listeners
        // are set on both paths.
        Fragment fragment = getChildFragmentManager().findFragmentByTag(FRAGMENT_TAG);
        if (fragment != null && fragment instanceof DrawVideoFragment) {
            mDrawVideoFragment = (DrawVideoFragment) fragment;
        } else {
            mDrawVideoFragment = DrawVideoFragment.newInstance();
            mDrawVideoFragment.setControllerViewClass(VideoControllerView.class);
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.container, mDrawVideoFragment, FRAGMENT_TAG)
                    .commitNowAllowingStateLoss();
        }
        mDrawVideoFragment.setOnLikeClickListener(new VideoSdk.OnLikeClickListener() {
            @Override
            public boolean onLikeClick(String id, int index, boolean isLiked) {
                return false;
            }
        });
        mDrawVideoFragment.setOnShareClickListener(new VideoSdk.OnShareClickListener() {
            @Override
            public boolean onShareClick(String id, int index, String imageUrl, String title, String detailUrl) {
                RouteNavigator.openActivityImage();
                return true;
            }
        });

        mDrawVideoFragment.setProgressListener(new VideoSdk.VideoProgressListener() {
            @Override
            public void onVideoProgress(String videoId, int index, int position, int duration) {
                LogUtils.logDebug(TAG + ":ProgressListener-->position=" + position + "---mOneDuration=" + mOneDuration);
                // Second route to the watched state, based on the reported playback position. Once
                // past the threshold, the video is marked and the animator paused.
                if (mOneDuration > 0 && position > mOneDuration) {
                    saveVideoId(videoId);
                    animatorPause();
                }
            }
        });

        mDrawVideoFragment.setVideoListener(new VideoSdk.VideoEventListener() {

            @Override
            public void onVideoStop(String videoId, int pageIndex) {
                LogUtils.logDebug(TAG + ":onVideoError");
                animatorPause();
            }

            @Override
            public void onVideoComplete(String videoId, int pageIndex) {
                LogUtils.logDebug(TAG + ":onVideoComplete");
                animatorPause();
                saveVideoId(videoId);
            }

            @Override
            public void onVideoPause(String videoId, int pageIndex) {
                LogUtils.logDebug(TAG + ":onVideoPause");
                animatorPause();
            }

            @Override
            public void onVideoResume(String videoId, int pageIndex) {
                LogUtils.logDebug(TAG + ":onVideoResume");
                // A video already past its threshold does not advance the round when it plays on.
                if (!isSaveVideoId(videoId))
                    animatorResume();
            }

            @Override
            public void onVideoShow(String videoId, int pageIndex) {
                LogUtils.logDebug(TAG + ":onVideoShow");
                // Ad mode is on only when pageIndex is 2.
                mCountdownView.setAdMode(2 == pageIndex);
            }

            @Override
            public void onVideoStart(String videoId, int pageIndex) {
                LogUtils.logDebug(TAG + ":onVideoStart--->id=" + videoId + "--->mStarted=" + mStarted + "=="
                        + "isSaveVideoId==" + isSaveVideoId(videoId));
                // Before any config, the first start begins the limit check chain; the animator is
                // then started by configCountdown, not here. Later starts resume unless this video
                // was already counted.
                if (!mStarted) {
                    checkLimit();
                } else {
                    if (!isSaveVideoId(videoId))
                        animatorResume();
                }
                // The per-video timer runs only when pageIndex is 2; on other pages only the
                // progress listener marks a video as watched.
                if (2 == pageIndex) {
                    countdown(videoId);
                }
                ReportHelper.reportEvent(320007, "i", videoId);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Listeners are removed before cancel, so the cancel does not reach onAnimationEnd and
        // claim a reward after destroy.
        mValueAnimator.removeAllListeners();
        mValueAnimator.cancel();
        // Stops a pending timer from saving an id or pausing the animator after destroy.
        if (mCountdownDisposable != null) mCountdownDisposable.dispose();
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (mDrawVideoFragment != null) {
            // Forwards the hidden state to the child fragment.
            mDrawVideoFragment.onHiddenChanged(hidden);
        }
    }

    @OnClick(R.id.videoBonusBeans)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.videoBonusBeans) {
            // Marks the child as hidden before opening the bonus screen.
            onHiddenChanged(true);
            RouteNavigator.openBonusMain();
        }
    }

    @Override
    public void setActive(boolean active) {
        super.setActive(active);
        // An inactive tab is passed on to the child as hidden.
        onHiddenChanged(!active);
    }

    @Override
    public void setIndexTips(String desc) {
        // A null or empty description hides the tips view; the text is set either way.
        mVideoBonusBeans.setVisibility(TextHelper.isEmpty(desc) ? View.GONE : View.VISIBLE);
        mVideoBonusBeans.setText(desc);
    }

    @Override
    public void setReward(boolean isReward, int rewardAmount) {
        LogUtils.logDebug(TAG + ":setReward--->isReward==" + isReward);
        // The result is shown first; then the limit is checked again before any new round.
        mCountdownView.onEnd(isReward, rewardAmount);
        mPresenter.queryWatchLimit(new ResultCallback<CheckLimitBean>() {
            @Override
            public void onResult(boolean success, CheckLimitBean data, Response<CheckLimitBean> response, Throwable error) {
                if (success && data != null && !data.isOverLimit() && mCountdownView != null) {
                    // The restart is posted to the view's UI thread instead of being run inside
                    // the network callback.
                    mCountdownView.post(new Runnable() {
                        @Override
                        public void run() {
                            LogUtils.logDebug(TAG + ":setReward--->valueAnimator.start");
                            startRound();
                        }
                    });
                } else {
                    LogUtils.logDebug(TAG + ":setReward--->");
                    // With mStarted cleared, the next video start runs checkLimit again, so the
                    // countdown can come back later.
                    mStarted = false;
                    animatorCancel();
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e("dev", "setUserVisibleHint---" + isVisibleToUser);
        if (mDrawVideoFragment != null) {
            // Forwards the visibility hint to the child fragment.
            mDrawVideoFragment.setUserVisibleHint(isVisibleToUser);
        }
    }

    @NonNull
    @Override
    public RecommendPresenter createPresenter() {
        return new RecommendPresenter();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.tdpd_fragment_home_recommend;
    }
}
