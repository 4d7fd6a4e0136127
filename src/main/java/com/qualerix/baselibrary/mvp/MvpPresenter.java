/*
 * Presenter contract: attach, detach and return a view, plus a destroy hook.
 */
package com.qualerix.baselibrary.mvp;

public interface MvpPresenter<T> {

  void attachView(T mvpView);

  void detachView();

  void destroy();

  T getView();
}
