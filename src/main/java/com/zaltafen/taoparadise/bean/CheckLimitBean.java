/*
 * Reports whether a reward limit is exceeded, keeping the limit as text; overLimit is false when
 * never set.
 */
package com.zaltafen.taoparadise.bean;

public class CheckLimitBean {
    private String rewardLimit;
    private boolean overLimit;

    public String getRewardLimit() {
        return rewardLimit;
    }

    public boolean isOverLimit() {
        return overLimit;
    }

    public void setOverLimit(boolean overLimit) {
        this.overLimit = overLimit;
    }

    public void setRewardLimit(String rewardLimit) {
        this.rewardLimit = rewardLimit;
    }
}
