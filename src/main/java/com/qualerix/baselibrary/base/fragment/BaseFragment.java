/*
 * Base fragment that inflates the subclass layout, binds its views with ButterKnife and hands the
 * root to initLayout. It forwards main-thread Event posts to handleReceiveEvent. Bus registration
 * starts in onCreate and is made again each time a view is built, while onDestroyView unbinds the
 * views and leaves the bus. onResume and onPause report page start and end to Umeng analytics
 * under the runtime class's simple name.
 */
package com.qualerix.baselibrary.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.qualerix.commonlibrary.bean.Event;
import com.qualerix.commonlibrary.event.EventBusUtils;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends Fragment {
  private Unbinder mUnBinder;

  protected abstract void initLayout(View parent);

  @LayoutRes
  protected abstract int getLayoutRes();

  protected void handleReceiveEvent(Event event) {
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    EventBusUtils.register(this);
  }

  @Nullable
  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    final View view = inflater.inflate(getLayoutRes(), container, false);
    mUnBinder = ButterKnife.bind(this, view);
    // initLayout runs after binding, so fields bound by ButterKnife can be used there.
    initLayout(view);
    // onDestroyView unregisters, so a view built again (after a detach) goes back on the bus;
    // register skips a fragment that is on it already.
    EventBusUtils.register(this);
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (mUnBinder != null) {
      mUnBinder.unbind();
    }
    EventBusUtils.unregister(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onReceiveEvent(Event event) {
    handleReceiveEvent(event);
  }

  @Override
  public void onPause() {
    super.onPause();
    MobclickAgent.onPageEnd(getClass().getSimpleName());
  }

  @Override
  public void onResume() {
    super.onResume();
    MobclickAgent.onPageStart(getClass().getSimpleName());
  }
}
