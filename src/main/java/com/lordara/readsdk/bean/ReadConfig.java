/*
 * Fields have getters only and are filled by Builder.build, which copies the builder's appId and
 * debug into a new ReadConfig on each call.
 */
package com.lordara.readsdk.bean;

/**
 * ReadSdk settings, built with ReadConfig.Builder.
 */
public class ReadConfig {

    private String appId;
    private boolean debug;

    public String getAppId() {
        return appId;
    }

    public boolean isDebug() {
        return debug;
    }

    public static class Builder {

        private String appId;
        private boolean debug;

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        /**
         * A builder whose setters were never called gives a null appId and debug false.
         */
        public ReadConfig build() {
            ReadConfig config = new ReadConfig();
            config.appId = appId;
            config.debug = debug;
            return config;
        }
    }
}
