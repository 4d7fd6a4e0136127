/*
 * Holds the balance available for withdrawal as a double, next to a list of WithdrawItemBean
 * entries, with only getters and setters.
 */
package com.zaltafen.taoparadise.bean;

import java.util.List;

public class WithdrawBean{

    private double balance;
    private List<WithdrawItemBean> list;

    public double getBalance() {
        return balance;
    }

    public List<WithdrawItemBean> getList() {
        return list;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setList(List<WithdrawItemBean> list) {
        this.list = list;
    }
}
