/*
 * Shows the bonus screen: a pull-to-refresh header with amounts, candy, output speed, beans and up
 * to four avatars, above a tabbed channel area that BonusPresenter adds into the container as a
 * child fragment. The presenter is built with the region "bonusBeans". It does all loading and
 * writes results back through the BonusView setters below, which mostly replace empty values with
 * placeholder strings. A pull asks the presenter for both the header data and a channel refresh,
 * and the spinner stops once the header request answers. Header taps open wallet, candy, rank and
 * two web pages through RouteNavigator, and the invite button is passed to the presenter.
 */
package com.zaltafen.taoparadise.ui.bonus;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.qualerix.commonlibrary.annotation.Route2;
import com.qualerix.commonlibrary.bean.Event;
import com.qualerix.commonlibrary.glide.ImageLoader;
import com.qualerix.commonlibrary.util.TextHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.constant.UrlConfig;
import com.zaltafen.taoparadise.ui.main.BaseImmersionFragment;
import com.zaltafen.taoparadise.ui.schema.RouteNavigator;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 分红
 */
@Route2
public class BonusFragment extends BaseImmersionFragment<BonusPresenter> implements BonusView {
    /**
     * The four avatar slots; setTopNAvatar fills them in order from mIvHeader1 upward.
     */
    @BindView(R.id.iv_header_4)
    CircleImageView mIvHeader4;
    @BindView(R.id.iv_header_3)
    CircleImageView mIvHeader3;
    @BindView(R.id.iv_header_2)
    CircleImageView mIvHeader2;
    @BindView(R.id.iv_header_1)
    CircleImageView mIvHeader1;
    @BindView(R.id.bonus_cumulative_money_total)
    TextView mBonusCumulativeMoneyTotal;
    @BindView(R.id.bonus_cumulative_dividends)
    LinearLayout mBonusCumulativeDividends;
    @BindView(R.id.bonus_title_today_candy)
    TextView mBonusTitleTodayCandy;
    @BindView(R.id.bonus_total_candy)
    TextView mBonusTotalCandy;
    @BindView(R.id.bonus_output_speed)
    TextView mBonusOutputSpeed;
    @BindView(R.id.bonus_today_candy)
    LinearLayout mBonusTodayCandy;
    /**
     * Host view for the channels child fragment added in initLayout.
     */
    @BindView(R.id.container)
    FrameLayout mContainer;
    @BindView(R.id.bonus_forever_money_total)
    TextView mBonusForeverAmount;
    @BindView(R.id.bonus_total_beans)
    TextView mBonusTotalBeans;
    /**
     * The clickable invite button; showInvite toggles its wrapper mBtnInviteLayout, not this view.
     */
    @BindView(R.id.btn_invite)
    View mBtnInvite;
    @BindView(R.id.btn_invite_layout)
    FrameLayout mBtnInviteLayout;
    /**
     * Pull-to-refresh wrapper; initRefresh configures it and endRefresh stops its spinner.
     */
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;


    /**
     * Red status bar with light icons; fitsSystemWindows keeps the content from drawing under the
     * bar.
     */
    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.def_color_red)
                .statusBarDarkFont(false)
                .init();
    }

    /**
     * Only pull-down is enabled; load-more stays off because paging, if any, belongs to the
     * channel pages.
     */
    private void initRefresh() {
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMore(false);
        // A pull reloads the header data and asks the base presenter to refresh the channels; the
        // spinner stops when loadBonusData's callback calls endRefresh.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mPresenter.loadBonusData();
            mPresenter.refresh();
        });
    }

    /**
     * Called from the bonus-index callback before its success check, so a failed request also ends
     * the spinner.
     */
    @Override
    public void endRefresh() {
        mSmartRefreshLayout.finishRefresh();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_bonus;
    }

    /**
     * The refresh listener is set up before the channels fragment is added; the child fragment
     * manager ties that fragment to this fragment's lifecycle.
     */
    @Override
    protected void initLayout(View view) {
        initRefresh();
        // 添加子Fragment
        mPresenter.addChannelsFragment(R.id.container, getChildFragmentManager());
    }

    @NonNull
    @Override
    public BonusPresenter createPresenter() {
        // The region string is handed to the base channel presenter by BonusPresenter's
        // constructor.
        return new BonusPresenter("bonusBeans");
    }

    @Override
    protected void handleReceiveEvent(Event event) {
        // The base class handles the event first; the presenter then reloads only for event code
        // 18 and ignores null.
        super.handleReceiveEvent(event);
        mPresenter.handleReceiveEvent(event);
    }

    /**
     * One handler for five ids, dispatched on the clicked view's id; the invite button uses the
     * no-argument overload below.
     */
    @OnClick({R.id.bonus_cumulative_dividends, R.id.bonus_today_candy, R.id.bonus_forever_entry, R.id.bonus_ledou_entry, R.id.bonus_rank_entry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bonus_cumulative_dividends:
                //钱包
                RouteNavigator.openWallet();
                break;
            case R.id.bonus_today_candy:
                // 糖果奖励(可直接领取)
                RouteNavigator.openCandyDetails();
                break;
            case R.id.bonus_rank_entry:
                RouteNavigator.openBonusRank();
                break;
            case R.id.bonus_forever_entry:
                RouteNavigator.openWebUrl(UrlConfig.getBonusForeverUrl());
                break;
            case R.id.bonus_ledou_entry:
                RouteNavigator.openWebUrl(UrlConfig.getLedouHelpUrl());
                break;
        }
    }

    @Override
    public void showInvite(boolean show) {
        // GONE also removes the wrapper's space from the layout, not just its drawing.
        mBtnInviteLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.btn_invite)
    public void onViewClicked() {
        mPresenter.onInviteClicked();
    }

    @Override
    public void setBonusTitleTodayCandy(String bonusTitleTodayCandy) {
        // The value is the task-completion percentage as a whole number, formatted into
        // text_today_candy_total; unlike the other setters it has no empty-value placeholder.
        mBonusTitleTodayCandy.setText(getString(R.string.text_today_candy_total, bonusTitleTodayCandy));
    }

    @Override
    public void setBonusCumulativeMoneyTotal(String bonusCumulativeMoneyTotal) {
        // An empty value shows def_no_data instead of blank text.
        mBonusCumulativeMoneyTotal.setText(TextHelper.isEmpty(bonusCumulativeMoneyTotal) ? getString(R.string.def_no_data) : bonusCumulativeMoneyTotal);
    }

    @Override
    public void setBonusOutputSpeed(String bonusOutputSpeed, String addSpeed) {
        // Each of the two values falls back to def_no_data_0 on its own, so a base speed of "1.2"
        // with an empty add speed formats "1.2" next to the placeholder.
        mBonusOutputSpeed.setText(getString(R.string.text_bonus_speed, TextHelper.isEmpty(bonusOutputSpeed) ? getString(R.string.def_no_data_0) : bonusOutputSpeed,
                TextHelper.isEmpty(addSpeed) ? getString(R.string.def_no_data_0) : addSpeed));
    }

    @Override
    public void setBonusTotalBeans(String bonusTotalBeans) {
        // Shown exactly as given, with no placeholder.
        mBonusTotalBeans.setText(bonusTotalBeans);
    }

    @Override
    public void setBonusTotalCandy(String bonusTotalCandy) {
        mBonusTotalCandy.setText(TextHelper.isEmpty(bonusTotalCandy) ? getString(R.string.def_no_data) : bonusTotalCandy);
    }

    @Override
    public void setForeverAmount(String foreverAmount) {
        mBonusForeverAmount.setText(TextHelper.isEmpty(foreverAmount) ? getString(R.string.def_no_data) : foreverAmount);
    }

    /**
     * Fills the first min(size, 4) slots in list order and makes them visible: six URLs fill all
     * four slots from the first four entries, two URLs fill slots 1 and 2. A null or empty list
     * changes nothing, and slots beyond the list size keep their current visibility.
     */
    @Override
    public void setTopNAvatar(List<String> list) {
        if (list != null && list.size() > 0) {
            if (list.size() >= 4) {
                ImageLoader.load(getContext(), list.get(0), mIvHeader1);
                ImageLoader.load(getContext(), list.get(1), mIvHeader2);
                ImageLoader.load(getContext(), list.get(2), mIvHeader3);
                ImageLoader.load(getContext(), list.get(3), mIvHeader4);
                mIvHeader1.setVisibility(View.VISIBLE);
                mIvHeader2.setVisibility(View.VISIBLE);
                mIvHeader3.setVisibility(View.VISIBLE);
                mIvHeader4.setVisibility(View.VISIBLE);
            } else if (list.size() >= 3 && list.size() < 4) {
                ImageLoader.load(getContext(), list.get(0), mIvHeader1);
                ImageLoader.load(getContext(), list.get(1), mIvHeader2);
                ImageLoader.load(getContext(), list.get(2), mIvHeader3);
                mIvHeader1.setVisibility(View.VISIBLE);
                mIvHeader2.setVisibility(View.VISIBLE);
                mIvHeader3.setVisibility(View.VISIBLE);
            } else if (list.size() >= 2 && list.size() < 3) {
                ImageLoader.load(getContext(), list.get(0), mIvHeader1);
                ImageLoader.load(getContext(), list.get(1), mIvHeader2);
                mIvHeader1.setVisibility(View.VISIBLE);
                mIvHeader2.setVisibility(View.VISIBLE);
            } else if (list.size() >= 1 && list.size() < 2) {
                ImageLoader.load(getContext(), list.get(0), mIvHeader1);
                mIvHeader1.setVisibility(View.VISIBLE);
            }
        }
    }
}
