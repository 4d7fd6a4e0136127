/*
 * Describes a titled block with an id, an int style and two lists of RuleListBean entries, one for
 * rules and one for tips. Each entry carries its own id, text and string style.
 */
package com.zaltafen.taoparadise.bean.config;

import java.util.List;

public class ConfigBean100132 {

    private String id;
    private String title;
    /**
     * The block style is an int, while each RuleListBean style is a String, so the two cannot be
     * used in place of each other.
     */
    private int style;
    private List<RuleListBean> ruleList;
    private List<RuleListBean> tipsList;

    public String getId() {
        return id;
    }

    public List<RuleListBean> getRuleList() {
        return ruleList;
    }

    public int getStyle() {
        return style;
    }

    public List<RuleListBean> getTipsList() {
        return tipsList;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Despite its parameter name, this stores its argument into tipsList, the same as setTipsList
     * below.
     */
    public void seTipsList(List<RuleListBean> ruleList) {
        this.tipsList = ruleList;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRuleList(List<RuleListBean> ruleList) {
        this.ruleList = ruleList;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setTipsList(List<RuleListBean> tipsList) {
        this.tipsList = tipsList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * One rule or tip line. It is static, so it can be created without an enclosing
     * ConfigBean100132 instance.
     */
    public static class RuleListBean {

        private String id;
        private String text;
        private String style;

        public String getId() {
            return id;
        }

        public String getStyle() {
            return style;
        }

        public String getText() {
            return text;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setStyle(String style) {
            this.style = style;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
