/*
 * Initializes the SDK: it stores the application context, debug flag and app id in AppConfig's
 * static fields, then starts an SdkInitializer with the application context.
 */
package com.lordara.readsdk.sdk;

import android.content.Context;

import com.lordara.readsdk.bean.ReadConfig;

import app.config.AppConfig;
import app.reader.SdkInitializer;

public class ReadSdk {
    
    public static void init(Context context, ReadConfig readConfig) {
        context = context.getApplicationContext();
        AppConfig.context = context.getApplicationContext();
        AppConfig.debug = readConfig.isDebug();
        AppConfig.appId = readConfig.getAppId();
        
        new SdkInitializer(context).start();
    }
}
