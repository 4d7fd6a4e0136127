/*
 * Holds a result id and a tips message, both strings, stored and returned without checks.
 */
package com.zaltafen.taoparadise.bean;

public class TransformResultBean {

    private String id;
    private String tips;

    public String getId() {
        return id;
    }

    public String getTips() {
        return tips;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
