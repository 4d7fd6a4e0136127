/*
 * Carries a list of notice strings and an amount kept as text. The setter keeps the caller's list
 * object, and the getter hands that same object back, so changes to the list are seen on both
 * sides.
 */
package com.zaltafen.taoparadise.bean;

import java.util.List;

public class NoticeBean {

    private List<String> bonusNoticeList;
    private String superBonusAmount;

    public List<String> getBonusNoticeList() {
        return bonusNoticeList;
    }

    public String getSuperBonusAmount() {
        return superBonusAmount;
    }

    public void setBonusNoticeList(List<String> bonusNoticeList) {
        this.bonusNoticeList = bonusNoticeList;
    }

    public void setSuperBonusAmount(String superBonusAmount) {
        this.superBonusAmount = superBonusAmount;
    }
}
