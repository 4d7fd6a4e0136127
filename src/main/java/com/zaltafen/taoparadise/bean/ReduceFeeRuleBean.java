/*
 * Plain holder for fee-related numbers and a rule text; it does no arithmetic itself, so any
 * combination of these values happens in callers.
 */
package com.zaltafen.taoparadise.bean;

public class ReduceFeeRuleBean {
    private int currentQuota;
    private int noFeeLimit;
    private int powerBalance;
    /**
     * powerPerCandy is the one float field; the other numbers are ints, so fractional values only
     * fit here.
     */
    private float powerPerCandy;
    /**
     * rule is free text, stored and returned unchanged.
     */
    private String rule;

    public int getCurrentQuota() {
        return currentQuota;
    }

    public int getNoFeeLimit() {
        return noFeeLimit;
    }

    public int getPowerBalance() {
        return powerBalance;
    }

    public float getPowerPerCandy() {
        return powerPerCandy;
    }

    public String getRule() {
        return rule;
    }

    public void setCurrentQuota(int currentQuota) {
        this.currentQuota = currentQuota;
    }

    public void setNoFeeLimit(int noFeeLimit) {
        this.noFeeLimit = noFeeLimit;
    }

    public void setPowerBalance(int powerBalance) {
        this.powerBalance = powerBalance;
    }

    public void setPowerPerCandy(float powerPerCandy) {
        this.powerPerCandy = powerPerCandy;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }
}
