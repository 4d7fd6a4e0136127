/*
 * Holds one group number as a String, so leading zeros and long digit runs survive unchanged.
 */
package com.zaltafen.taoparadise.bean.config;

public class ConfigBean100020 {
    private String qqGroupNo;

    public String getQqGroupNo() {
        return qqGroupNo;
    }

    public void setQqGroupNo(String qqGroupNo) {
        this.qqGroupNo = qqGroupNo;
    }
}
