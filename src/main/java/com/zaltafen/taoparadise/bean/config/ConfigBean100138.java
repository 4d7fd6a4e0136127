/*
 * Holds four candy rule texts, for personal, friends, group and bonus candy. Each is a single
 * String rather than a list of items.
 */
package com.zaltafen.taoparadise.bean.config;

public class ConfigBean100138 {
    /**
     * In ConfigBean100140 the field personalCandyRule is a List of TextItemBean, but here it is
     * one plain String, so the same name has two different shapes.
     */
    private String personalCandyRule;
    private String friendsCandyRule;
    private String groupCandyRule;
    private String bonusCandyRule;

    public String getBonusCandyRule() {
        return bonusCandyRule;
    }

    public String getFriendsCandyRule() {
        return friendsCandyRule;
    }

    public String getGroupCandyRule() {
        return groupCandyRule;
    }

    public String getPersonalCandyRule() {
        return personalCandyRule;
    }

    public void setBonusCandyRule(String bonusCandyRule) {
        this.bonusCandyRule = bonusCandyRule;
    }

    public void setFriendsCandyRule(String friendsCandyRule) {
        this.friendsCandyRule = friendsCandyRule;
    }

    public void setGroupCandyRule(String groupCandyRule) {
        this.groupCandyRule = groupCandyRule;
    }

    public void setPersonalCandyRule(String personalCandyRule) {
        this.personalCandyRule = personalCandyRule;
    }
}
