/*
 * Supplies the bottom navigation tabs to show, built for a given Context.
 */
package com.zaltafen.taoparadise.tabs;

import android.content.Context;

import com.zaltafen.taoparadise.bean.channel.BottomTabBean;

import java.util.List;

public interface TabProvider {
    List<BottomTabBean> getBottomTabs(Context context);
}
