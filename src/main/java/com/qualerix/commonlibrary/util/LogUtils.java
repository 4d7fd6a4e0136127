/*
 * Sets up the Logger library with a compact pretty format under the tag "mine", and offers thin
 * wrappers for its error, info and debug calls. The wrappers write through whatever adapters are
 * registered with Logger, including the one setupLogger adds.
 */
package com.qualerix.commonlibrary.util;

import androidx.annotation.NonNull;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

public class LogUtils {

    /**
     * The overridden isLoggable(int, String) returns false for every priority and tag.
     */
    public static void setupLogger() {
        PrettyFormatStrategy.Builder builder = PrettyFormatStrategy.newBuilder();
        builder.tag("mine");
        // A method count of 0 and no thread info reduce each entry to the tag and the message,
        // with no call stack header.
        builder.methodCount(0);
        builder.showThreadInfo(false);
        PrettyFormatStrategy formatStrategy = builder.build();
        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy) {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return false;
            }
        });
    }

    /**
     * Each wrapper passes the message straight to Logger.
     */
    public static void logError(@NonNull String message) {
        Logger.e(message);
    }

    public static void logInfo(@NonNull String message) {
        Logger.i(message);
    }

    public static void logDebug(@NonNull String message) {
        Logger.d(message);
    }
}
