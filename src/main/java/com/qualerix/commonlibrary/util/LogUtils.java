package com.qualerix.commonlibrary.util;

import androidx.annotation.NonNull;

import c.f.a.a_2;
import c.f.a.f_2;
import c.f.a.h_2;

public class LogUtils {

    /**
     * The overridden a(int, String) returns false for every priority and tag.
     */
    public static void setupLogger() {
        h_2.b_2 builder = h_2.j();
        builder.d("mine");
        builder.b(0);
        builder.c(false);
        h_2 formatStrategy = builder.a();
        f_2.a(new a_2(formatStrategy) {
            @Override
            public boolean a(int priority, String tag) {
                return false;
            }
        });
    }

    /**
     * Each wrapper passes the message straight to f_2.
     */
    public static void logError(@NonNull String message) {
        f_2.d(message);
    }

    public static void logInfo(@NonNull String message) {
        f_2.c(message);
    }

    public static void logDebug(@NonNull String message) {
        f_2.b(message);
    }
}
