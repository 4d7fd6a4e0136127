/*
 * Pairs one personal donation limit object with the ordered list of donation rule entries. Both
 * are filled from a single configuration payload.
 */
package com.zaltafen.taoparadise.bean.config;

import com.zaltafen.taoparadise.bean.DonateLimitBean;
import com.zaltafen.taoparadise.bean.IntroBean;

import java.util.List;

/**
 * 捐赠规则和个人捐赠额度
 */
public class ConfigBean100122 {

    private DonateLimitBean donateLimit;
    /**
     * Null when the payload lacks this key, so code that iterates it must guard against null.
     */
    private List<IntroBean> donateRuleList;

    public DonateLimitBean getDonateLimit() {
        return donateLimit;
    }

    public List<IntroBean> getDonateRuleList() {
        return donateRuleList;
    }

    public void setDonateLimit(DonateLimitBean donateLimit) {
        this.donateLimit = donateLimit;
    }

    public void setDonateRuleList(List<IntroBean> donateRuleList) {
        this.donateRuleList = donateRuleList;
    }

}
