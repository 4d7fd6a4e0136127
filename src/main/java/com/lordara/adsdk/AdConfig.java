/*
 * Holds the ad SDK's settings. ConfigBuilder collects the app id, debug flag and log flag and
 * copies them into a new AdConfig on build. The user id and test mode have setters only on
 * AdConfig itself, so they are changed on the built object.
 */
package com.lordara.adsdk;

/**
 * AdManager settings. Built with ConfigBuilder; test mode may be switched later by the manifest
 * meta-data AD_SDK_TEST, and the user id is set after sign-in.
 */
public class AdConfig {

    private String appId;
    private String userId;
    private boolean debug;
    private boolean logEnabled;
    /**
     * Stays false after build until setTest is called, since the builder has no test field.
     */
    private boolean test;
    private Object vendorOption;

    public String getAppId() {
        return appId;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isDebug() {
        return debug;
    }

    public boolean isTest() {
        return test;
    }

    public Object getVendorOption() {
        return vendorOption;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * Starts null after build; it is filled in once a user is known.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
    }

    public void setTest(boolean test) {
        this.test = test;
    }

    public static class ConfigBuilder {

        private String appId;
        private boolean debug;
        private boolean logEnabled;

        public ConfigBuilder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public ConfigBuilder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public ConfigBuilder setLogEnabled(boolean logEnabled) {
            this.logEnabled = logEnabled;
            return this;
        }

        /**
         * Each call returns a separate object, so a builder can be reused, and later builder
         * changes don't reach configs already built; app id, debug and log flag are the only
         * values it copies.
         */
        public AdConfig build() {
            AdConfig config = new AdConfig();
            config.setAppId(appId);
            config.setDebug(debug);
            config.setLogEnabled(logEnabled);
            return config;
        }
    }
}
