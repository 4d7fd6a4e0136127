/*
 * Holds a device binding count limit as a String, so callers must parse it before comparing it as
 * a number.
 */
package com.zaltafen.taoparadise.bean.config;

public class ConfigBean100123 {
    private String deviceBindTimesLimit;

    public String getDeviceBindTimesLimit() {
        return deviceBindTimesLimit;
    }

    public void setDeviceBindTimesLimit(String deviceBindTimesLimit) {
        this.deviceBindTimesLimit = deviceBindTimesLimit;
    }
}
