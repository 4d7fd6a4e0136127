package com.zaltafen.taoparadise.bean;

/**
 * Dialog title and content returned by a withdraw request.
 */
public class WithdrawResultBean {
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
