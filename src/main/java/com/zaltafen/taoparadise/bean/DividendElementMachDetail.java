/*
 * Detail for a machine: an AmtBean of amount strings, appendix strings, a list of ConditionsBean
 * items, and two power strings. Each ConditionsBean pairs a text with a capable flag, and AmtBean
 * holds hasBonusAmount, miningFriendNum and needCandy as Strings. All values are stored as given
 * and nothing is computed here.
 */
package com.zaltafen.taoparadise.bean;

import java.util.List;

public class DividendElementMachDetail {
    private AmtBean amt;
    private List<String> appendix;
    /**
     * The list is neither copied nor checked, so it may be null.
     */
    private List<ConditionsBean> conditions;
    private String powerDeduPsnRate;
    private String powerDudNum;

    public AmtBean getAmt() {
        return amt;
    }

    public List<String> getAppendix() {
        return appendix;
    }

    public List<ConditionsBean> getConditions() {
        return conditions;
    }

    public String getPowerDeduPsnRate() {
        return powerDeduPsnRate;
    }

    public String getPowerDudNum() {
        return powerDudNum;
    }

    public void setAmt(AmtBean amt) {
        this.amt = amt;
    }

    public void setAppendix(List<String> appendix) {
        this.appendix = appendix;
    }

    public void setConditions(List<ConditionsBean> conditions) {
        this.conditions = conditions;
    }

    public void setPowerDeduPsnRate(String powerDeduPsnRate) {
        this.powerDeduPsnRate = powerDeduPsnRate;
    }

    public void setPowerDudNum(String powerDudNum) {
        this.powerDudNum = powerDudNum;
    }

    /**
     * Static so it can be created without an outer instance; capable is false when never set.
     */
    public static class ConditionsBean {
        private boolean capable;
        private String txt;

        public String getTxt() {
            return txt;
        }

        public boolean isCapable() {
            return capable;
        }

        public void setCapable(boolean capable) {
            this.capable = capable;
        }

        public void setTxt(String txt) {
            this.txt = txt;
        }
    }

    /**
     * All three values are Strings, so arithmetic on them needs parsing and a null check.
     */
    public static class AmtBean {
        private String hasBonusAmount;
        private String miningFriendNum;
        private String needCandy;

        public String getHasBonusAmount() {
            return hasBonusAmount;
        }

        public String getMiningFriendNum() {
            return miningFriendNum;
        }

        public String getNeedCandy() {
            return needCandy;
        }

        public void setHasBonusAmount(String hasBonusAmount) {
            this.hasBonusAmount = hasBonusAmount;
        }

        public void setMiningFriendNum(String miningFriendNum) {
            this.miningFriendNum = miningFriendNum;
        }

        public void setNeedCandy(String needCandy) {
            this.needCandy = needCandy;
        }
    }
}
