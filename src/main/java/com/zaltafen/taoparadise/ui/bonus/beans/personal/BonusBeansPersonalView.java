/*
 * Callbacks the personal bonus presenter uses to put the task-wall list and the rule text on its
 * tab.
 */
package com.zaltafen.taoparadise.ui.bonus.beans.personal;

import com.qualerix.baselibrary.mvp.tab.TabView;
import com.zaltafen.taoparadise.bean.config.ConfigItemBean;

import java.util.List;

interface BonusBeansPersonalView extends TabView  {
    void setTaskWallList(List<ConfigItemBean> configItemBeans);
    void setPersonalRule(String taskWallRule);
}
