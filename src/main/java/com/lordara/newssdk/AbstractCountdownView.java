package com.lordara.newssdk;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The reading countdown shown over a detail page. The app registers its subclass with
 * NewsSdk.registerCountdown; the SDK creates it through the (Context) constructor and drives it
 * from NewsSdk.Countdown.
 */
public abstract class AbstractCountdownView extends FrameLayout {

    public AbstractCountdownView(Context context) {
        super(context);
    }

    /**
     * The countdown started; reward is the number of coins it earns.
     */
    public abstract void onStart(Object reward);

    /**
     * progress runs from 0 to 1 over totalDuration seconds.
     */
    public abstract void onProgressUpdate(float progress, int totalDuration);

    /**
     * The reward claim ended, successfully or not.
     */
    public abstract void onEnd(boolean success);
}
