/*
 * Mutable data holder pairing a total amount, an address, transfer-limit and tips strings with a
 * page of item beans, exposing that page as its feed list.
 */
package com.zaltafen.taoparadise.bean;

import com.qualerix.baselibrary.feed.bean.IFeedBean;

import java.util.List;

public class TiDetailsBean implements IFeedBean{

    /**
     * Stays 0.0 until setTotalAmount is called.
     */
    private double totalAmount;
    private String address;
    private String transferLimit;
    private String tips;
    /**
     * Null until setPage is called, so getList returns null in that case.
     */
    private List<TiDetailsItemBean> page;

    public String getAddress() {
        return address;
    }

    @Override
    public List<TiDetailsItemBean> getList() {
        return getPage();
    }

    public List<TiDetailsItemBean> getPage() {
        return page;
    }

    public String getTips() {
        return tips;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public String getTransferLimit() {
        return transferLimit;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPage(List<TiDetailsItemBean> page) {
        this.page = page;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTransferLimit(String transferLimit) {
        this.transferLimit = transferLimit;
    }

}
