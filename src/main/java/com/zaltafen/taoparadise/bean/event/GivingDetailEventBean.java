package com.zaltafen.taoparadise.bean.event;

/**
 * Data of event code 9: the giving record id and its new transfer state.
 */
public class GivingDetailEventBean {
    private String id;
    private int state;

    public GivingDetailEventBean(String id, int state) {
        this.id = id;
        this.state = state;
    }

    public String getId() {
        return id;
    }

    public int getState() {
        return state;
    }
}
