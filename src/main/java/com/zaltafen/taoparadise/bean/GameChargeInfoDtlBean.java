package com.zaltafen.taoparadise.bean;

/**
 * Title and content of the game charge info dialog.
 */
public class GameChargeInfoDtlBean {
    private String title;
    private String content;

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
