/*
 * Drives an Android CountDownTimer that rewrites a TextView's text on each tick and restyles the
 * view at start and at finish. The constructor takes a snapshot of the view's text, and the
 * setters fill the flags, colors, backgrounds and listener that start() and the timer callbacks
 * read. Each start() call builds and starts a new timer. Nothing here cancels a running timer;
 * only the caller holding the returned timer can.
 */
package com.qualerix.commonlibrary.util;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.qualerix.commonlibrary.R;

/**
 * Countdown on a send-code button: shows the seconds left while counting, then the finish text,
 * or the view's original text when auto reset is on. A color or background of 0 is left alone.
 */
public class CountDown {

    public interface OnCountDownListener {
        void onStart(CountDown countDown);

        void onFinish();
    }

    private final TextView view;
    private final long millisInFuture;
    private final long countDownInterval;
    /**
     * Captured once in the constructor, so text set on the view later is not what auto reset
     * restores.
     */
    private final CharSequence normalText;
    private boolean disableOnCounting;
    /**
     * Read in onFinish when the timer ends, so changing it after start() still changes the finish
     * state.
     */
    private boolean autoReset;
    private int normalTextColor;
    private int countingTextColor;
    private int finishTextColor;
    private int normalBackground;
    private int countingBackground;
    private OnCountDownListener listener;

    public CountDown(TextView view, long millisInFuture, long countDownInterval) {
        this.view = view;
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
        this.normalText = view.getText();
    }

    public void setDisableOnCounting(boolean disableOnCounting) {
        this.disableOnCounting = disableOnCounting;
    }

    /**
     * True: after finishing, the view gets back its original text, normal color and background.
     */
    public void setAutoReset(boolean autoReset) {
        this.autoReset = autoReset;
    }

    public void setNormalTextColor(int color) {
        this.normalTextColor = color;
    }

    public void setCountingTextColor(int color) {
        this.countingTextColor = color;
    }

    public void setFinishTextColor(int color) {
        this.finishTextColor = color;
    }

    public void setNormalBackground(int resId) {
        this.normalBackground = resId;
    }

    public void setCountingBackground(int resId) {
        this.countingBackground = resId;
    }

    public void setOnCountDownListener(OnCountDownListener listener) {
        this.listener = listener;
    }

    /**
     * Starts counting at once and tells the listener; the returned timer can be cancelled.
     */
    public CountDownTimer start() {
        // The view is disabled only when asked, but onFinish always enables it, so a view disabled
        // before start() ends up enabled.
        if (disableOnCounting) {
            view.setEnabled(false);
        }
        // The counting color and background are read once here; changing them after start() does
        // not affect this run.
        apply(countingTextColor, countingBackground);
        CountDownTimer timer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Seconds are rounded up so the label never shows 0 while counting: 59400 ms left
                // gives ceil(59.4) = 60, and 400 ms gives 1.
                view.setText(view.getContext().getString(R.string.count_down_counting,
                        (int) Math.ceil(millisUntilFinished / 1000D)));
            }

            @Override
            public void onFinish() {
                view.setEnabled(true);
                if (autoReset) {
                    view.setText(normalText);
                    apply(normalTextColor, normalBackground);
                } else {
                    view.setText(R.string.count_down_finish);
                    // There is no separate finish background, so the normal one is used here as
                    // well.
                    apply(finishTextColor, normalBackground);
                }
                // The listener is read at finish time, so one set after start() is still told.
                if (listener != null) {
                    listener.onFinish();
                }
            }
        };
        timer.start();
        // onStart runs after the timer has started and receives this CountDown, not the timer;
        // only the return value gives the caller the timer.
        if (listener != null) {
            listener.onStart(this);
        }
        return timer;
    }

    /**
     * Zero means leave as is, so a text color of 0 (fully transparent) cannot be applied through
     * this method.
     */
    private void apply(int textColor, int background) {
        if (textColor != 0) {
            view.setTextColor(textColor);
        }
        if (background != 0) {
            view.setBackgroundResource(background);
        }
    }
}
