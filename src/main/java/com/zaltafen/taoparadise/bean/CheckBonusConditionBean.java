/*
 * Result of a bonus condition check: amount, message, machine name, tips, a valid-time string, an
 * overall allPass flag and a list of per-item checks. Each check item is an untyped
 * String-to-Object map, so readers must cast its values and handle missing keys themselves.
 */
package com.zaltafen.taoparadise.bean;

import java.util.List;
import java.util.Map;

public class CheckBonusConditionBean {

    private String bonusAmount;
    private String bonusMsg;
    private String machineName;
    private String tips;
    private String validTime;
    /**
     * allPass is stored, not computed from checkList, so the two can disagree; it reads false when
     * never set.
     */
    private boolean allPass;
    private List<Map<String, Object>> checkList;

    public String getBonusAmount() {
        return bonusAmount;
    }

    public String getBonusMsg() {
        return bonusMsg;
    }

    public List<Map<String, Object>> getCheckList() {
        return checkList;
    }

    public String getMachineName() {
        return machineName;
    }

    public String getTips() {
        return tips;
    }

    public String getValidTime() {
        return validTime;
    }

    public boolean isAllPass() {
        return allPass;
    }

    public void setAllPass(boolean allPass) {
        this.allPass = allPass;
    }

    public void setBonusAmount(String bonusAmount) {
        this.bonusAmount = bonusAmount;
    }

    public void setBonusMsg(String bonusMsg) {
        this.bonusMsg = bonusMsg;
    }

    public void setCheckList(List<Map<String, Object>> checkList) {
        this.checkList = checkList;
    }

    public void setMachineName(String machineName) {
        this.machineName = machineName;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }
}
