/*
 * Holds two text values, dailyLimit and min, as a plain mutable bean; nothing here parses,
 * compares or checks them.
 */
package com.zaltafen.taoparadise.bean;

public class DonateLimitBean {
    private String dailyLimit;
    private String min;

    public String getDailyLimit() {
        return dailyLimit;
    }

    public String getMin() {
        return min;
    }

    public void setDailyLimit(String dailyLimit) {
        this.dailyLimit = dailyLimit;
    }

    public void setMin(String min) {
        this.min = min;
    }
}
