package com.zaltafen.taoparadise.bean;

/**
 * One withdraw option: its id, the amount and whether it is the novice-only option.
 */
public class WithdrawItemBean {
    private String id;
    private double amount;
    private boolean novice;

    public double getAmount() {
        return amount;
    }

    public String getId() {
        return id;
    }

    public boolean isNovice() {
        return novice;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNovice(boolean novice) {
        this.novice = novice;
    }
}
