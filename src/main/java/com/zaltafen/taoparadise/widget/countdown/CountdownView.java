/*
 * Shows a countdown on a donut ring that the base class drives: onStart stores the reward text and
 * makes the countdown area unclickable, onProgressUpdate fills the ring and shows the seconds
 * left, and onEnd shows the reward and makes the area clickable again, where a tap opens the beans
 * details route.
 */
package com.zaltafen.taoparadise.widget.countdown;

import android.content.Context;
import android.view.View;

import com.qualerix.commonlibrary.util.LogUtils;
import com.lordara.newssdk.AbstractCountdownView;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.ui.schema.RouteNavigator;

public class CountdownView extends AbstractCountdownView {

	private final View mCountdown;
	private DonutProgress mProgress;
	private String reward;

	public CountdownView(Context context) {
		super(context);

		View view = View.inflate(context, R.layout.dialog_content_countdown, this);
		mProgress = view.findViewById(R.id.dp_donut);
		mCountdown = view.findViewById(R.id.ll_countdown);
		mCountdown.setOnClickListener(v -> RouteNavigator.openBeansDetails());
		mProgress.setMax(1);
	}

	@Override
	public void onEnd(boolean success) {
		mProgress.setText(reward);
		mCountdown.setClickable(true);
	}

	@Override
	public void onProgressUpdate(float progress, int totalDuration) {
		mProgress.setProgress(progress);
		// The ring's max is 1, so progress runs from 0 to 1. For example, totalDuration 5 at
		// progress 0.3 gives (int) 3.5 = 3, plus 1, which shows "4s".
		mProgress.setText(((int) (totalDuration - totalDuration * progress)) + 1 + "s");
		LogUtils.logInfo("onProgressUpdate: " + progress + "  " + totalDuration);
	}

	@Override
	public void onStart(Object object) {
		mProgress.setProgress(0f);
		reward = "+" + object;
		mCountdown.setClickable(false);
	}
}
