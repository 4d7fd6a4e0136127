/*
 * Holds baseSpeed as text and a window from startTime to endTime as two longs, which read 0 when
 * unset.
 */
package com.zaltafen.taoparadise.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Jackson skips JSON properties that have no matching field instead of failing the whole
 * deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ExchangeBean {
    private String baseSpeed;
    private long endTime;
    private long startTime;

    public String getBaseSpeed() {
        return baseSpeed;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setBaseSpeed(String baseSpeed) {
        this.baseSpeed = baseSpeed;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
