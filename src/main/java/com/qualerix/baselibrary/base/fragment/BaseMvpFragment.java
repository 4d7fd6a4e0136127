/*
 * Adds a presenter to the base fragment. It is created and attached in onCreate, before any view
 * exists, and destroyed and then detached in onDestroyView.
 */
package com.qualerix.baselibrary.base.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.qualerix.baselibrary.mvp.MvpPresenter;
import com.qualerix.baselibrary.mvp.MvpView;

public abstract class BaseMvpFragment<P extends MvpPresenter> extends BaseFragment
    implements MvpView {
  protected P mPresenter;

  /**
   * Holds the simple name of the runtime subclass, not of this base class.
   */
  protected String TAG = this.getClass().getSimpleName();

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mPresenter = createPresenter();
    mPresenter.attachView(this);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    mPresenter.destroy();
    mPresenter.detachView();
  }

  public P getPresenter() {
    return mPresenter;
  }

  protected abstract P createPresenter();
}
