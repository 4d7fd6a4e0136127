/*
 * Pairs a single MessageItemBean with an int unread count; the setters store whatever they
 * receive, so detail may be null and unreadNum is not tied to it.
 */
package com.zaltafen.taoparadise.bean;

public class NewestSystemMessageBean {

    private MessageItemBean detail;
    private int unreadNum;

    public MessageItemBean getDetail() {
        return detail;
    }

    public int getUnreadNum() {
        return unreadNum;
    }

    public void setDetail(MessageItemBean detail) {
        this.detail = detail;
    }

    public void setUnreadNum(int unreadNum) {
        this.unreadNum = unreadNum;
    }
}
