package com.zaltafen.taoparadise.bean;

/**
 * Reward text for a ShanDian game.
 */
public class ShanDianGameRewardBean {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
