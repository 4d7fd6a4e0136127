package com.qualerix.baselibrary.mvp;

import androidx.annotation.NonNull;

public abstract class BasePresenter<V extends MvpView> implements MvpPresenter<V> {

  protected String tag = getClass().getSimpleName();
  protected V view;

  @Override
  public void detachView() {
    // After this, getView() returns null, so later callbacks must check it before use.
    this.view = null;
  }

  @Override
  public void attachView(@NonNull V view) {
    this.view = view;
  }

  @Override
  public V getView() {
    return view;
  }
}
