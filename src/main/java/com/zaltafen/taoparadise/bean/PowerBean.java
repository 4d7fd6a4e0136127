/*
 * Two int values read from JSON; the class-level Jackson annotation skips unknown keys instead of
 * failing deserialization, and absent keys leave the fields at 0.
 */
package com.zaltafen.taoparadise.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PowerBean {
    private int powerBalance;
    private int remainTime;

    public int getPowerBalance() {
        return powerBalance;
    }

    public int getRemainTime() {
        return remainTime;
    }

    public void setPowerBalance(int powerBalance) {
        this.powerBalance = powerBalance;
    }

    public void setRemainTime(int remainTime) {
        this.remainTime = remainTime;
    }
}
