/*
 * Adds a presenter to the base activity. onCreate creates it after the base setup and attaches
 * this activity as its view, and onDestroy destroys it and then detaches it.
 */
package com.qualerix.baselibrary.base.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.qualerix.baselibrary.mvp.MvpPresenter;
import com.qualerix.baselibrary.mvp.MvpView;

public abstract class BaseMvpActivity<P extends MvpPresenter> extends BaseActivity
    implements MvpView {
  protected P mPresenter;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // createPresenter must not return null, since attachView is called on the result at once.
    mPresenter = createPresenter();
    mPresenter.attachView(this);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (mPresenter != null) {
      mPresenter.destroy();
      mPresenter.detachView();
    }
  }

  public P getPresenter() {
    return mPresenter;
  }

  public abstract P createPresenter();
}
