/*
 * Holds the news SDK's settings. build copies appId and logEnabled into a new config. userId stays
 * null until setUserId is called; NewsSdk.setUserId forwards to it only once init has been given a
 * config.
 */
package com.lordara.newssdk;

/**
 * NewsSdk settings. Built with ConfigBuilder; the user id is set after sign-in.
 */
public class NewsSdkConfig {

    private String appId;
    private String userId;
    private boolean logEnabled;

    public String getAppId() {
        return appId;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public static class ConfigBuilder {

        private String appId;
        private boolean logEnabled;

        public ConfigBuilder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public ConfigBuilder setLogEnabled(boolean logEnabled) {
            this.logEnabled = logEnabled;
            return this;
        }

        /**
         * Each call makes a separate object, so changing the builder afterwards does not touch
         * configs already built.
         */
        public NewsSdkConfig build() {
            NewsSdkConfig config = new NewsSdkConfig();
            config.appId = appId;
            config.logEnabled = logEnabled;
            return config;
        }
    }
}
