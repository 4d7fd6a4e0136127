/*
 * Wraps one list of text items describing cash-out rules. The setter stores the given list itself,
 * so the getter returns that same instance.
 */
package com.zaltafen.taoparadise.bean.config;

import com.zaltafen.taoparadise.bean.TextItemBean;

import java.util.List;

/**
 * <pre>
 *     desc   : 提现规则说明
 * </pre>
 */
public class ConfigBean100129 {

    private List<TextItemBean> cashoutRuleList;

    public List<TextItemBean> getCashoutRuleList() {
        return cashoutRuleList;
    }

    public void setCashoutRuleList(List<TextItemBean> cashoutRuleList) {
        this.cashoutRuleList = cashoutRuleList;
    }
}
