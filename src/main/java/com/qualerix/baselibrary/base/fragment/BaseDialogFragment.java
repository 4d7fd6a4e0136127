/*
 * Gives a fragment a presenter that lives from onCreate to onDestroyView. It is created and
 * attached to this fragment in onCreate, and destroyed and then detached when the view goes away.
 */
package com.qualerix.baselibrary.base.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.qualerix.baselibrary.mvp.MvpPresenter;
import com.qualerix.baselibrary.mvp.MvpView;

public abstract class BaseDialogFragment<P extends MvpPresenter> extends BaseFragment
    implements MvpView {
  protected P mPresenter;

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
