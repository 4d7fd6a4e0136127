package com.lordara.videosdk;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.dueeeke.videoplayer.ijk.IjkPlayerFactory;
import com.dueeeke.videoplayer.player.VideoViewConfig;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.lordara.adsdk.AdManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lib.env.SdkEnvironment;
import lib.env.ServerConfig;
import lib.filename.HashFileNameGenerator;
import lib.http.Call;
import lib.http.HttpCallback;
import lib.http.RequestParams;
import lib.http.Response;
import lib.imageloader.ImageLoader;
import lib.imageloader.ImageLoaderConfiguration;
import lib.json.JsonConverter;
import lib.log.Logger;
import lib.model.ApiResponse;
import lib.model.ConfigParam;
import lib.model.VideoParams;
import lib.queue.QueueProcessingType;
import lib.util.HttpHelper;
import lib.util.ManifestUtils;
import lib.util.Preconditions;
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

  public interface ProgressListener {
    void onProgress(String videoId, int index, int duration, int progress);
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

  public static class InstanceHolder {

    public static VideoSdk instance = new VideoSdk();

    public static VideoSdk getInstance() {
      return instance;
    }
  }

  public static VideoSdk getInstance() {
    return InstanceHolder.getInstance();
  }

  private VideoSdkConfig config;
  // 0: params not loaded, 1: loading, 2: loaded
  private int state = 0;
  private List<InitCallback> pendingCallbacks = new ArrayList<>();

  private VideoSdk() {
  }

  public VideoSdkConfig requireConfig() {
    Preconditions.checkState(config != null, "VideoSdk is not initialized");
    return config;
  }

  public void setUserId(String userId) {
    Preconditions.checkState(config != null, "VideoSdk is not initialized");
    config.setUserId(userId);
  }

  public void init(Context context, VideoSdkConfig config, InitCallback callback) {
    // 3 = debug, 6 = error
    Logger.setLevel(config.getLogEnabled() ? 3 : 6);

    Preconditions.checkNotNull(config, "context");
    Preconditions.checkNotNull(config, "config");

    context = context.getApplicationContext();
    checkAdSdkStatus(context, config);

    this.config = config;

    ServerConfig.getInstance().init(context, this.config);

    SdkEnvironment.getInstance().setConfig(this.config);
    initImageLoader(context);
    applyVideoViewConfig();

    ensureInitialized(context, callback);

    SdkEnvironment.getInstance().start(context);
  }

  /**
   * 指定初始化成功和失败时的操作
   *
   * @param success 成功时执行的 Runnable
   * @param failure 失败时执行的 Runnable
   */
  @SuppressWarnings("WeakerAccess")
  public void runWhenInitialized(Context context, Runnable success, Runnable failure) {
    Preconditions.checkState(this.config != null, "VideoSdk is not initialized");
    ensureInitialized(context.getApplicationContext(), new InitCallback() {
      @Override
      public void onSuccess() {
        if (success != null) {
          success.run();
        }
      }

      @Override
      public void onFailure() {
        Logger.d("", "");
        if (failure != null) {
          failure.run();
        }
      }
    });
  }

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
    configuration.diskCacheFileNameGenerator(new HashFileNameGenerator());
    configuration.diskCacheSize(50 * 1024 * 1024);
    configuration.tasksProcessingOrder(QueueProcessingType.LIFO);
    if (config.getLogEnabled()) {
      configuration.writeDebugLogs();
    }
    ImageLoader.getInstance().init(configuration.build());
  }

  private void checkAdSdkStatus(Context context, VideoSdkConfig config) {
    Bundle appInfo = ManifestUtils.getMetaData(context);
    if (appInfo != null) {
      config.setVideoSdkTest(
          appInfo.getBoolean("VIDEO_SDK_TEST", config.getVideoSdkTest()));
    }
    try {
      config.setAdSdkReady(AdManager.getInstance().isInitialized());
      if (!config.getAdSdkReady()) {
        Logger.w("", "AdSdk is not initialized");
      }
    } catch (Throwable e) {
      Logger.w("", "AdSdk is not found");
    }
  }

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
        if (params != null) {
          config.setParams(params);
          state = 2;
          for (InitCallback callback : pendingCallbacks) {
            callback.onSuccess();
          }
        } else {
          state = 0;
          for (InitCallback callback : pendingCallbacks) {
            callback.onFailure();
          }
        }
        pendingCallbacks.clear();
      }
    });
  }

  private void fetchRemoteParams(final Context context,
      final String appId,
      final String appVersion,
      final ParamsCallback callback) {
    RequestParams httpParams = new RequestParams();
    httpParams.put("appId", appId);
    httpParams.put("appVersion", appVersion);
    httpParams.put("configVersion", "0");
    httpParams.put("osType", "android");
    httpParams.put("paramCodes", String.valueOf(610300));
    HttpHelper.getInstance().request(
        ServerConfig.getInstance().getBaseUrl() + "/config/" + appId + "/getConfigs/cache",
        httpParams,
        new HttpCallback<ApiResponse<Map<Integer, List<ConfigParam<VideoParams>>>>>(context.getMainLooper()) {
          @Override
          public void onResponse(Call request, Response<ApiResponse<Map<Integer, List<ConfigParam<VideoParams>>>>> response) {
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
                      Logger.e("", "loadParams: empty");
                    }
                  } else {
                    Logger.e("", "loadParams: data=null");
                  }
                } else {
                  Logger.e("", "loadParams: errCode=" +
                      body.getErrCode() +
                      " errMsg=" +
                      body.getErrMsg());
                }
              } else {
                Logger.e("", "loadParams: body=null");
              }
            } else {
              Logger.e("", "loadParams: code=" + response.code());
            }
            if (params != null) {
              writeParamsCache(context, appId, appVersion, params);
            } else {
              params = readParamsCache(context, appId, appVersion);
            }
            callback.onParamsLoaded(params);
          }

          @Override
          public void onFailure(Call request, Throwable e) {
            if (!request.isCanceled()) {
              Logger.e("", "loadParams: " + e.getMessage());
              callback.onParamsLoaded(readParamsCache(context, appId, appVersion));
            }
          }
        });
  }

  VideoParams readParamsCache(Context context, String appId, String appVersion) {
    String json =
        Prefs.getString(context, "VideoParams-" + appId + "-" + appVersion, null);
    if (TextUtils.isEmpty(json)) return null;
    JsonConverter gson = new JsonConverter();
    VideoParams params = null;
    try {
      params = gson.fromJson(json, VideoParams.class);
    } catch (Exception e) {
      Logger.d("", e.getMessage() + "");
    }
    return params;
  }

  private void writeParamsCache(Context context, String appId, String appVersion, VideoParams params) {
    Prefs.putString(context, "VideoParams-" + appId + "-" + appVersion, new JsonConverter().toJson(params));
  }
}
