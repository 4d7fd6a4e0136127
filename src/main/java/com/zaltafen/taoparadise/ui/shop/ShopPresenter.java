package com.zaltafen.taoparadise.ui.shop;

import com.qualerix.baselibrary.mvp.BasePresenter;

/**
 * The shop tab keeps no state, so all three callbacks do nothing.
 */
public class ShopPresenter extends BasePresenter<Object> implements ShopView {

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
