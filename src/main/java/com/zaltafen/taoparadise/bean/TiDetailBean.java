/*
 * Holds a speed value kept as a string, a friend count and a tips string; addSpeed stays text, so
 * callers format or parse it themselves.
 */
package com.zaltafen.taoparadise.bean;

public class TiDetailBean {

    private String addSpeed;
    private int miningFriends;
    private String tips;

    public String getAddSpeed() {
        return addSpeed;
    }

    public int getMiningFriends() {
        return miningFriends;
    }

    public void setAddSpeed(String addSpeed) {
        this.addSpeed = addSpeed;
    }

    public void setMiningFriends(int miningFriends) {
        this.miningFriends = miningFriends;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
