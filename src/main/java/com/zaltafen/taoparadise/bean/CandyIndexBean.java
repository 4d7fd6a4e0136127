/*
 * Holds candy-related figures: add, base and total speed, needed and personal power, a task
 * completion ratio, today's candy and a tips string. Every value is a String as received and none
 * is derived from another, so totalSpeed is never checked against baseSpeed plus addSpeed.
 */
package com.zaltafen.taoparadise.bean;

public class CandyIndexBean {
    private String addSpeed;
    private String baseSpeed;
    private String candyTips;
    /**
     * needPower and personalPower are separate strings; comparing them needs parsing both, since
     * as Strings "9" sorts after "10".
     */
    private String needPower;
    private String personalPower;
    private String taskCompleteRatio;
    private String todayCandy;
    private String totalSpeed;

    public String getAddSpeed() {
        return addSpeed;
    }

    public String getBaseSpeed() {
        return baseSpeed;
    }

    public String getCandyTips() {
        return candyTips;
    }

    public String getNeedPower() {
        return needPower;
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

    public String getTotalSpeed() {
        return totalSpeed;
    }

    public void setAddSpeed(String addSpeed) {
        this.addSpeed = addSpeed;
    }

    public void setBaseSpeed(String baseSpeed) {
        this.baseSpeed = baseSpeed;
    }

    public void setCandyTips(String candyTips) {
        this.candyTips = candyTips;
    }

    public void setNeedPower(String needPower) {
        this.needPower = needPower;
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

    public void setTotalSpeed(String totalSpeed) {
        this.totalSpeed = totalSpeed;
    }
}
