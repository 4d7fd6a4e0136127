/*
 * Connects RecommendFragment's three view fields and its click handler to the inflated layout, and
 * undoes this on unbind. The constructor looks up each required view by id with its expected type
 * and sends debounced clicks on the bonus text to onViewClicked. unbind clears the fields and the
 * click listener, and throws if it is called a second time.
 */
package com.zaltafen.taoparadise.ui.home.recommend;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.widget.countdown.VideoCountdownView;

public class RecommendFragment_ViewBinding implements Unbinder {
  private RecommendFragment target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View sourceView;

  @UiThread
  public RecommendFragment_ViewBinding(final RecommendFragment target, View source) {
    this.target = target;

    target.mCountdownView = Utils.findRequiredViewAsType(source, R.id.countdownView, "field 'mCountdownView'", VideoCountdownView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", FrameLayout.class);
    View view;
    // The description string is used only in the error raised when the view is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.videoBonusBeans, "field 'mVideoBonusBeans' and method 'onViewClicked'");
    target.mVideoBonusBeans = Utils.castView(view, R.id.videoBonusBeans, "field 'mVideoBonusBeans'", TextView.class);
    sourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    final RecommendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind fail fast instead of clearing the fields
    // twice.
    this.target = null;

    target.mCountdownView = null;
    target.mContainer = null;
    target.mVideoBonusBeans = null;

    sourceView.setOnClickListener(null);
    sourceView = null;
  }
}
