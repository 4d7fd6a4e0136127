package com.zaltafen.taoparadise.bean;

/**
 * One line of rule or explanation text in a config list.
 */
public class TextItemBean {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
