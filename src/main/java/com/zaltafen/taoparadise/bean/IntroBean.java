package com.zaltafen.taoparadise.bean;

/**
 * One line of the donation rule text in config 100122.
 */
public class IntroBean {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
