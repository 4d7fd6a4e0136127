package com.zaltafen.taoparadise.utils;

import android.os.SystemClock;

/**
 * Start of the current round of the watch-video reward countdown; RecommendFragment resets it
 * each time a round starts.
 */
public class VideoTimer {
    private static long sRoundStart;

    public static void reset() {
        sRoundStart = SystemClock.elapsedRealtime();
    }
}
