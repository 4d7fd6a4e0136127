/*
 * Sets up shared app state and third-party SDKs at process start and keeps a list of live
 * activities. onCreate first publishes the instance and a main-thread Handler through static
 * getters. It then clears caches on a version change and configures sharing, IM, ads, news, video,
 * analytics, push, reading, crash reporting and one-key login in a fixed order. Lifecycle
 * callbacks add and remove activities from the list, style the status bar, and send recreated
 * activities back to the splash screen; getTopActivity reads the newest entry.
 */
package com.zaltafen.taoparadise;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.qualerix.baselibrary.mvp.BaseApplication;
import com.qualerix.commonlibrary.util.ActivityLifecycleAdapter;
import com.qualerix.commonlibrary.util.ApkInstallUtils;
import com.qualerix.commonlibrary.util.CacheUtils;
import com.qualerix.commonlibrary.util.AppInfoUtils;
import com.lordara.adsdk.AdConfig;
import com.lordara.adsdk.AdManager;
import com.lordara.newssdk.NewsSdk;
import com.lordara.newssdk.NewsSdkConfig;
import com.lordara.readsdk.R;
import com.lordara.readsdk.bean.ReadConfig;
import com.lordara.readsdk.sdk.ReadSdk;
import com.lordara.videosdk.VideoSdk;
import com.lordara.videosdk.VideoSdkConfig;
import com.zaltafen.taoparadise.api.report.ReportHelper;
import com.zaltafen.taoparadise.user.UserManager;
import com.zaltafen.taoparadise.push.PushListenerHolder;
import com.zaltafen.taoparadise.share.ShareManager;
import com.zaltafen.taoparadise.ui.main.MainActivity;
import com.zaltafen.taoparadise.ui.message.provider.ConversationManager;
import com.zaltafen.taoparadise.ui.splash.SplashActivity;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMRefreshListener;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.imsdk.session.SessionWrapper;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.config.GeneralConfig;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MyApplication extends BaseApplication {
    /**
     * Created in onCreate, which runs on the main thread, so it posts to the main looper; it stays
     * null until onCreate runs.
     */
    private static Handler sMainHandler;
    /**
     * Assigned first in onCreate; getAppContext and getInstance return null before that.
     */
    private static MyApplication sInstance;
    /**
     * Holds activities in creation order: each is appended in onActivityCreated and removed in
     * onActivityDestroyed, so the last entry is the newest activity still alive.
     */
    private List<Activity> mActivities = new ArrayList<>();

    /**
     * Each conversation refresh reaches these listeners after ConversationManager, and null
     * entries are skipped.
     */
    private List<ConversationRefreshListener> mRefreshListeners = new ArrayList<>();

    /**
     * When ApkInstallUtils reports a new version, every cache is cleared on the RxJava io
     * scheduler, so app start does not wait for the deletion.
     */
    private void initRxErrorHandler() {
        if (ApkInstallUtils.isNewVersion()) {
            Completable.fromAction(CacheUtils::clearAllCache)
                    .subscribeOn(Schedulers.io())
                    .subscribe();
        }
    }

    /**
     * 获取Application实例
     */
    public static Context getAppContext() {
        return sInstance;
    }

    public static Handler getMainHandler() {
        return sMainHandler;
    }

    public static MyApplication getInstance() {
        return sInstance;
    }

    /**
     * Initialises the ad SDK and then passes the logged-in user's id; if no one is logged in, no
     * id is set here.
     */
    private void initAdSdk() {
        AdManager adManager = AdManager.getInstance();
        Context context = getApplicationContext();
        AdConfig.ConfigBuilder builder = new AdConfig.ConfigBuilder();
        builder.setAppId("YOUR_APP_ID");
        builder.setDebug(false);
        builder.setLogEnabled(false);
        adManager.init(context, builder.build(), null);
        if (UserManager.getInstance().isLoggedIn()) {
            AdManager.getInstance().setUserId(UserManager.getInstance().getUserInfo().getId());
        }
    }

    private void initCrashReport() {
        Context context = getApplicationContext();
        // 获取当前包名
        String packageName = context.getPackageName();
        // 获取当前进程名
        String processName = ApkInstallUtils.getProcessName(android.os.Process.myPid());
        // 设置是否为上报进程
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // Upload is enabled in the main process, whose name equals the package name, or when the
        // process name cannot be read. A secondary process such as "<package>:remote" gets false.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true, strategy);
    }

    private void initPush() {
        // Every push callback is reported as event 320020, with the biz id, type, title and url as
        // key-value pairs.
        PushListenerHolder.setListener((bizId, type, title, content, url) -> {
            ReportHelper.reportEvent(320020,
                    "bizId", bizId,
                    "type", type,
                    "title", title,
                    "url", url);
        });
        PushListenerHolder.setCount(R.mipmap.ic_launcher);
    }

    private void initImSdk() {
        // Secondary processes skip IM setup, so the refresh listener and conversation forwarding
        // exist only in the main process.
        if (!SessionWrapper.isMainProcess(getApplicationContext())) {
            return;
        }
        TUIKitConfigs configs = TUIKit.getConfigs();
        // The same number is passed to TIMSdkConfig and TUIKit.init, so change both together.
        configs.setSdkConfig(new TIMSdkConfig(1400399215));
        GeneralConfig generalConfig = new GeneralConfig();
        generalConfig.enableLogPrint(false);
        configs.setGeneralConfig(generalConfig);
        TUIKit.init(this, 1400399215, configs);
        //添加刷新监听
        TIMManager.getInstance().getUserConfig().setRefreshListener(new TIMRefreshListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onRefreshConversation(List<TIMConversation> conversations) {
                // ConversationManager is updated first, then the same list goes to every non-null
                // registered listener.
                ConversationManager.getInstance().onRefreshConversation(conversations);
                if (mRefreshListeners != null) {
                    for (ConversationRefreshListener refreshListener : mRefreshListeners) {
                        if (refreshListener != null) {
                            refreshListener.onRefreshConversation(conversations);
                        }
                    }
                }
            }
        });
    }

    private void initReadSdk() {
        ReadSdk.init(this, new ReadConfig.Builder()
                .setAppId("YOUR_APP_ID")
                .setDebug(false)
                .build());
    }

    private void initOneKeyLogin() {
        //初始化代码段
        com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().setDebug(false);
        com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().init(
                getApplicationContext(),
                "YOUR_SHANYAN_APP_ID",
                new com.chuanglan.shanyan_sdk.listener.InitListener() {
                    @Override
                    public void getInitStatus(int code, String result) {
                        // The init code and message are logged at error level under tag VVV
                        // whatever the outcome.
                        Log.e("VVV", "初始化： code==" + code + "   result==" + result);
                    }
                });
    }

    private void registerActivityCallbacks() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleAdapter() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                mActivities.add(activity);
                // A non-null saved state means the activity is being recreated. The whole task is
                // cleared and restarted from SplashActivity, and styling is skipped.
                if (savedInstanceState != null) {
                    Intent intent = new Intent(activity, SplashActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.startActivity(intent);
                    return;
                }
                // Limit the package to filter the others
                final String activityName = activity.getClass().getName();
                if (!activityName.contains("com.zaltafen.taoparadise")) {
                    return;
                }
                // Matching is by simple-name substring: SplashActivity gets a full-screen layout
                // with hidden bars, and MainActivity is left unstyled here. Every other app
                // activity gets a white status bar with dark text and keyboard adjustment.
                if (activityName.contains(SplashActivity.class.getSimpleName())) {
                    ImmersionBar.with(activity)
                            .fitsSystemWindows(false)
                            .fullScreen(true)
                            .hideBar(BarHide.FLAG_HIDE_BAR)
                            .init();
                } else if (!activityName.contains(MainActivity.class.getSimpleName())) {
                    ImmersionBar.with(activity)
                            .fitsSystemWindows(true)
                            .statusBarColor(R.color.white)
                            .statusBarDarkFont(true)
                            .keyboardEnable(true)
                            .init();
                }
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                super.onActivityDestroyed(activity);
                mActivities.remove(activity);
                // Pending posts on the shared main handler are cleared only once no activity is
                // left alive.
                if (mActivities.isEmpty()) {
                    MyApplication.getMainHandler().removeCallbacksAndMessages(null);
                }
            }
        });
    }

    private void initUmeng() {
        MobclickAgent.setCatchUncaughtExceptions(false);
        UMConfigure.setLogEnabled(false);
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", AppInfoUtils.getChannel(), UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    private void initVideoSdk() {
        VideoSdk videoSdk = VideoSdk.getInstance();
        Context context = getApplicationContext();
        VideoSdkConfig.ConfigBuilder builder = new VideoSdkConfig.ConfigBuilder();
        builder.setAppId("YOUR_APP_ID");
        // The builder gets the literal "uid"; the logged-in user's id is set afterwards only when
        // someone is logged in.
        builder.setUserId("uid");
        builder.setLogEnabled(false);
        videoSdk.init(context, builder.build(), null);
        if (UserManager.getInstance().isLoggedIn()) {
            VideoSdk.getInstance().setUserId(UserManager.getInstance().getUserInfo().getId());
        }
    }

    private void initNewsSdk() {
        NewsSdk newsSdk = NewsSdk.getInstance();
        Context context = getApplicationContext();
        NewsSdkConfig.ConfigBuilder builder = new NewsSdkConfig.ConfigBuilder();
        builder.setAppId("YOUR_APP_ID");
        builder.setLogEnabled(false);
        newsSdk.init(context, builder.build(), null);
        if (UserManager.getInstance().isLoggedIn()) {
            NewsSdk.getInstance().setUserId(UserManager.getInstance().getUserInfo().getId());
        }
    }

    /**
     * Returns the most recently created activity that has not been destroyed, or null when none is
     * alive. The order is creation order, not which activity is in front.
     */
    public Activity getTopActivity() {
        if (!mActivities.isEmpty()) {
            return mActivities.get(mActivities.size() - 1);
        }
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance and handler are set before any init call, so setup code that uses
        // getAppContext or getMainHandler gets non-null values.
        sInstance = this;
        sMainHandler = new Handler();

        initRxErrorHandler();

        ShareManager.Builder builder = new ShareManager.Builder();
        builder.setAppId("YOUR_WECHAT_APP_ID");
        ShareManager.init(this, builder);

        initImSdk();
        registerActivityCallbacks();
        initAdSdk();
        initNewsSdk();
        initVideoSdk();
        initUmeng();
        initPush();
        initReadSdk();
        initCrashReport();
        initOneKeyLogin();

    }

    @Override
    public void startActivity(Intent intent) {
        // An activity started from the application context rather than from an activity needs
        // NEW_TASK, so every intent passed here gets it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        super.startActivity(intent);
    }

    public interface ConversationRefreshListener {

        void onRefreshConversation(List<TIMConversation> conversations);

    }
}
