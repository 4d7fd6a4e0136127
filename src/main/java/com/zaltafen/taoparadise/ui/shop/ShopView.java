/*
 * Presenter-side tab contract for the shop tab, typed on the plain TabView.
 */
package com.zaltafen.taoparadise.ui.shop;

import com.qualerix.baselibrary.mvp.tab.TabPresenter;
import com.qualerix.baselibrary.mvp.tab.TabView;

public interface ShopView extends TabPresenter<TabView> {
}
