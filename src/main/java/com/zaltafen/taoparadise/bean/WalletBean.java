/*
 * Holds a wallet summary (balance, tips and total bonus amount) together with a page of
 * WalletFeedBean entries, and hands that page to the shared feed code through IFeedBean.
 */
package com.zaltafen.taoparadise.bean;

import com.qualerix.baselibrary.feed.bean.BaseFeedBean;
import com.qualerix.baselibrary.feed.bean.IFeedBean;

import java.util.List;

public class WalletBean implements IFeedBean {

    private String balance;
    private String tips;
    private String totalBonusAmt;
    private List<WalletFeedBean> page;

    public String getBalance() {
        return balance;
    }

    /**
     * Feed code reads entries through this method, which returns the same list as getPage,
     * including null when no page is set.
     */
    @Override
    public List<? extends BaseFeedBean> getList() {
        return getPage();
    }

    public List<WalletFeedBean> getPage() {
        return page;
    }

    public String getTips() {
        return tips;
    }

    public String getTotalBonusAmt() {
        return totalBonusAmt;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setPage(List<WalletFeedBean> page) {
        this.page = page;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setTotalBonusAmt(String totalBonusAmt) {
        this.totalBonusAmt = totalBonusAmt;
    }
}
