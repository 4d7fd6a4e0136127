/*
 * Holds three strings, addSpeed, groupPower and tips, behind getters and setters; speed and power
 * stay text, so callers must parse them before any arithmetic.
 */
package com.zaltafen.taoparadise.bean;

public class FriendsRuleSumBean {
    private String addSpeed;
    private String groupPower;
    private String tips;
    public String getAddSpeed() {
        return addSpeed;
    }

    public String getGroupPower() {
        return groupPower;
    }

    public String getTips() {
        return tips;
    }

    public void setAddSpeed(String addSpeed) {
        this.addSpeed = addSpeed;
    }

    public void setGroupPower(String groupPower) {
        this.groupPower = groupPower;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
