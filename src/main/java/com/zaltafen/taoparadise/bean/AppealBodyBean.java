/*
 * Request-body holder for an appeal: image strings, a reason, a referenced id with its type, and a
 * wechat contact string, all handled through plain accessors.
 */
package com.zaltafen.taoparadise.bean;

import java.util.List;

public class AppealBodyBean {
    private List<String> imgs;
    private String reason;
    private String refId;
    /**
     * Defaults to "candy", so a body built without setRefType still carries a type; setRefType can
     * replace it, including with null.
     */
    private String refType = "candy";
    private String wechat;

    public List<String> getImgs() {
        return imgs;
    }

    public String getReason() {
        return reason;
    }

    public String getRefId() {
        return refId;
    }

    public String getRefType() {
        return refType;
    }

    public String getWechat() {
        return wechat;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public void setRefType(String refType) {
        this.refType = refType;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }
}
