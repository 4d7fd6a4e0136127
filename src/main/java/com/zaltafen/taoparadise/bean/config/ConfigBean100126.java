/*
 * Wraps one list of text items for the cancel-donation rules. The setter keeps the caller's list
 * reference, so later edits to that list show through the getter.
 */
package com.zaltafen.taoparadise.bean.config;

import com.zaltafen.taoparadise.bean.TextItemBean;

import java.util.List;

/**
 * <pre>
 *     desc   : 撤销捐赠规则和规则说明
 * </pre>
 */
public class ConfigBean100126 {

    private List<TextItemBean> cancelDonateRuleList;

    public List<TextItemBean> getCancelDonateRuleList() {
        return cancelDonateRuleList;
    }

    public void setCancelDonateRuleList(List<TextItemBean> cancelDonateRuleList) {
        this.cancelDonateRuleList = cancelDonateRuleList;
    }
}
