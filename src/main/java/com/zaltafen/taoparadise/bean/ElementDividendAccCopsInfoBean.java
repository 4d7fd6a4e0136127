/*
 * Groups three parts into one mutable holder: a DeptInfoBean with balances, amounts and times, an
 * InputRule with entry constraints, and a list of showTxts strings. Both nested types are static,
 * so each can be built and filled without an outer instance. Amounts are kept as strings
 * throughout and are never parsed here, so callers must convert them and handle null when a field
 * was never set.
 */
package com.zaltafen.taoparadise.bean;

import java.util.List;

public class ElementDividendAccCopsInfoBean {
    private DeptInfoBean deptInfo;
    private InputRule inputRule;
    /**
     * The setter and getter pass this list reference through as is, so later edits by a caller
     * show up in this bean.
     */
    private List<String> showTxts;

    public DeptInfoBean getDeptInfo() {
        return deptInfo;
    }

    public InputRule getInputRule() {
        return inputRule;
    }

    public List<String> getShowTxts() {
        return showTxts;
    }

    public void setDeptInfo(DeptInfoBean deptInfo) {
        this.deptInfo = deptInfo;
    }

    public void setInputRule(InputRule inputRule) {
        this.inputRule = inputRule;
    }

    public void setShowTxts(List<String> showTxts) {
        this.showTxts = showTxts;
    }

    /**
     * Entry constraints: minInput and dftIncreaseAmt stay text, while precision is an int that
     * reads 0 until it is set.
     */
    public static class InputRule {
        private String dftIncreaseAmt;
        private String minInput;
        private int precision;

        public String getDftIncreaseAmt() {
            return dftIncreaseAmt;
        }

        public String getMinInput() {
            return minInput;
        }

        public int getPrecision() {
            return precision;
        }

        public void setDftIncreaseAmt(String dftIncreaseAmt) {
            this.dftIncreaseAmt = dftIncreaseAmt;
        }

        public void setMinInput(String minInput) {
            this.minInput = minInput;
        }

        public void setPrecision(int precision) {
            this.precision = precision;
        }
    }

    public static class DeptInfoBean {
        private String candyBalance;
        /**
         * endTime, startTime and leftTimes are primitive longs, so an unset value reads as 0
         * rather than null, and nothing here requires startTime to come before endTime.
         */
        private long endTime;
        private String leastBonusDetAmt;
        private long leftTimes;
        private String maxDepositAmt;
        private long startTime;

        public String getCandyBalance() {
            return candyBalance;
        }

        public long getEndTime() {
            return endTime;
        }

        public String getLeastBonusDetAmt() {
            return leastBonusDetAmt;
        }

        public long getLeftTimes() {
            return leftTimes;
        }

        public String getMaxDepositAmt() {
            return maxDepositAmt;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setCandyBalance(String candyBalance) {
            this.candyBalance = candyBalance;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setLeastBonusDetAmt(String leastBonusDetAmt) {
            this.leastBonusDetAmt = leastBonusDetAmt;
        }

        public void setLeftTimes(long leftTimes) {
            this.leftTimes = leftTimes;
        }

        public void setMaxDepositAmt(String maxDepositAmt) {
            this.maxDepositAmt = maxDepositAmt;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }
    }
}
