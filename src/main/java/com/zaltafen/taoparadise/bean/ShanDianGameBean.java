/*
 * Holds two strings, a URL and a pay referer value, which are stored and returned unchanged with
 * no validation or format check.
 */
package com.zaltafen.taoparadise.bean;

public class ShanDianGameBean {
    private String payReferer;
    private String url;

    public String getPayReferer() {
        return payReferer;
    }

    public String getUrl() {
        return url;
    }

    public void setPayReferer(String payReferer) {
        this.payReferer = payReferer;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
