/*
 * Carries two text-item lists, the donation appeal rules and the notes that go with them. Each
 * list is stored by reference as given.
 */
package com.zaltafen.taoparadise.bean.config;

import com.zaltafen.taoparadise.bean.TextItemBean;

import java.util.List;

/**
 * <pre>
 *     desc   : 申请捐赠规则和注意事项
 * </pre>
 */
public class ConfigBean100127 {
    private List<TextItemBean> donateAppealRuleList;
    /**
     * May hold any number of items, including none, and keeps them in the order given.
     */
    private List<TextItemBean> note;

    public List<TextItemBean> getDonateAppealRuleList() {
        return donateAppealRuleList;
    }

    public List<TextItemBean> getNote() {
        return note;
    }

    public void setDonateAppealRuleList(List<TextItemBean> donateAppealRuleList) {
        this.donateAppealRuleList = donateAppealRuleList;
    }

    public void setNote(List<TextItemBean> note) {
        this.note = note;
    }
}
