/*
 * Wraps the list of text items for the candy output rules.
 */
package com.zaltafen.taoparadise.bean.config;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import com.zaltafen.taoparadise.bean.TextItemBean;

import java.util.List;

/**
 * Unknown keys in the incoming JSON are ignored, so a payload with extra fields still fills
 * candyOutputRule.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ConfigBean100139 {
    private List<TextItemBean> candyOutputRule;

    public List<TextItemBean> getCandyOutputRule() {
        return candyOutputRule;
    }

    public void setCandyOutputRule(List<TextItemBean> candyOutputRule) {
        this.candyOutputRule = candyOutputRule;
    }
}
