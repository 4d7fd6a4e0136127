/*
 * Binds MineFragment to its inflated layout in ButterKnife style. The constructor looks up each
 * required view by id and stores it in the fragment's field after a type check. It puts a
 * debouncing click listener that calls onViewClicked on eleven views, four of which (the action
 * buttons) have no field in the fragment. It keeps its own references to those eleven views so
 * unbind can later detach their listeners. unbind works only once: it clears the fragment's view
 * fields, then removes and drops every listener it set.
 */
package com.zaltafen.taoparadise.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualerix.baselibrary.widget.BadgeView;
import com.qualerix.commonlibrary.widget.SettingView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zaltafen.taoparadise.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks bindings that are already
   * cleared.
   */
  private MineFragment target;

  /**
   * Each clickable view is kept here, not only in the fragment, so unbind can clear its listener
   * after the fragment's fields are nulled, and even when the fragment has no field for it.
   */
  private View viewMineHeadRoot;

  private View viewMineSetting;

  private View viewMineFeedback;

  private View viewLayoutRefresh;

  private View viewMineMachine;

  private View viewMineOrder;

  private View viewMineFriend;

  private View viewFirstAction;

  private View viewSecondAction;

  private View viewThirdAction;

  private View viewFourthAction;

  /**
   * Must run on the UI thread. Each lookup throws if the id is missing from source, with the
   * quoted text naming the field or method in the message, so a layout that lacks any of these ids
   * fails here rather than later.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.mMineNickName = Utils.findRequiredViewAsType(source, R.id.mine_nick_name, "field 'mMineNickName'", TextView.class);
    target.mRightArrow = Utils.findRequiredViewAsType(source, R.id.mine_right_arrow, "field 'mRightArrow'", ImageView.class);
    target.mHead = Utils.findRequiredViewAsType(source, R.id.mine_head, "field 'mHead'", CircleImageView.class);
    // For views that are both a field and a click target, the view is fetched once without a type
    // and cast separately for the field, while the untyped view keeps the listener.
    view = Utils.findRequiredView(source, R.id.mine_head_root, "field 'mMineHeadRoot' and method 'onViewClicked'");
    target.mMineHeadRoot = Utils.castView(view, R.id.mine_head_root, "field 'mMineHeadRoot'", RelativeLayout.class);
    viewMineHeadRoot = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the next
    // main-thread post, so a quick double tap reaches onViewClicked once; the clicked view is
    // passed on so the handler can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_setting, "field 'mMineSetting' and method 'onViewClicked'");
    target.mMineSetting = Utils.castView(view, R.id.mine_setting, "field 'mMineSetting'", SettingView.class);
    viewMineSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_feedback, "field 'mMineFeedback' and method 'onViewClicked'");
    target.mMineFeedback = Utils.castView(view, R.id.mine_feedback, "field 'mMineFeedback'", SettingView.class);
    viewMineFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The refresh layout also receives a click listener because its id is in the fragment's
    // OnClick list, even though onViewClicked has no case for it.
    view = Utils.findRequiredView(source, R.id.layoutRefresh, "field 'mSmartRefreshLayout' and method 'onViewClicked'");
    target.mSmartRefreshLayout = Utils.castView(view, R.id.layoutRefresh, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    viewLayoutRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // mMineLevel is declared as a plain View, so no cast is needed.
    target.mMineLevel = Utils.findRequiredView(source, R.id.mine_level, "field 'mMineLevel'");
    target.mMineLevelTxt = Utils.findRequiredViewAsType(source, R.id.mine_level_txt, "field 'mMineLevelTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_machine, "field 'mMineMachine' and method 'onViewClicked'");
    target.mMineMachine = Utils.castView(view, R.id.mine_machine, "field 'mMineMachine'", LinearLayout.class);
    viewMineMachine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_order, "field 'mMineOrder' and method 'onViewClicked'");
    target.mMineOrder = Utils.castView(view, R.id.mine_order, "field 'mMineOrder'", LinearLayout.class);
    viewMineOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_friend, "field 'mMineFriend' and method 'onViewClicked'");
    target.mMineFriend = Utils.castView(view, R.id.mine_friend, "field 'mMineFriend'", LinearLayout.class);
    viewMineFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Badges, the task-wall views and the counter texts are fields only and get no listener.
    target.mMineMachineNum = Utils.findRequiredViewAsType(source, R.id.mine_machine_num, "field 'mMineMachineNum'", BadgeView.class);
    target.mMineFriendNum = Utils.findRequiredViewAsType(source, R.id.mine_friend_num, "field 'mMineFriendNum'", BadgeView.class);
    target.mMineOrderNum = Utils.findRequiredViewAsType(source, R.id.mine_order_num, "field 'mMineOrderNum'", BadgeView.class);
    target.mRecyclerViewTaskWall = Utils.findRequiredViewAsType(source, R.id.mine_task_wall_recycler, "field 'mRecyclerViewTaskWall'", RecyclerView.class);
    target.mMineTaskWallDef = Utils.findRequiredViewAsType(source, R.id.mine_task_wall_def, "field 'mMineTaskWallDef'", LinearLayout.class);
    target.mMineTaskWall = Utils.findRequiredViewAsType(source, R.id.mine_task_wall, "field 'mMineTaskWall'", LinearLayout.class);
    target.mMineTodayTotalBeans = Utils.findRequiredViewAsType(source, R.id.mine_today_total_beans, "field 'mMineTodayTotalBeans'", TextView.class);
    target.mMineTotalCandy = Utils.findRequiredViewAsType(source, R.id.mine_total_candy, "field 'mMineTotalCandy'", TextView.class);
    target.mMineWallet = Utils.findRequiredViewAsType(source, R.id.mine_wallet, "field 'mMineWallet'", TextView.class);
    target.mMineWalletUnit = Utils.findRequiredViewAsType(source, R.id.mine_wallet_unit, "field 'mMineWalletUnit'", TextView.class);
    // The four action views are click targets only: nothing is stored on the fragment, just the
    // local reference needed by unbind.
    view = Utils.findRequiredView(source, R.id.first_action, "method 'onViewClicked'");
    viewFirstAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.second_action, "method 'onViewClicked'");
    viewSecondAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.third_action, "method 'onViewClicked'");
    viewThirdAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fourth_action, "method 'onViewClicked'");
    viewFourthAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * CallSuper means a subclass overriding unbind has to call this version too.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second call throws, since the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the views, and the local copy is used for the
    // remaining work.
    this.target = null;

    // Clearing every bound field stops the fragment from holding views from a layout that is being
    // torn down.
    target.mMineNickName = null;
    target.mRightArrow = null;
    target.mHead = null;
    target.mMineHeadRoot = null;
    target.mMineSetting = null;
    target.mMineFeedback = null;
    target.mSmartRefreshLayout = null;
    target.mMineLevel = null;
    target.mMineLevelTxt = null;
    target.mMineMachine = null;
    target.mMineOrder = null;
    target.mMineFriend = null;
    target.mMineMachineNum = null;
    target.mMineFriendNum = null;
    target.mMineOrderNum = null;
    target.mRecyclerViewTaskWall = null;
    target.mMineTaskWallDef = null;
    target.mMineTaskWall = null;
    target.mMineTodayTotalBeans = null;
    target.mMineTotalCandy = null;
    target.mMineWallet = null;
    target.mMineWalletUnit = null;

    // Each listener is removed before its reference is dropped, since the anonymous listeners hold
    // the fragment and would otherwise keep it reachable from the views.
    viewMineHeadRoot.setOnClickListener(null);
    viewMineHeadRoot = null;
    viewMineSetting.setOnClickListener(null);
    viewMineSetting = null;
    viewMineFeedback.setOnClickListener(null);
    viewMineFeedback = null;
    viewLayoutRefresh.setOnClickListener(null);
    viewLayoutRefresh = null;
    viewMineMachine.setOnClickListener(null);
    viewMineMachine = null;
    viewMineOrder.setOnClickListener(null);
    viewMineOrder = null;
    viewMineFriend.setOnClickListener(null);
    viewMineFriend = null;
    viewFirstAction.setOnClickListener(null);
    viewFirstAction = null;
    viewSecondAction.setOnClickListener(null);
    viewSecondAction = null;
    viewThirdAction.setOnClickListener(null);
    viewThirdAction = null;
    viewFourthAction.setOnClickListener(null);
    viewFourthAction = null;
  }
}
