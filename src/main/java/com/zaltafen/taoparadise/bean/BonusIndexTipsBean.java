package com.zaltafen.taoparadise.bean;

/**
 * Holds a single tip string, which is null when the response omits it.
 */
public class BonusIndexTipsBean {
    private String foreverBonusTips;

    public String getForeverBonusTips() {
        return foreverBonusTips;
    }

    public void setForeverBonusTips(String foreverBonusTips) {
        this.foreverBonusTips = foreverBonusTips;
    }
}
