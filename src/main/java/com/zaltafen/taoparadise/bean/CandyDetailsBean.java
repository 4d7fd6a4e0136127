/*
 * Page of TiDetailsItemBean rows with an address, a balance, tips, a total amount and a transfer
 * limit, all kept as Strings. The rows reach the feed layer through IFeedBean.getList.
 */
package com.zaltafen.taoparadise.bean;

import com.qualerix.baselibrary.feed.bean.IFeedBean;

import java.util.List;

public class CandyDetailsBean implements IFeedBean {
    private String address;
    private String balance;
    private List<TiDetailsItemBean> page;
    private String tips;
    private String totalAmount;
    /**
     * The limit is stored as text and is never compared with balance in this class.
     */
    private String transferLimit;

    public String getAddress() {
        return address;
    }

    public String getBalance() {
        return balance;
    }

    /**
     * Returns the page list itself, so a null or empty page gives the feed no rows.
     */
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

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getTransferLimit() {
        return transferLimit;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setPage(List<TiDetailsItemBean> page) {
        this.page = page;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTransferLimit(String transferLimit) {
        this.transferLimit = transferLimit;
    }
}
