/*
 * Plain data holder with a getter and a setter for the nickname, the avatar and the mute flag;
 * nothing is checked or derived.
 */
package com.zaltafen.taoparadise.bean;

/**
 * A group member's profile and whether the member is muted.
 */
public class ForbiddenInfoBean {
    private String nickName;
    private String avatar;
    /**
     * False until setShutup(true) is called, so a new instance reads as not muted.
     */
    private boolean shutup;

    public String getAvatar() {
        return avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public boolean isShutup() {
        return shutup;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setShutup(boolean shutup) {
        this.shutup = shutup;
    }
}
