/*
 * Describes a check on a machine: its name, rule text, remaining and total times, and a list of
 * CostBean options. Each CostBean holds a candy amount string, an int power, a text, a type and a
 * capable flag.
 */
package com.zaltafen.taoparadise.bean;

import java.util.List;

public class CheckBasicMachineBean {
    private List<CostBean> cost;
    /**
     * leftTimes and totalTimes are independent ints; nothing here keeps leftTimes within 0 to
     * totalTimes.
     */
    private int leftTimes;
    private String machName;
    private String ruleTxt;
    private int totalTimes;

    public List<CostBean> getCost() {
        return cost;
    }

    public int getLeftTimes() {
        return leftTimes;
    }

    public String getMachName() {
        return machName;
    }

    public String getRuleTxt() {
        return ruleTxt;
    }

    public int getTotalTimes() {
        return totalTimes;
    }

    public void setCost(List<CostBean> cost) {
        this.cost = cost;
    }

    public void setLeftTimes(int leftTimes) {
        this.leftTimes = leftTimes;
    }

    public void setMachName(String machName) {
        this.machName = machName;
    }

    public void setRuleTxt(String ruleTxt) {
        this.ruleTxt = ruleTxt;
    }

    public void setTotalTimes(int totalTimes) {
        this.totalTimes = totalTimes;
    }

    /**
     * Static nested, so Jackson can create it without an outer instance; capable is false when
     * never set.
     */
    public static class CostBean {
        private String candy;
        private boolean capable;
        private int power;
        private String txt;
        private String type;

        public String getCandy() {
            return candy;
        }

        public int getPower() {
            return power;
        }

        public String getTxt() {
            return txt;
        }

        public String getType() {
            return type;
        }

        public boolean isCapable() {
            return capable;
        }

        public void setCandy(String candy) {
            this.candy = candy;
        }

        public void setCapable(boolean capable) {
            this.capable = capable;
        }

        public void setPower(int power) {
            this.power = power;
        }

        public void setTxt(String txt) {
            this.txt = txt;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
