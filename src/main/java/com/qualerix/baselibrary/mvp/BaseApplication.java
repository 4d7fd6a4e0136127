/*
 * Application base that, on process start, records the application context and gives each non-main
 * process its own WebView data directory suffix. It then initializes ARouter, installs a global
 * RxJava error handler that prints stack traces, and sets up logging.
 */
package com.qualerix.baselibrary.mvp;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qualerix.commonlibrary.util.ApkInstallUtils;
import com.qualerix.commonlibrary.util.AppContext;
import com.qualerix.commonlibrary.util.LogUtils;

public abstract class BaseApplication extends Application {

  private final String TAG = this.getClass().getSimpleName();

  @SuppressLint("NewApi")
  public void initWebViewSuffix(Context context) {
    // From Android P, WebView will not share one data directory between processes of an app, and
    // setDataDirectorySuffix exists only from that level.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      String processName = ApkInstallUtils.getProcessName();
      String packageName = context.getPackageName();
      if (!packageName.equals(processName)) {
        // 设置不同进程的 WebView 数据目录后缀
        int index = processName.lastIndexOf(":");
        if (index != -1) {
          // For example, a process named pkg:push gets the suffix push; a name without a colon is
          // used whole.
          processName = processName.substring(index + 1);
        }
        WebView.setDataDirectorySuffix(processName);
      }
    }
  }

  @Override
  public void onCreate() {
    super.onCreate();

    AppContext.init(BaseApplication.this);
    // setDataDirectorySuffix must run before any WebView is created in the process, so this stays
    // early in onCreate.
    initWebViewSuffix(BaseApplication.this);
    initArouter();
    // Without a handler, RxJava 2 sends undeliverable errors to the thread's uncaught-exception
    // handler; this only prints them.
    io.reactivex.plugins.RxJavaPlugins.setErrorHandler(Throwable::printStackTrace);
    LogUtils.setupLogger();
  }

  private void initArouter() {
    ARouter.init(BaseApplication.this);
  }
}
