/*
 * Holds a fee and a total, both as strings, so this class never computes total from fee; callers
 * parse them if they need arithmetic.
 */
package com.zaltafen.taoparadise.bean;

public class TransferFeeBean {

    private String fee;
    private String total;

    public String getFee() {
        return fee;
    }

    public String getTotal() {
        return total;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
