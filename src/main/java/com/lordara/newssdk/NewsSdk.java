package com.lordara.newssdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * News SDK entry: keeps the config and the app's reading countdown (view class, placement and
 * listener). A detail page attaches the countdown with attachCountdown and reports pause, resume
 * and leave through the returned Countdown.
 */
public class NewsSdk {

    public interface InitCallback {
        void onSuccess();
    }

    /**
     * Reading events of a detail page. type is 1 for an article, 2 for a video, 3 for an ad.
     */
    public interface CountdownListener {
        void onReadStarted(Countdown countdown, String url, int type);

        void onReadPaused(String url, int type);

        void onReadResumed(String url, int type);

        void onReadCompleted(Countdown countdown, String url, int type);

        void onRewardRequested(RewardCallback callback, String url, int type, Object trace);
    }

    public interface RewardCallback {
        void setRewardResult(boolean success);
    }

    private static final NewsSdk INSTANCE = new NewsSdk();

    private NewsSdkConfig config;
    private Class<? extends AbstractCountdownView> countdownViewClass;
    private FrameLayout.LayoutParams countdownLayoutParams;
    private CountdownListener countdownListener;

    public static NewsSdk getInstance() {
        return INSTANCE;
    }

    public NewsSdkConfig getConfig() {
        return config;
    }

    public void init(Context context, NewsSdkConfig config, InitCallback callback) {
        this.config = config;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void setUserId(String userId) {
        if (config != null) {
            config.setUserId(userId);
        }
    }

    public void registerCountdown(Class<? extends AbstractCountdownView> viewClass,
                                  FrameLayout.LayoutParams layoutParams, CountdownListener listener) {
        this.countdownViewClass = viewClass;
        this.countdownLayoutParams = layoutParams;
        this.countdownListener = listener;
    }

    /**
     * Adds the registered countdown view (hidden until started) to container and reports the
     * start of reading. Returns null when no countdown is registered or the view can't be made.
     */
    public Countdown attachCountdown(FrameLayout container, String url, int type, Object trace) {
        if (countdownViewClass == null || countdownListener == null) {
            return null;
        }
        AbstractCountdownView view;
        try {
            view = countdownViewClass.getConstructor(Context.class).newInstance(container.getContext());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        view.setVisibility(View.GONE);
        container.addView(view, new FrameLayout.LayoutParams(countdownLayoutParams));
        Countdown countdown = new Countdown(view, countdownListener, url, type, trace);
        countdownListener.onReadStarted(countdown, url, type);
        return countdown;
    }

    /**
     * One page's countdown. It runs on the main thread, stops while the page is paused, and on
     * reaching the end reports completion and asks the app for the reward.
     */
    public static class Countdown implements RewardCallback {

        private static final long TICK_MS = 100;

        private final Handler handler = new Handler(Looper.getMainLooper());
        private final Runnable tick = this::tick;
        private final AbstractCountdownView view;
        private final CountdownListener listener;
        private final String url;
        private final int type;
        private final Object trace;
        private int duration;
        private long elapsedMs;
        private long resumedAt;
        private boolean running;
        private boolean paused;

        Countdown(AbstractCountdownView view, CountdownListener listener, String url, int type, Object trace) {
            this.view = view;
            this.listener = listener;
            this.url = url;
            this.type = type;
            this.trace = trace;
        }

        /**
         * Starts counting duration seconds toward coins. colorState is not used by this view API.
         */
        public void startCountdown(int duration, int colorState, int coins) {
            handler.post(() -> {
                this.duration = duration;
                elapsedMs = 0;
                paused = false;
                running = true;
                resumedAt = SystemClock.uptimeMillis();
                view.setVisibility(View.VISIBLE);
                view.onStart(coins);
                handler.removeCallbacks(tick);
                handler.post(tick);
            });
        }

        public void pause() {
            if (running) {
                elapsedMs += SystemClock.uptimeMillis() - resumedAt;
                running = false;
                paused = true;
                handler.removeCallbacks(tick);
            }
            listener.onReadPaused(url, type);
        }

        public void resume() {
            listener.onReadResumed(url, type);
            if (paused) {
                paused = false;
                running = true;
                resumedAt = SystemClock.uptimeMillis();
                handler.post(tick);
            }
        }

        /**
         * Stops the countdown and removes its view; called when the page goes away.
         */
        public void detach() {
            running = false;
            paused = false;
            handler.removeCallbacksAndMessages(null);
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }

        private void tick() {
            long total = elapsedMs + SystemClock.uptimeMillis() - resumedAt;
            float progress = Math.min(1f, total / (duration * 1000f));
            view.onProgressUpdate(progress, duration);
            if (progress < 1f) {
                handler.postDelayed(tick, TICK_MS);
                return;
            }
            running = false;
            listener.onReadCompleted(this, url, type);
            listener.onRewardRequested(this, url, type, trace);
        }

        @Override
        public void setRewardResult(boolean success) {
            handler.post(() -> view.onEnd(success));
        }
    }
}
