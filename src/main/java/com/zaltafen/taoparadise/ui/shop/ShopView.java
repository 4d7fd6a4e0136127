package com.zaltafen.taoparadise.ui.shop;

import com.qualerix.baselibrary.mvp.tab.TabPresenter;

/**
 * Contract for the shop tab that adds nothing to TabPresenter.
 */
public interface ShopView extends TabPresenter<Object> {
}
