/*
 * Holds three strings, candyAmt, exptkBonus and rank, behind getters and setters; rank is text
 * rather than a number, so sorting or comparing by it needs parsing first.
 */
package com.zaltafen.taoparadise.bean;

public class ElementDividendDepositInfoBean {
    private String candyAmt;
    private String exptkBonus;
    private String rank;

    public String getCandyAmt() {
        return candyAmt;
    }

    public String getExptkBonus() {
        return exptkBonus;
    }

    public String getRank() {
        return rank;
    }

    public void setCandyAmt(String candyAmt) {
        this.candyAmt = candyAmt;
    }

    public void setExptkBonus(String exptkBonus) {
        this.exptkBonus = exptkBonus;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }
}
