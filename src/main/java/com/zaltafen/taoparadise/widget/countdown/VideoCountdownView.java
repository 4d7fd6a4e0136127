/*
 * Plays a video countdown on a donut ring with a seconds label, then briefly swaps the label for a
 * reward text. onStart resets the ring and stores the total time in milliseconds. onProgressUpdate
 * fills the ring with a 0 to 1 fraction and recomputes the seconds. onEnd chains scale animations:
 * the count shrinks away, the reward grows in, and after a pause the count grows back.
 */
package com.zaltafen.taoparadise.widget.countdown;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zaltafen.taoparadise.R;

public class VideoCountdownView extends FrameLayout {

	private DonutProgress mProgress;
	private TextView mTvCount;
	private TextView mTvReward;
	/**
	 * This is in milliseconds, since both the onStart and onProgressUpdate labels divide it by
	 * 1000.
	 */
	private long mTotalDuration;

	public VideoCountdownView(@NonNull Context context) {
		this(context, null);
	}

	public VideoCountdownView(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public VideoCountdownView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		initView(context);
	}

	private void initView(Context context) {
		View view = View.inflate(context, R.layout.dialog_content_video, this);
		mTvReward = view.findViewById(R.id.tv_reward);
		mTvCount = view.findViewById(R.id.tv_count);
		mProgress = view.findViewById(R.id.dp_donut);
		// A max of 1 lets callers pass progress as a fraction of the whole time.
		mProgress.setMax(1);
	}

	/**
	 * Keeps exactly one of the two labels visible at a time.
	 */
	private void showReward(boolean isReward) {
		mTvReward.setVisibility(isReward ? VISIBLE : GONE);
		mTvCount.setVisibility(isReward ? GONE : VISIBLE);
	}

	/**
	 * The animation is only started here, and its listeners run later. So the reward text set
	 * below is already in place when the reward label turns visible in the first listener.
	 */
	public void onEnd(boolean success, int reward) {
		startAnimator(mTvCount, 1f, 0f, 300L, new LinearInterpolator(), new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {

			}

			@Override
			public void onAnimationEnd(Animator animation) {
				showReward(true);
				animation.removeListener(this);

				startAnimator(mTvReward, 0, 1f, 600L, new DecelerateInterpolator(), new Animator.AnimatorListener() {
					@Override
					public void onAnimationStart(Animator animation) {

					}

					@Override
					public void onAnimationEnd(Animator animation) {
						animation.removeListener(this);
						// A no-argument Handler binds to the calling thread's Looper, so this
						// callback fires on the same thread as the animation listener after 500
						// ms.
						new Handler().postDelayed(() -> {
							showReward(false);
							startAnimator(mTvCount, 0, 1, 500, new LinearInterpolator(), null);
						}, 500);
					}

					@Override
					public void onAnimationCancel(Animator animation) {

					}

					@Override
					public void onAnimationRepeat(Animator animation) {

					}
				});
			}

			@Override
			public void onAnimationCancel(Animator animation) {

			}

			@Override
			public void onAnimationRepeat(Animator animation) {

			}
		});

		// On failure the ring is emptied and the reward reads "+0", whatever reward was passed.
		if (!success) {
			mProgress.setProgress(0f);
			mTvReward.setText("+0");
		} else {
			mTvReward.setText("+" + reward);
		}

	}

	public void onProgressUpdate(float progress) {
		mProgress.setProgress(progress);
		// For example, 5000 ms at progress 0.5 gives 2500 / 1000 + 1 = 3.5, which truncates to
		// "3s".
		mTvCount.setText(((int) ((mTotalDuration - mTotalDuration * progress) / 1000f + 1)) + "s");
	}

	public void onStart(long totalDuration) {
		mProgress.setProgress(0f);
		mTotalDuration = totalDuration;
		// This is integer division, so 5000 ms gives 5 + 1 = "6s", matching what onProgressUpdate
		// shows at progress 0.
		int countDown = (int) (totalDuration / 1000 + 1);
		mTvCount.setText(countDown + "s");

		showReward(false);
	}

	/**
	 * Scales the view on both axes in step from start to end. A null listener just means nobody is
	 * told when the animation ends.
	 */
	private void startAnimator(View view, float start, float end, long duration, TimeInterpolator interpolator, Animator.AnimatorListener animatorListener) {
		AnimatorSet set = new AnimatorSet();
		ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "scaleY", start, end);
		animatorY.setInterpolator(interpolator);

		ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "scaleX", start, end);
		animatorX.setInterpolator(interpolator);

		set.play(animatorY).with(animatorX);
		set.setDuration(duration);

		if (animatorListener != null) {
			set.addListener(animatorListener);
		}

		set.start();
	}
	public void setAdMode(boolean adMode) {
		mProgress.setFinishedStrokeColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
	}
}
