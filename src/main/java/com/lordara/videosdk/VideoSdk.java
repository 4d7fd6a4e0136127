/*
 * Singleton entry point for the video SDK. It sets up logging, the core SDK, the reporter, the
 * image loader and the player config, then loads remote video parameters once and shares them
 * through the stored config. init must run first, and the other public methods check that a config
 * has been stored. A load runs from ensureInitialized to fetchRemoteParams and then to an HTTP
 * request. The result, fresh or taken from the preferences cache, comes back to ensureInitialized,
 * which sets state to 2 or back to 0 and runs every queued InitCallback; callers that arrive
 * during a load join that queue instead of starting a second request.
 */
package com.lordara.videosdk;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.dueeeke.videoplayer.ijk.IjkPlayerFactory;
import com.dueeeke.videoplayer.player.VideoViewConfig;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.google.gson.Gson;
import com.lordara.adsdk.AdManager;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lib.core.Reporter;
import lib.core.SdkCore;
import lib.http.CallHandle;
import lib.http.HttpResponse;
import lib.http.RequestParams;
import lib.http.ResponseCallback;
import lib.log.AdLog;
import lib.model.ApiResponse;
import lib.model.ConfigParam;
import lib.model.VideoParams;
import lib.util.AppMeta;
import lib.util.Check;
import lib.util.HttpClient;
import lib.util.Prefs;

@SuppressWarnings({"WeakerAccess", "unused"})
public class VideoSdk {

  public interface InitCallback {
    void onSuccess();

    void onFailure();
  }

  public interface VideoEventListener {
    void onVideoShow(String videoId, int index);

    void onVideoStart(String videoId, int index);

    void onVideoPause(String videoId, int index);

    void onVideoResume(String videoId, int index);

    void onVideoStop(String videoId, int index);

    void onVideoComplete(String videoId, int index);
  }

  // Duration comes before progress here, while VideoProgressListener below takes position before
  // duration, so keep the argument order straight when wiring up either one.
  public interface ProgressListener {
    void onProgress(String videoId, int index, int duration, int progress);
  }

  public interface VideoProgressListener {
    void onVideoProgress(String videoId, int index, int position, int duration);
  }

  public interface OnLikeClickListener {
    boolean onLikeClick(String videoId, int index, boolean isLiked);
  }

  public interface OnShareClickListener {
    boolean onShareClick(String videoId, int index, String imageUrl, String title, String detailUrl);
  }

  public interface PlayInterceptor {
    /**
     * 视频播放拦截器
     *
     * @param videoId 视频ID
     * @param index 视频索引
     * @param onMobileNetwork 是否使用移动网络
     * @return 是否拦截操作并由用户控制
     */
    boolean shouldPlay(String videoId, int index, boolean onMobileNetwork);
  }

  public interface AdInterceptor {
    /**
     * 广告回调拦截器
     *
     * @param videoId 所在视频ID
     * @param index 所在视频索引
     * @param eventType 请求事件类型
     * @param posId 广告位 ID
     * @param url 广告 URL
     * @return 是否拦截事件回调
     */
    boolean shouldIntercept(String videoId, int index, String eventType, String posId, String url);
  }

  public interface ParamsCallback {

    void onParamsLoaded(VideoParams params);
  }

  // Holds the single instance, created eagerly when this holder class is first loaded; the outer
  // getInstance delegates here.
  public static class InstanceHolder {

    public static VideoSdk instance = new VideoSdk();

    public static VideoSdk getInstance() {
      return instance;
    }
  }

  public static VideoSdk getInstance() {
    return InstanceHolder.getInstance();
  }

  // Null until init stores it; requireConfig, setUserId and runWhenInitialized all check this
  // before use.
  private VideoSdkConfig config;
  // 0: params not loaded, 1: loading, 2: loaded
  private int state = 0;
  // InitCallbacks waiting on the load that is in flight; when the result arrives they are copied
  // out and this list is cleared.
  private List<InitCallback> pendingCallbacks = new ArrayList<>();

  private VideoSdk() {
  }

  // Fails through Check.checkState if init has not stored a config yet.
  public VideoSdkConfig requireConfig() {
    Check.checkState(config != null, "VideoSdk is not initialized");
    return config;
  }

  // Writes straight into the shared config, so anyone who reads it later through requireConfig
  // sees the new id.
  public void setUserId(String userId) {
    Check.checkState(config != null, "VideoSdk is not initialized");
    config.setUserId(userId);
  }

  public void init(Context context, VideoSdkConfig config, InitCallback callback) {
    // 3 = debug, 6 = error
    AdLog.setLevel(config.getLogEnabled() ? 3 : 6);

    Check.checkNotNull(context, "context");
    Check.checkNotNull(config, "config");

    // The application context is what gets passed to every singleton below, rather than the
    // caller's Activity.
    context = context.getApplicationContext();
    // Runs before the config is stored: it may overwrite videoSdkTest from manifest meta-data and
    // records whether the ad SDK is ready.
    checkAdSdkStatus(context, config);

    this.config = config;

    // SdkCore must be initialized before ensureInitialized, because fetchRemoteParams builds its
    // URL from SdkCore's base URL.
    SdkCore.getInstance().init(context, this.config);

    // Reporter receives the same config instance that this class keeps.
    Reporter.getInstance().setConfig(this.config);
    initImageLoader(context);
    applyVideoViewConfig();

    // Starts the asynchronous parameter load; if an earlier init already loaded the parameters,
    // callback.onSuccess runs here synchronously.
    ensureInitialized(context, callback);

    // Started right after the load is requested, so the reporter does not wait for the parameters.
    Reporter.getInstance().start(context);
  }

  /**
   * 指定初始化成功和失败时的操作
   *
   * @param success 成功时执行的 Runnable
   * @param failure 失败时执行的 Runnable
   */
  @SuppressWarnings("WeakerAccess")
  public void runWhenInitialized(Context context, Runnable success, Runnable failure) {
    // Needs a prior init; it shares the pending queue, so calling it during a load waits for that
    // load instead of starting another, and null runnables are skipped.
    Check.checkState(this.config != null, "VideoSdk is not initialized");
    ensureInitialized(context.getApplicationContext(), new InitCallback() {
      @Override
      public void onSuccess() {
        if (success != null) {
          success.run();
        }
      }

      @Override
      public void onFailure() {
        AdLog.debug("", "");
        if (failure != null) {
          failure.run();
        }
      }
    });
  }

  // Player settings are read from config only here, so later changes to logEnabled or
  // playOnMobileNetwork reach VideoViewManager only if init runs again.
  private void applyVideoViewConfig() {
    VideoViewManager.setConfig(VideoViewConfig.newBuilder()
        .setLogEnabled(config.getLogEnabled())
        .setPlayOnMobileNetwork(config.getPlayOnMobileNetwork())
        .setPlayerFactory(IjkPlayerFactory.create())
        .build());
  }

  private void initImageLoader(Context context) {
    ImageLoaderConfiguration.Builder configuration = new ImageLoaderConfiguration.Builder(context);
    configuration.threadPriority(3);
    configuration.denyCacheImageMultipleSizesInMemory();
    configuration.diskCacheFileNameGenerator(new Md5FileNameGenerator());
    // 50 * 1024 * 1024 = 52,428,800 bytes of disk cache.
    configuration.diskCacheSize(50 * 1024 * 1024);
    // LIFO makes the most recently requested image load first.
    configuration.tasksProcessingOrder(QueueProcessingType.LIFO);
    // Image loader debug logs follow the same logEnabled flag that drives AdLog and the player.
    if (config.getLogEnabled()) {
      configuration.writeDebugLogs();
    }
    ImageLoader.getInstance().init(configuration.build());
  }

  private void checkAdSdkStatus(Context context, VideoSdkConfig config) {
    // Manifest meta-data VIDEO_SDK_TEST overrides the configured test flag; if the key is absent,
    // the current value is kept as the default.
    Bundle appInfo = AppMeta.getMetaData(context);
    if (appInfo != null) {
      config.setVideoSdkTest(
          appInfo.getBoolean("VIDEO_SDK_TEST", config.getVideoSdkTest()));
    }
    // Throwable rather than Exception is caught, so a missing ad SDK class, which raises a linkage
    // error, only logs a warning; adSdkReady then keeps its earlier value.
    try {
      config.setAdSdkReady(AdManager.getInstance().isInitialized());
      if (!config.getAdSdkReady()) {
        AdLog.warn("", "AdSdk is not initialized");
      }
    } catch (Throwable e) {
      AdLog.warn("", "AdSdk is not found");
    }
  }

  // Works as a state machine over state: 2 answers at once, 1 only queues the callback, and 0
  // queues it and starts a load.
  private void ensureInitialized(Context context, final InitCallback callback) {
    if (2 == state) {
      if (callback != null) {
        callback.onSuccess();
      }
      return;
    }
    if (callback != null) {
      pendingCallbacks.add(callback);
    }
    if (1 == state) {
      return;
    }
    state = 1;

    fetchRemoteParams(context, config.getAppId(), "", new ParamsCallback() {
      @Override
      public void onParamsLoaded(VideoParams params) {
        // Taken out before they run, so a failure callback that retries queues for the next load.
        List<InitCallback> callbacks = new ArrayList<>(pendingCallbacks);
        pendingCallbacks.clear();
        // Null means neither the network nor the cache produced parameters.
        if (params != null) {
          config.setParams(params);
          state = 2;
          for (InitCallback callback : callbacks) {
            callback.onSuccess();
          }
        } else {
          // Back to 0 rather than 1, so the next ensureInitialized call starts a new request.
          state = 0;
          for (InitCallback callback : callbacks) {
            callback.onFailure();
          }
        }
      }
    });
  }

  // Answers through callback.onParamsLoaded unless the request was canceled; then nothing is
  // delivered, and ensureInitialized stays in state 1 with its queue intact.
  private void fetchRemoteParams(final Context context,
      final String appId,
      final String appVersion,
      final ParamsCallback callback) {
    RequestParams httpParams = new RequestParams();
    httpParams.put("appId", appId);
    httpParams.put("appVersion", appVersion);
    httpParams.put("configVersion", "0");
    httpParams.put("osType", "android");
    // The same code is sent as paramCodes and used as the map key when the response is read.
    httpParams.put("paramCodes", String.valueOf(610300));
    HttpClient.getInstance().request(
        SdkCore.getInstance().getBaseUrl() + "/config/" + appId + "/getConfigs/cache",
        httpParams,
        new ResponseCallback<ApiResponse<Map<Integer, List<ConfigParam<VideoParams>>>>>(context.getMainLooper()) {
          @Override
          public void onResponse(CallHandle request, HttpResponse<ApiResponse<Map<Integer, List<ConfigParam<VideoParams>>>>> response) {
            // Stays null unless every check passes: HTTP success, a non-null body, errCode 0,
            // non-null data and a non-empty list under the code; only the first entry of that list
            // is used.
            VideoParams params = null;
            if (response.isSuccessful()) {
              ApiResponse<Map<Integer, List<ConfigParam<VideoParams>>>> body = response.body();
              if (body != null) {
                if (body.getErrCode() == 0) {
                  Map<Integer, List<ConfigParam<VideoParams>>> data = body.getData();
                  if (data != null) {
                    List<ConfigParam<VideoParams>> values = data.get(610300);
                    if (values != null && !values.isEmpty()) {
                      params = values.get(0).getParamValue();
                    } else {
                      AdLog.error("", "loadParams: empty");
                    }
                  } else {
                    AdLog.error("", "loadParams: data=null");
                  }
                } else {
                  AdLog.error("", "loadParams: errCode=" +
                      body.getErrCode() +
                      " errMsg=" +
                      body.getErrMsg());
                }
              } else {
                AdLog.error("", "loadParams: body=null");
              }
            } else {
              AdLog.error("", "loadParams: code=" + response.code());
            }
            // Fresh parameters refresh the cache; any failure above falls back to the last cached
            // copy, which may itself be null.
            if (params != null) {
              writeParamsCache(context, appId, appVersion, params);
            } else {
              params = readParamsCache(context, appId, appVersion);
            }
            callback.onParamsLoaded(params);
          }

          @Override
          public void onFailure(CallHandle request, Throwable e) {
            // A canceled request is dropped without a callback; any other failure also falls back
            // to the cache.
            if (!request.isCanceled()) {
              AdLog.error("", "loadParams: " + e.getMessage());
              callback.onParamsLoaded(readParamsCache(context, appId, appVersion));
            }
          }
        });
  }

  // The key is VideoParams-<appId>-<appVersion>, so appId abc with version 1.0 gives
  // VideoParams-abc-1.0; a missing or empty entry, or JSON that Gson cannot parse, gives null.
  VideoParams readParamsCache(Context context, String appId, String appVersion) {
    String json =
        Prefs.getString(context, "VideoParams-" + appId + "-" + appVersion, null);
    if (TextUtils.isEmpty(json)) return null;
    Gson gson = new Gson();
    VideoParams params = null;
    try {
      params = gson.fromJson(json, VideoParams.class);
    } catch (Exception e) {
      AdLog.debug("", e.getMessage() + "");
    }
    return params;
  }

  // Stores the parameters as Gson JSON under the same key that readParamsCache reads, replacing
  // any earlier copy.
  private void writeParamsCache(Context context, String appId, String appVersion, VideoParams params) {
    Prefs.putString(context, "VideoParams-" + appId + "-" + appVersion, new Gson().toJson(params));
  }
}
