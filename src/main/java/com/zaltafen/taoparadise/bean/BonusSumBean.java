/*
 * Summarizes a bonus as a total amount, a total count and avatar strings. The amount is a double
 * and the count an int, so missing values read as 0.0 and 0 rather than null.
 */
package com.zaltafen.taoparadise.bean;

import java.util.List;

public class BonusSumBean {
    private List<String> topNAvatar;
    private double totalAmount;
    private int totalCount;

    public List<String> getTopNAvatar() {
        return topNAvatar;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTopNAvatar(List<String> topNAvatar) {
        this.topNAvatar = topNAvatar;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
