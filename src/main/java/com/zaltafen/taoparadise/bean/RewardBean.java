package com.zaltafen.taoparadise.bean;

/**
 * Reward description with a source string, an amount, a limit and a flag; no code here compares
 * rewardAmount with rewardLimit.
 */
public class RewardBean {
    private String from;
    /**
     * Its accessors are isLimit() and setLimit, so bean-style tools see this as a property named
     * limit.
     */
    private boolean isLimit;
    private int rewardAmount;
    private int rewardLimit;

    public String getFrom() {
        return from;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public int getRewardLimit() {
        return rewardLimit;
    }

    public boolean isLimit() {
        return isLimit;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setLimit(boolean limit) {
        isLimit = limit;
    }

    public void setRewardAmount(int rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public void setRewardLimit(int rewardLimit) {
        this.rewardLimit = rewardLimit;
    }
}
