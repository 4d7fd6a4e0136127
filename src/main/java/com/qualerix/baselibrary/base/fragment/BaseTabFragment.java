/*
 * Tab fragment that passes tab activation and refresh requests to its presenter and holds an
 * optional badge view. A setActive call that arrives before onViewCreated is stored, and
 * onViewCreated replays it to the presenter once; after that, calls go straight through. mState
 * moves from INIT to INIT_ACTIVE on an early setActive, and to VIEW_CREATED once the view exists,
 * where it stays.
 */
package com.qualerix.baselibrary.base.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import com.qualerix.baselibrary.mvp.tab.TabPresenter;
import com.qualerix.baselibrary.mvp.tab.TabView;
import com.qualerix.baselibrary.widget.BadgeView;

public abstract class BaseTabFragment<P extends TabPresenter> extends BaseMvpFragment<P>
    implements TabView {

  /** Tab初始状态 */
  private static final int INIT = 0;
  /** Tab状态变更 {@link #setActive} */
  private static final int INIT_ACTIVE = 1;
  /** Tab视图初始化 {@link #onViewCreated} */
  private static final int VIEW_CREATED = 2;

  /** TAB角标 */
  private BadgeView mBadgeView;
  /** Tab是否为选中状态 */
  private boolean mActive;
  /** 标记Tab状态 */
  private int mState = INIT;

  /**
   * 获取TAB角标View
   *
   * @return 角标View
   */
  public BadgeView getBadgeView() {
    return mBadgeView;
  }

  @CallSuper
  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Only a stored call is replayed; if setActive never came before the view, the presenter
    // receives nothing here.
    if (mState == INIT_ACTIVE && mPresenter != null) {
      mPresenter.setActive(mActive);
    }
    mState = VIEW_CREATED;
  }

  @Override
  public void refresh() {
    // With no presenter, the refresh request is dropped.
    if (mPresenter != null) {
      mPresenter.refresh();
    }
  }

  @Override
  public void setActive(boolean active) {
    // Before the view exists the latest call is stored, e.g. true then false leaves false.
    switch (mState) {
      case INIT:
      case INIT_ACTIVE:
        mActive = active;
        mState = INIT_ACTIVE;
        break;

      case VIEW_CREATED:
        // With no presenter, a call after the view exists is dropped and not stored.
        if (mPresenter != null) {
          mPresenter.setActive(active);
        }
        break;

      default:
        break;
    }
  }

  /**
   * 设置Tab上角标视图
   *
   * @param view 角标视图
   */
  public void setBadgeView(BadgeView view) {
    mBadgeView = view;
  }
}
