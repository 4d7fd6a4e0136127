/*
 * Holds the personal candy rules as a list of text items. This is the list form of the String
 * field with the same name in ConfigBean100138.
 */
package com.zaltafen.taoparadise.bean.config;

import com.zaltafen.taoparadise.bean.TextItemBean;

import java.util.List;

public class ConfigBean100140 {
    private List<TextItemBean> personalCandyRule;

    public List<TextItemBean> getPersonalCandyRule() {
        return personalCandyRule;
    }

    public void setPersonalCandyRule(List<TextItemBean> personalCandyRule) {
        this.personalCandyRule = personalCandyRule;
    }
}
