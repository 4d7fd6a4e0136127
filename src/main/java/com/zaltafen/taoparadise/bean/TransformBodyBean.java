package com.zaltafen.taoparadise.bean;

/**
 * Body of a candy transfer: receiver address, amount and the md5 of the exchange password.
 */
public class TransformBodyBean {
    private String address;
    private String amount;
    private String password;

    public TransformBodyBean(String address, String amount, String md5Pwd) {
        this.address = address;
        this.amount = amount;
        this.password = md5Pwd;
    }

    public String getAddress() {
        return address;
    }

    public String getAmount() {
        return amount;
    }

    public String getPassword() {
        return password;
    }
}
