/*
 * Holds one set of bonus summary values: power, speed and bonus amounts, a task completion ratio,
 * today's candy and a list of avatar strings. Every numeric-looking value is kept as a String
 * exactly as received, so callers must parse it and handle null or non-numeric text. No field is
 * derived from another; totals are stored, not computed.
 */
package com.zaltafen.taoparadise.bean;

import java.util.List;

public class BonusIndexBean {
    /**
     * Power comes in several parts (add, group, personal, total); this class does not check that
     * they sum to totalPower.
     */
    private String addPower;
    private String addSpeed;
    private String baseSpeed;
    private String foreverBonusAmount;
    private String groupPower;
    private String personalPower;
    /**
     * The ratio is kept as unparsed text in whatever format the source sends.
     */
    private String taskCompleteRatio;
    private String todayCandy;
    /**
     * The list reference is stored as given by setTopNAvatar, so later changes to that list show
     * through the getter.
     */
    private List<String> topNAvatar;
    private String totalBonusAmount;
    private String totalPower;

    public String getAddPower() {
        return addPower;
    }

    public String getAddSpeed() {
        return addSpeed;
    }

    public String getBaseSpeed() {
        return baseSpeed;
    }

    public String getForeverBonusAmount() {
        return foreverBonusAmount;
    }

    public String getGroupPower() {
        return groupPower;
    }

    public String getPersonalPower() {
        return personalPower;
    }

    public String getTaskCompleteRatio() {
        return taskCompleteRatio;
    }

    public String getTodayCandy() {
        return todayCandy;
    }

    public List<String> getTopNAvatar() {
        return topNAvatar;
    }

    public String getTotalBonusAmount() {
        return totalBonusAmount;
    }

    public String getTotalPower() {
        return totalPower;
    }

    public void setAddPower(String addPower) {
        this.addPower = addPower;
    }

    public void setAddSpeed(String addSpeed) {
        this.addSpeed = addSpeed;
    }

    public void setBaseSpeed(String baseSpeed) {
        this.baseSpeed = baseSpeed;
    }

    public void setForeverBonusAmount(String foreverBonusAmount) {
        this.foreverBonusAmount = foreverBonusAmount;
    }

    public void setGroupPower(String groupPower) {
        this.groupPower = groupPower;
    }

    public void setPersonalPower(String personalPower) {
        this.personalPower = personalPower;
    }

    public void setTaskCompleteRatio(String taskCompleteRatio) {
        this.taskCompleteRatio = taskCompleteRatio;
    }

    public void setTodayCandy(String todayCandy) {
        this.todayCandy = todayCandy;
    }

    public void setTopNAvatar(List<String> topNAvatar) {
        this.topNAvatar = topNAvatar;
    }

    public void setTotalBonusAmount(String totalBonusAmount) {
        this.totalBonusAmount = totalBonusAmount;
    }

    public void setTotalPower(String totalPower) {
        this.totalPower = totalPower;
    }
}
