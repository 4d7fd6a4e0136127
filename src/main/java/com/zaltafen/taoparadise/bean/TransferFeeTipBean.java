/*
 * Wraps a single fee tip string, returned exactly as set.
 */
package com.zaltafen.taoparadise.bean;

public class TransferFeeTipBean {

    private String feeTips;

    public String getFeeTips() {
        return feeTips;
    }

    public void setFeeTips(String feeTips) {
        this.feeTips = feeTips;
    }
}
