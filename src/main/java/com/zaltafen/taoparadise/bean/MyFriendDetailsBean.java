/*
 * Friends data: a subordinate count and a list of MyFriendFeedBean entries that getList hands to
 * feed code. Jackson skips unknown JSON properties when filling it.
 */
package com.zaltafen.taoparadise.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import com.qualerix.baselibrary.feed.bean.BaseFeedBean;
import com.qualerix.baselibrary.feed.bean.IFeedBean;
import com.zaltafen.taoparadise.bean.feed.MyFriendFeedBean;

import java.util.List;

@JsonIgnoreProperties(
        ignoreUnknown = true)
public class MyFriendDetailsBean implements IFeedBean {

    private int subordinateNum;
    private List<MyFriendFeedBean> friends;

    public List<MyFriendFeedBean> getFriends() {
        return friends;
    }

    @Override
    public List<? extends BaseFeedBean> getList() {
        return getFriends();
    }

    public int getSubordinateNum() {
        return subordinateNum;
    }

    public void setFriends(List<MyFriendFeedBean> friends) {
        this.friends = friends;
    }

    public void setSubordinateNum(int subordinateNum) {
        this.subordinateNum = subordinateNum;
    }
}
