/*
 * Wraps one list of text items for the donation-destroy rules, kept by reference exactly as the
 * setter receives it.
 */
package com.zaltafen.taoparadise.bean.config;

import com.zaltafen.taoparadise.bean.TextItemBean;

import java.util.List;

public class ConfigBean100136 {

    private List<TextItemBean> donateDestroyRule;

    public List<TextItemBean> getDonateDestroyRule() {
        return donateDestroyRule;
    }

    public void setDonateDestroyRule(List<TextItemBean> donateDestroyRule) {
        this.donateDestroyRule = donateDestroyRule;
    }

}
