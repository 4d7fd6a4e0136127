/*
 * Machine list data: a count, a baseSpeed string and the list of MachineListItemBean rows, which
 * getList exposes to feed code.
 */
package com.zaltafen.taoparadise.bean;

import com.qualerix.baselibrary.feed.bean.IFeedBean;

import java.util.List;

public class MachineDetailsBean implements IFeedBean {

    private int                      count;
    private String                   baseSpeed;
    private List<MachineListItemBean> data;

    public String getBaseSpeed() {
        return baseSpeed;
    }

    public int getCount() {
        return count;
    }

    public List<MachineListItemBean> getData() {
        return data;
    }

    public void setBaseSpeed(String baseSpeed) {
        this.baseSpeed = baseSpeed;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setData(List<MachineListItemBean> data) {
        this.data = data;
    }

    @Override
    public List<MachineListItemBean> getList() {
        return getData();
    }
}
