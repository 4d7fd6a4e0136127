/*
 * View contract that adds selecting a tab by its index.
 */
package com.zaltafen.taoparadise.ui.home;

import com.qualerix.baselibrary.mvp.tab.TabView;

public interface HomeView extends TabView {

    void selectTab(int index);
}
