package com.lordara.readsdk.bean;

import java.io.Serializable;

/**
 * Remote config "500200" of the read SDK: the reward-rule popup of the NetEase reading page. A null
 * popup hides the reward-rule link.
 */
public class ConfigBean500200 implements Serializable {

    public String neteaseRulePopup;

    public String getNeteaseRulePopup() {
        return neteaseRulePopup;
    }

    public void setNeteaseRulePopup(String neteaseRulePopup) {
        this.neteaseRulePopup = neteaseRulePopup;
    }
}
