/*
 * Presenter for the shop tab; destroy, refresh and setActive are all empty, so tab switches and
 * refreshes leave the shop page untouched.
 */
package com.zaltafen.taoparadise.ui.shop;

import com.qualerix.baselibrary.mvp.BasePresenter;
import com.qualerix.baselibrary.mvp.tab.TabView;

public class ShopPresenter extends BasePresenter<TabView> implements ShopView {

  @Override
  public void destroy() {

  }

  @Override
  public void refresh() {

  }

  @Override
  public void setActive(boolean isActive) {

  }
}
