/*
 * Screen that shows the balance, a four-column grid of withdraw amounts, tip text and a masked
 * account, and passes user actions to its presenter. onCreate sets up the grid and a throttled
 * withdraw button, then asks the presenter to load data. The presenter sends results back through
 * the WithdrawView setters. The adapter keeps the selected grid position, and getSelectedItemBean
 * reads it back when a withdraw is requested.
 */
package com.zaltafen.taoparadise.ui.withdraw;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualerix.baselibrary.base.activity.BaseMvpActivity;
import com.qualerix.commonlibrary.annotation.Route2;
import com.qualerix.commonlibrary.bean.Event;
import com.qualerix.commonlibrary.util.DensityUtils;
import com.qualerix.commonlibrary.util.TextHelper;
import com.qualerix.commonlibrary.widget.ToolBar;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.bean.WithdrawItemBean;
import com.zaltafen.taoparadise.widget.GridSpacingItemDecoration;

import com.jakewharton.rxbinding3.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

@Route2
@Route(path = "/app/withdraw")
public class WithDrawActivity extends BaseMvpActivity<WithdrawPresenterContract> implements WithdrawView {

  @BindView(R.id.rv)
  RecyclerView mRecyclerView;

  @BindView(R.id.tv_money)
  TextView mTvMoney;

  @BindView(R.id.btn_withdraw)
  Button mBtnWithdraw;

  @BindView(R.id.layout_loading)
  FrameLayout mLayoutLoading;

  @BindView(R.id.tv_tips)
  TextView mTvTips;

  @BindView(R.id.alipay_account)
  TextView mAlipayAccount;

  private WithdrawAdapter mWithdrawAdapter;

  @Override
  protected int getLayoutRes() {
    return R.layout.activity_withdraw;
  }

  @Override
  protected void initToolBar(ToolBar toolBar) {
    toolBar.newBuilder().setTitle(R.string.withdraw_text).setShadowGone(false);
  }

  @Override
  @SuppressLint("CheckResult")
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Four columns; the spacing decoration below is built with the same count and a 10dp gap
    // converted to pixels.
    GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
    mRecyclerView.setLayoutManager(gridLayoutManager);
    GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(4, DensityUtils.dp2px(10.0F), false, true);
    mRecyclerView.addItemDecoration(itemDecoration);
    // Starts with no data; rows arrive later through setWithdrawList.
    mWithdrawAdapter = new WithdrawAdapter(null);
    mWithdrawAdapter.bindToRecyclerView(mRecyclerView);
    // Tapping a cell only moves the selection; nothing is submitted until the withdraw button is
    // pressed.
    mWithdrawAdapter.setOnItemClickListener((adapter, view, position) -> mWithdrawAdapter.setSelectedPosition(position));
    // throttleFirst passes the first click and drops any others in the next 1.5 seconds, so a fast
    // double tap starts one withdraw, not two.
    RxView.clicks(mBtnWithdraw)
        .throttleFirst(1500L, TimeUnit.MILLISECONDS)
        .subscribe(unit -> mPresenter.withdraw());
    // Called last so the adapter already exists when load callbacks call setWithdrawList.
    mPresenter.onCreate();
  }

  @Override
  public void setAlipayAccount(String alipayAccount) {
    // A null or empty account shows the "undeclared" string resource instead.
    mAlipayAccount.setText(TextHelper.isEmpty(alipayAccount) ? getString(R.string.undeclared) : alipayAccount);
  }

  @Override
  public void setBalance(String balance) {
    mTvMoney.setText(balance);
  }

  @Override
  public void setWithdrawTips(String tips) {
    mTvTips.setText(tips);
  }

  @Override
  public void setWithdrawList(List<WithdrawItemBean> list) {
    mWithdrawAdapter.setNewData(list);
  }

  @Override
  public WithdrawItemBean getSelectedItemBean() {
    // The adapter's position starts at 0, so with an empty list the size check fails and null is
    // returned, which the presenter treats as nothing to withdraw.
    int position = mWithdrawAdapter.getSelectedPosition();
    List<WithdrawItemBean> beans = mWithdrawAdapter.getData();
    if (beans.size() > position) {
      return beans.get(position);
    }
    return null;
  }

  public void showLoading(boolean loading) {
    mLayoutLoading.setVisibility(loading ? View.VISIBLE : View.GONE);
  }

  @Override
  public void handleReceiveEvent(Event event) {
    // The base class handles the event first, then the presenter, which acts only on event code 7.
    super.handleReceiveEvent(event);
    mPresenter.handleReceiveEvent(event);
  }

  @Override
  public WithdrawPresenterContract createPresenter() {
    return new WithdrawPresenter();
  }

}
