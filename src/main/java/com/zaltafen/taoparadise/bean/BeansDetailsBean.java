/*
 * Page of bean detail rows plus a tips string and a total amount string, handed to the feed layer
 * through IFeedBean.
 */
package com.zaltafen.taoparadise.bean;

import com.qualerix.baselibrary.feed.bean.IFeedBean;

import java.util.List;

public class BeansDetailsBean implements IFeedBean {
    private List<BeansDetailsItemBean> page;
    private String tips;
    private String totalAmount;

    /**
     * Returns the same list object as page, not a copy, so it is null when page was never set.
     */
    @Override
    public List<BeansDetailsItemBean> getList() {
        return getPage();
    }

    public List<BeansDetailsItemBean> getPage() {
        return page;
    }

    public String getTips() {
        return tips;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setPage(List<BeansDetailsItemBean> page) {
        this.page = page;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}
