/*
 * Request body of four strings, built through one of two constructors or the setters. There is no
 * no-argument constructor, so every instance starts from one of the two shown below.
 */
package com.zaltafen.taoparadise.bean;

public class PasswordBodyBean {
    /**
     * The empty-string initializer only survives the three-argument constructor; the four-argument
     * one overwrites it, even with null.
     */
    private String mobile = "";
    private String password;
    private String code;
    private String smsEnum;

    /**
     * Parameter order is mobile, code, password, smsEnum, which is not the field declaration
     * order, so positional calls must follow this signature.
     */
    public PasswordBodyBean(String mobile, String code, String password, String smsEnum) {
        this.mobile = mobile;
        this.code = code;
        this.password = password;
        this.smsEnum = smsEnum;
    }

    public String getCode() {
        return code;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPassword() {
        return password;
    }

    public String getSmsEnum() {
        return smsEnum;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSmsEnum(String smsEnum) {
        this.smsEnum = smsEnum;
    }

    /**
     * Leaves mobile at its initializer, so a body built here carries an empty string there rather
     * than null.
     */
    public PasswordBodyBean(String code, String password, String smsEnum) {
        this.code = code;
        this.password = password;
        this.smsEnum = smsEnum;
    }
}
