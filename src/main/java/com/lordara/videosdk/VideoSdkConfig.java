/*
 * Holds the settings the video SDK starts with, plus state the SDK fills in later: the loaded
 * VideoParams and whether the ad SDK is ready. ConfigBuilder creates instances. VideoSdk.init then
 * adjusts videoSdkTest and adSdkReady, and after a successful load it replaces params.
 */
package com.lordara.videosdk;

import lib.model.VideoParams;

public class VideoSdkConfig {

  private boolean logEnabled;
  private boolean playOnMobileNetwork;
  /**
   * Starts as an empty VideoParams, so getParams is not null before remote parameters are loaded.
   */
  private VideoParams params = new VideoParams();
  private boolean videoSdkTest;
  private String appId;
  private String channel;
  private String userId;
  /**
   * Set by VideoSdk during init, not by the builder; false until then.
   */
  private boolean adSdkReady;

  public String getAppId() {
    return appId;
  }

  public VideoParams getParams() {
    return params;
  }

  /**
   * A null channel reads as an empty string, so callers can append it without a null check.
   */
  public String getChannel() {
    return channel == null ? "" : channel;
  }

  public String getUserId() {
    return userId;
  }

  public boolean getLogEnabled() {
    return logEnabled;
  }

  public boolean getPlayOnMobileNetwork() {
    return playOnMobileNetwork;
  }

  public boolean getVideoSdkTest() {
    return videoSdkTest;
  }

  public boolean getAdSdkReady() {
    return adSdkReady;
  }

  public void setAppId(String appId) {
    this.appId = appId;
  }

  public void setLogEnabled(boolean logEnabled) {
    this.logEnabled = logEnabled;
  }

  public void setParams(VideoParams params) {
    this.params = params;
  }

  public void setPlayOnMobileNetwork(boolean playOnMobileNetwork) {
    this.playOnMobileNetwork = playOnMobileNetwork;
  }

  public void setVideoSdkTest(boolean videoSdkTest) {
    this.videoSdkTest = videoSdkTest;
  }

  public void setChannel(String channel) {
    this.channel = channel;
  }

  public void setAdSdkReady(boolean adSdkReady) {
    this.adSdkReady = adSdkReady;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  @SuppressWarnings({"unused","UnusedReturnValue","WeakerAccess"})
  public static class ConfigBuilder {

    private String appId;
    private String channel;
    private String userId;
    private boolean logEnabled;
    // Mobile-network playback is on by default; build copies every field, and since the builder
    // has no setter for channel or videoSdkTest, they stay null and false.
    private boolean playOnMobileNetwork = true;
    private boolean videoSdkTest;

    public ConfigBuilder setAppId(String appId) {
      this.appId = appId;
      return this;
    }

    public VideoSdkConfig build() {
      VideoSdkConfig config = new VideoSdkConfig();
      config.setAppId(appId);
      config.setUserId(userId);
      config.setChannel(channel);
      config.setPlayOnMobileNetwork(playOnMobileNetwork);
      config.setLogEnabled(logEnabled);
      config.setVideoSdkTest(videoSdkTest);
      return config;
    }

    public ConfigBuilder setLogEnabled(boolean logEnabled) {
      this.logEnabled = logEnabled;
      return this;
    }

    public ConfigBuilder setUserId(String userId) {
      this.userId = userId;
      return this;
    }
  }
}
