/*
 * Plain holder for two strings with getters and setters; nothing is checked, so fields that are
 * never set read as null.
 */
package com.zaltafen.taoparadise.bean;

/**
 * Nickname and avatar of an IM group member.
 */
public class GroupMemberInfoBean {
    private String nickName;
    private String avatar;

    public String getAvatar() {
        return avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
