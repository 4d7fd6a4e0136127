/*
 * Combines a showTel switch with a list of rule text items for the phone-number section of account
 * security. showTel is false unless it is set.
 */
package com.zaltafen.taoparadise.bean.config;

import com.zaltafen.taoparadise.bean.TextItemBean;

import java.util.List;

/**
 * desc   : 账户安全-手机号规则说明
 */
public class ConfigBean100130 {
    private boolean showTel;
    private List<TextItemBean> ruleList;

    public List<TextItemBean> getRuleList() {
        return ruleList;
    }

    public boolean isShowTel() {
        return showTel;
    }

    public void setRuleList(List<TextItemBean> ruleList) {
        this.ruleList = ruleList;
    }

    public void setShowTel(boolean showTel) {
        this.showTel = showTel;
    }
}
