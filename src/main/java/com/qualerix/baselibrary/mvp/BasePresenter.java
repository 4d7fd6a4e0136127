package com.qualerix.baselibrary.mvp;

import androidx.annotation.NonNull;

public abstract class BasePresenter<V extends MvpView> implements MvpPresenter<V> {

  protected String tag = getClass().getSimpleName();
  protected V view;
  /** Same view as {@code view}, under the name some subclasses use. */
  protected V mView;

  @Override
  public void detachView() {
    // After this, getView() returns null, so later callbacks must check it before use.
    this.view = null;
    this.mView = null;
  }

  @Override
  public void attachView(@NonNull V view) {
    this.view = view;
    this.mView = view;
  }

  @Override
  public V getView() {
    return view;
  }
}
