/*
 * Binds the activity's views by id and wires five of them to onViewClicked, in the form
 * ButterKnife generates for @BindView and @OnClick. The constructor fills every annotated field
 * from the source view. It keeps a reference to each clickable view so unbind can detach that
 * view's listener later. Unbind clears the target, each field and each listener, and it may run
 * only once per binding.
 */
package com.zaltafen.taoparadise.ui.details.candy;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordara.readsdk.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zaltafen.taoparadise.widget.CustomHeadView;
import com.zaltafen.taoparadise.widget.EnergyProgressBar;
import com.zaltafen.taoparadise.widget.NumberView;

public class CandyDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null to mark the binding as cleared.
   */
  private CandyDetailsActivity target;

  /**
   * The five view fields hold the clicked views themselves, so unbind can remove their listeners
   * even after the target's fields are nulled.
   */
  private View viewMyMachine;

  private View viewCheckBalance;

  private View viewFriendAddSpeed;

  private View viewTaskPersonal;

  private View viewExplainLayout;

  @UiThread
  public CandyDetailsActivity_ViewBinding(final CandyDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the message string names the field in that error.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mCandySpeed = Utils.findRequiredViewAsType(source, R.id.candy_speed, "field 'mCandySpeed'", TextView.class);
    // For clickable views the lookup and the cast are split, so the same View can be kept for
    // unbind and given a listener; the message names both the field and the method it serves.
    view = Utils.findRequiredView(source, R.id.candy_check_balance, "field 'mCandyCheckBalance' and method 'onViewClicked'");
    target.mCandyCheckBalance = Utils.castView(view, R.id.candy_check_balance, "field 'mCandyCheckBalance'", Button.class);
    viewCheckBalance = view;
    // DebouncingOnClickListener drops taps that arrive while an earlier one is still pending, so a
    // double tap calls onViewClicked once; the clicked view is passed on so the activity can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCandyTotalNum = Utils.findRequiredViewAsType(source, R.id.candy_total_num, "field 'mCandyTotalNum'", NumberView.class);
    target.mCandyBaseSpeedNum = Utils.findRequiredViewAsType(source, R.id.candy_base_speed_num, "field 'mCandyBaseSpeedNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_candy_my_machine, "field 'mBtnCandyMyMachine' and method 'onViewClicked'");
    target.mBtnCandyMyMachine = Utils.castView(view, R.id.btn_candy_my_machine, "field 'mBtnCandyMyMachine'", Button.class);
    viewMyMachine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCandyFriendAddSpeedNum = Utils.findRequiredViewAsType(source, R.id.candy_friend_add_speed_num, "field 'mCandyFriendAddSpeedNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_candy_friend_add_speed, "field 'mBtnCandyFriendAddSpeed' and method 'onViewClicked'");
    target.mBtnCandyFriendAddSpeed = Utils.castView(view, R.id.btn_candy_friend_add_speed, "field 'mBtnCandyFriendAddSpeed'", Button.class);
    viewFriendAddSpeed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCandyBeansPersonal = Utils.findRequiredViewAsType(source, R.id.candy_beans_personal, "field 'mCandyBeansPersonal'", TextView.class);
    target.mCandyTaskPersonal = Utils.findRequiredViewAsType(source, R.id.candy_task_personal, "field 'mCandyTaskPersonal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_candy_task_personal, "field 'mLayoutCandyTaskPersonal' and method 'onViewClicked'");
    target.mLayoutCandyTaskPersonal = Utils.castView(view, R.id.layout_candy_task_personal, "field 'mLayoutCandyTaskPersonal'", LinearLayout.class);
    viewTaskPersonal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCandyExplain = Utils.findRequiredViewAsType(source, R.id.candy_explain, "field 'mCandyExplain'", CustomHeadView.class);
    target.mCandyRecyclerViewExplain = Utils.findRequiredViewAsType(source, R.id.candy_recycler_view_explain, "field 'mCandyRecyclerViewExplain'", RecyclerView.class);
    // layout_explain gets the same listener as the buttons, so its taps also reach onViewClicked,
    // where no case matches them.
    view = Utils.findRequiredView(source, R.id.layout_explain, "field 'mCandyExplainLayout' and method 'onViewClicked'");
    target.mCandyExplainLayout = Utils.castView(view, R.id.layout_explain, "field 'mCandyExplainLayout'", LinearLayout.class);
    viewExplainLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining fields have no click handler, so they are set directly and no View is kept for
    // them.
    target.mCandyTaskCompleteProgress = Utils.findRequiredViewAsType(source, R.id.candy_task_complete_progress, "field 'mCandyTaskCompleteProgress'", TextView.class);
    target.mCandyNotice = Utils.findRequiredViewAsType(source, R.id.candy_notice, "field 'mCandyNotice'", TextView.class);
    target.mCandyProgressBarEnergy = Utils.findRequiredViewAsType(source, R.id.candy_progress_bar_energy, "field 'mCandyProgressBarEnergy'", EnergyProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CandyDetailsActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.mSmartRefreshLayout = null;
    target.mCandySpeed = null;
    target.mCandyCheckBalance = null;
    target.mCandyTotalNum = null;
    target.mCandyBaseSpeedNum = null;
    target.mBtnCandyMyMachine = null;
    target.mCandyFriendAddSpeedNum = null;
    target.mBtnCandyFriendAddSpeed = null;
    target.mCandyBeansPersonal = null;
    target.mCandyTaskPersonal = null;
    target.mLayoutCandyTaskPersonal = null;
    target.mCandyExplain = null;
    target.mCandyRecyclerViewExplain = null;
    target.mCandyExplainLayout = null;
    target.mCandyTaskCompleteProgress = null;
    target.mCandyNotice = null;
    target.mCandyProgressBarEnergy = null;

    // Listeners come off the kept views because those views still hold anonymous classes that
    // capture target, and would otherwise keep the activity reachable.
    viewCheckBalance.setOnClickListener(null);
    viewCheckBalance = null;
    viewMyMachine.setOnClickListener(null);
    viewMyMachine = null;
    viewFriendAddSpeed.setOnClickListener(null);
    viewFriendAddSpeed = null;
    viewTaskPersonal.setOnClickListener(null);
    viewTaskPersonal = null;
    viewExplainLayout.setOnClickListener(null);
    viewExplainLayout = null;
  }
}
