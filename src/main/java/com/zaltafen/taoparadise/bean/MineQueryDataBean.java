/*
 * Holds a set of totals: power, candy and fund balance as strings, machine, friend and order
 * counts as ints, and a user level string. All of it is set and read through plain accessors, with
 * no conversion between the string and int forms.
 */
package com.zaltafen.taoparadise.bean;

public class MineQueryDataBean {

    private String totalPower;
    private String totalCandy;
    private String fundBalance;
    /**
     * The three counts are ints and default to 0 when never set, while the string totals default
     * to null, so readers must treat the two kinds of missing value differently.
     */
    private int machineNum;
    private int friendNum;
    private int orderNum;
    private String userLevel;

    public int getFriendNum() {
        return friendNum;
    }

    public String getFundBalance() {
        return fundBalance;
    }

    public int getMachineNum() {
        return machineNum;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public String getTotalCandy() {
        return totalCandy;
    }

    public String getTotalPower() {
        return totalPower;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public void setFriendNum(int friendNum) {
        this.friendNum = friendNum;
    }

    public void setFundBalance(String fundBalance) {
        this.fundBalance = fundBalance;
    }

    public void setMachineNum(int machineNum) {
        this.machineNum = machineNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public void setTotalCandy(String totalCandy) {
        this.totalCandy = totalCandy;
    }

    public void setTotalPower(String totalPower) {
        this.totalPower = totalPower;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }
}
