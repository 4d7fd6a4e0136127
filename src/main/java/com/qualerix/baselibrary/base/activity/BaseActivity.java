/*
 * Wraps each subclass layout in a shared frame with a toolbar and background, and sets up routing,
 * event bus and view binding. onCreate runs these steps in order: ARouter injection, event bus
 * registration, building the content in addToolBarLayout, then ButterKnife binding on that
 * content. onDestroy undoes the registration and the binding. Touch dispatch hides the soft
 * keyboard on a press while isAutoHideKeyboard returns true.
 */
package com.qualerix.baselibrary.base.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qualerix.baselibrary.R;
import com.qualerix.commonlibrary.bean.Event;
import com.qualerix.commonlibrary.event.EventBusUtils;
import com.qualerix.commonlibrary.util.ScreenUtils;
import com.qualerix.commonlibrary.widget.ToolBar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity {
  protected final String TAG = this.getClass().getSimpleName();

  private Unbinder mUnBinder;

  private void addToolBarLayout() {
    // A layout id of 0 leaves the content view unset, so no toolbar is built and initToolBar is
    // not called.
    if (getLayoutRes() == 0) {
      return;
    }

    ViewGroup content = (ViewGroup) getWindow().getDecorView();
    // The decor view is passed as parent with attachToRoot false, so the root's layout attributes
    // are read without attaching it there; it is added to fl_content below.
    View childView =
        LayoutInflater.from(this).inflate(getLayoutRes(), content, false);

    View parentView = LayoutInflater.from(this).inflate(R.layout.activity_base, content, false);

    // getBackgroundColor returns a resource id, not a color value, because it goes to
    // setBackgroundResource.
    parentView.setBackgroundResource(getBackgroundColor());

    ViewGroup fl_content = parentView.findViewById(R.id.fl_content);
    fl_content.addView(childView);

    // This must happen before ButterKnife.bind in onCreate, which looks up ids in the activity's
    // view hierarchy.
    setContentView(parentView);

    final Toolbar toolbar = parentView.findViewById(R.id.toolbar);

    final ToolBar mToolBar = new ToolBar.Builder(this, toolbar).create();
    initToolBar(mToolBar);
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    if (isAutoHideKeyboard()) {
      if (ev.getAction() == MotionEvent.ACTION_DOWN) {
        ScreenUtils.hideKeyboardOnTouchOutside(ev, getCurrentFocus());
      }
      return super.dispatchTouchEvent(ev);
    }
    return super.dispatchTouchEvent(ev);
  }

  protected int getBackgroundColor() {
    return R.color.f5;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ARouter.getInstance().inject(this);
    EventBusUtils.register(this);
    addToolBarLayout();
    if (isBindView()) {
      // mUnBinder stays null when binding is turned off, which is why onDestroy checks it.
      mUnBinder = ButterKnife.bind(this);
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBusUtils.unregister(this);
    if (mUnBinder != null) {
      mUnBinder.unbind();
    }
  }

  /**
   * Left empty here, so events arrive on the main thread and are ignored unless a subclass
   * overrides this.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void handleReceiveEvent(Event event) {
  }

  protected void setToolBarTitle(String title) {
    View toolBarMid = findViewById(R.id.toolbar_mid);
    // The title view is found by its tag, so the text is only set when a view inside toolbar_mid
    // carries "title_tag"; otherwise nothing happens.
    final TextView tvToolBarName = toolBarMid.findViewWithTag("title_tag");
    if (tvToolBarName != null) {
      tvToolBarName.setText(title);
    }
  }

  protected boolean isBindView() {
    return true;
  }

  protected boolean isAutoHideKeyboard() {
    return true;
  }

  @LayoutRes
  protected abstract int getLayoutRes();

  protected abstract void initToolBar(ToolBar toolBar);
}
