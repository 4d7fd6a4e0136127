/*
 * Holds a title, a content text, a reward amount kept as a string and an int limitSecond, all
 * stored as given.
 */
package com.zaltafen.taoparadise.bean;

public class ShanDianGameCheckBean {
    private String content;
    /**
     * Stays 0 when never set.
     */
    private int limitSecond;
    /**
     * A String, unlike the int amount in RewardBean, so any arithmetic on it must parse it first.
     */
    private String rewardAmount;
    private String title;

    public String getContent() {
        return content;
    }

    public int getLimitSecond() {
        return limitSecond;
    }

    public String getRewardAmount() {
        return rewardAmount;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLimitSecond(int limitSecond) {
        this.limitSecond = limitSecond;
    }

    public void setRewardAmount(String rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
