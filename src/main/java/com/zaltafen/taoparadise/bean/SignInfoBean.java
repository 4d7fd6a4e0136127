/*
 * Check-in state read from JSON: a day count, a push flag and a long time value. Unknown keys are
 * skipped because of the Jackson annotation, and missing ones leave 0 or false.
 */
package com.zaltafen.taoparadise.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SignInfoBean {
    private int checkInDays;
    private boolean checkInPush;
    private long lastCheckInTime;

    public int getCheckInDays() {
        return checkInDays;
    }

    public long getLastCheckInTime() {
        return lastCheckInTime;
    }

    public boolean isCheckInPush() {
        return checkInPush;
    }

    public void setCheckInDays(int checkInDays) {
        this.checkInDays = checkInDays;
    }

    public void setCheckInPush(boolean checkInPush) {
        this.checkInPush = checkInPush;
    }

    public void setLastCheckInTime(long lastCheckInTime) {
        this.lastCheckInTime = lastCheckInTime;
    }
}
