package com.qualerix.commonlibrary.util;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application context for the whole process. init runs first in BaseApplication.onCreate.
 */
public class AppContext {

    private static Context sContext;

    public static void init(Application application) {
        sContext = application.getApplicationContext();
    }

    /**
     * Null until init has run.
     */
    public static Context getContext() {
        return sContext;
    }
}
