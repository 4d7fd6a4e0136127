/*
 * Holds two values read under renamed JSON keys: an interval kept as a String and a pre-warning
 * flag.
 */
package com.zaltafen.taoparadise.bean.config;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ConfigBean100134 {

    /**
     * Filled from the JSON key rvInterval, not interval, so the value must be parsed before any
     * arithmetic.
     */
    @JsonProperty("rvInterval")
    private String interval;
    @JsonProperty("rvLimitPrewarning")
    private boolean isPreWarning;

    public String getInterval() {
        return interval;
    }

    public boolean isPreWarning() {
        return isPreWarning;
    }

    public void setInterval(String interval) {
        this.interval = interval;
    }

    public void setPreWarning(boolean preWarning) {
        isPreWarning = preWarning;
    }
}
