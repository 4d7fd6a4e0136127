/*
 * Holds six string values, among them min, max, increaseAmt and rule, as a plain mutable bean with
 * no calculation of its own.
 */
package com.zaltafen.taoparadise.bean;

public class ExchangeAddPowerBean {

    /**
     * min and max are stored independently; nothing here checks that min is not above max, or that
     * either one parses as a number.
     */
    private String min;
    private String max;
    private String rule;
    private String increaseAmt;
    private String addPower;
    private String investCandy;

    public String getMin() {
        return min;
    }

    public String getMax() {
        return max;
    }

    public String getRule() {
        return rule;
    }

    public String getIncreaseAmt() {
        return increaseAmt;
    }

    public String getAddPower() {
        return addPower;
    }

    public String getInvestCandy() {
        return investCandy;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public void setIncreaseAmt(String increaseAmt) {
        this.increaseAmt = increaseAmt;
    }

    public void setAddPower(String addPower) {
        this.addPower = addPower;
    }

    public void setInvestCandy(String investCandy) {
        this.investCandy = investCandy;
    }
}
