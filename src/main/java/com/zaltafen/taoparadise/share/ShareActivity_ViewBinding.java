/*
 * Binds ShareActivity's views by id and routes clicks on the six action views to onViewClicked,
 * then undoes all of it in unbind. The constructor looks up each required view under the given
 * root and stores it in the activity's field. It also keeps the clickable views in its own fields
 * so unbind can detach their listeners later. unbind clears the activity's fields and may run only
 * once.
 */
package com.zaltafen.taoparadise.share;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualerix.commonlibrary.widget.SmartImageView;
import com.zaltafen.taoparadise.R;

public class ShareActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind sees null and throws.
   */
  private ShareActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the five view
   * fields below.
   */
  private View wechatSessionView;

  private View wechatTimelineView;

  private View qqSessionView;

  private View saveView;

  private View copyView;

  private View cancelView;

  @UiThread
  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, with the given description naming the field, when the id is
    // missing under the root or the view has the wrong type.
    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'mIvShare'", SmartImageView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    // The description names both the field and the method, since this one view feeds both.
    view = Utils.findRequiredView(source, R.id.wechat_session, "field 'mWechatSession' and method 'onViewClicked'");
    target.mWechatSession = Utils.castView(view, R.id.wechat_session, "field 'mWechatSession'", LinearLayout.class);
    wechatSessionView = view;
    // The debouncing listener drops further taps posted in the same frame as the first, then
    // forwards the tap to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same steps as above: look up, cast into the field, keep the view and attach a forwarding
    // listener.
    view = Utils.findRequiredView(source, R.id.wechat_timeline, "field 'mWechatTimeline' and method 'onViewClicked'");
    target.mWechatTimeline = Utils.castView(view, R.id.wechat_timeline, "field 'mWechatTimeline'", LinearLayout.class);
    wechatTimelineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_session, "field 'mQqSession' and method 'onViewClicked'");
    target.mQqSession = Utils.castView(view, R.id.qq_session, "field 'mQqSession'", LinearLayout.class);
    qqSessionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "field 'mSave' and method 'onViewClicked'");
    target.mSave = Utils.castView(view, R.id.save, "field 'mSave'", LinearLayout.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy, "field 'mCopy' and method 'onViewClicked'");
    target.mCopy = Utils.castView(view, R.id.copy, "field 'mCopy'", LinearLayout.class);
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'mCancel' and method 'onViewClicked'");
    target.mCancel = Utils.castView(view, R.id.cancel, "field 'mCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title view has no click handler, so no view is kept for it.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used, so a repeat call fails the check above.
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.mIvShare = null;
    target.mScrollView = null;
    target.mWechatSession = null;
    target.mWechatTimeline = null;
    target.mQqSession = null;
    target.mSave = null;
    target.mCopy = null;
    target.mCancel = null;
    target.mTvTitle = null;

    // Removing each listener drops its reference back to the activity.
    wechatSessionView.setOnClickListener(null);
    wechatSessionView = null;
    wechatTimelineView.setOnClickListener(null);
    wechatTimelineView = null;
    qqSessionView.setOnClickListener(null);
    qqSessionView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    copyView.setOnClickListener(null);
    copyView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
