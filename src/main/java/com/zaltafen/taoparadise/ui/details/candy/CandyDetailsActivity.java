/*
 * Shows the candy details screen: speeds, today's total, task progress, an energy bar and a list
 * of output rules, all filled in by CandyDetailsPresenter through the CandyDetailsView setters.
 * The presenter reloads on every onResume and on pull-to-refresh. Its index reply feeds the text
 * setters and endRefresh, and a separate config reply feeds setExplain. Taps on the bound buttons
 * and layouts go to onViewClicked, which either opens a route directly or hands off to the
 * presenter. The presenter then calls back into showTaskADDialog with the task rule text.
 */
package com.zaltafen.taoparadise.ui.details.candy;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualerix.baselibrary.base.activity.BaseMvpActivity;
import com.qualerix.commonlibrary.util.DensityUtils;
import com.qualerix.commonlibrary.widget.ToolBar;
import com.qualerix.commonlibrary.widget.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.lordara.readsdk.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zaltafen.taoparadise.ad.AdDialogManager;
import com.zaltafen.taoparadise.adapter.CandyOutputExplainAdapter;
import com.zaltafen.taoparadise.bean.config.ConfigBean100139;
import com.zaltafen.taoparadise.ui.schema.RouteNavigator;
import com.zaltafen.taoparadise.widget.CustomHeadView;
import com.zaltafen.taoparadise.widget.EnergyProgressBar;
import com.zaltafen.taoparadise.widget.NumberView;
import com.zaltafen.taoparadise.widget.SureDialog;

/**
 * Registered under this route path so ARouter navigation can open the screen by path.
 */
@Route(path = "/app/candyDetails")
public class CandyDetailsActivity extends BaseMvpActivity<CandyDetailsPresenter> implements CandyDetailsView {
    @BindView(R.id.candy_speed)
    TextView mCandySpeed;
    @BindView(R.id.candy_check_balance)
    Button mCandyCheckBalance;
    @BindView(R.id.candy_total_num)
    NumberView mCandyTotalNum;
    @BindView(R.id.candy_base_speed_num)
    TextView mCandyBaseSpeedNum;
    @BindView(R.id.btn_candy_my_machine)
    Button mBtnCandyMyMachine;
    @BindView(R.id.candy_friend_add_speed_num)
    TextView mCandyFriendAddSpeedNum;
    @BindView(R.id.btn_candy_friend_add_speed)
    Button mBtnCandyFriendAddSpeed;
    @BindView(R.id.candy_beans_personal)
    TextView mCandyBeansPersonal;
    @BindView(R.id.candy_task_personal)
    TextView mCandyTaskPersonal;
    @BindView(R.id.layout_candy_task_personal)
    LinearLayout mLayoutCandyTaskPersonal;
    /**
     * Header of the explain section; it gets its click listener only once setExplain receives a
     * non-empty rule list.
     */
    @BindView(R.id.candy_explain)
    CustomHeadView mCandyExplain;
    @BindView(R.id.candy_recycler_view_explain)
    RecyclerView mCandyRecyclerViewExplain;
    /**
     * The whole explain section, which setExplain hides when there are no rules.
     */
    @BindView(R.id.layout_explain)
    LinearLayout mCandyExplainLayout;
    @BindView(R.id.candy_task_complete_progress)
    TextView mCandyTaskCompleteProgress;
    @BindView(R.id.candy_notice)
    TextView mCandyNotice;
    @BindView(R.id.candy_progress_bar_energy)
    EnergyProgressBar mCandyProgressBarEnergy;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mSmartRefreshLayout;


    @Override
    protected int getLayoutRes() {
        return R.layout.activity_new_candy_details;
    }

    @Override
    protected void initToolBar(ToolBar toolBar) {
        toolBar.newBuilder()
                .setTitle(R.string.title_candy_details)
                .setShadowGone(false);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only view setup happens here; data is requested in onResume, which also runs after
        // onCreate on first start.
        initRefresh();
        initExplain();
    }

    /**
     * Pull-to-refresh reloads everything through the presenter, and load-more is off. The spinner
     * stops in endRefresh, which the presenter calls when the index load replies.
     */
    private void initRefresh() {
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> mPresenter.refreshData());
    }

    /** 奖励说明 */
    private void initExplain() {
        mCandyRecyclerViewExplain.setLayoutManager(new LinearLayoutManager(this));
        // Draws a white 15dp divider between rule rows, inset 15dp on both the left and the right.
        mCandyRecyclerViewExplain.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(ContextCompat.getColor(this, R.color.white))
                .size(DensityUtils.dp2px(15.0F))
                .margin(DensityUtils.dp2px(15.0F), DensityUtils.dp2px(15.0F))
                .build());
    }

    @Override
    public void endRefresh() {
        // The presenter calls this from its index callback before checking success, so a failed
        // load still stops the spinner.
        mSmartRefreshLayout.finishRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and on every return to the screen, so data is fetched again each
        // time; a pull-to-refresh issues the same call.
        mPresenter.refreshData();
    }

    @NonNull
    @Override
    public CandyDetailsPresenter createPresenter() {
        return new CandyDetailsPresenter();
    }

    @OnClick({R.id.candy_check_balance, R.id.btn_candy_my_machine, R.id.btn_candy_friend_add_speed, R.id.layout_candy_task_personal, R.id.layout_explain})
    public void onViewClicked(View view) {
        // Each case matches one of the ids listed in @OnClick; layout_explain has no case and
        // falls to default, so a tap on that layout does nothing here.
        switch (view.getId()) {
            case R.id.candy_check_balance:
                // Opens the candy info page straight from the view, with no presenter step.
                RouteNavigator.openCandyInfo();
                break;
            case R.id.btn_candy_my_machine:
                // Goes through the presenter because the route needs speedText, which the
                // presenter keeps from the last index load.
                mPresenter.openMyMachine();
                break;
            case R.id.btn_candy_friend_add_speed:
                mPresenter.openFriendAddSpeed();
                break;
            case R.id.layout_candy_task_personal:
                mPresenter.showTaskRuleDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void setBaseSpeed(String baseSpeed) {
        mCandyBaseSpeedNum.setText(baseSpeed);
    }

    @Override
    public void setExplain(ConfigBean100139 bean) {
        // A null bean, a null list or an empty list hides the whole section and returns, leaving
        // any earlier adapter and header listener in place.
        if (bean == null || bean.getCandyOutputRule() == null || bean.getCandyOutputRule().size() <= 0) {
            mCandyExplainLayout.setVisibility(View.GONE);
            return;
        } else {
            mCandyExplainLayout.setVisibility(View.VISIBLE);
        }
        // A fresh adapter is built and bound on every call, replacing the one from the previous
        // refresh.
        CandyOutputExplainAdapter adapter = new CandyOutputExplainAdapter(bean.getCandyOutputRule());
        adapter.bindToRecyclerView(mCandyRecyclerViewExplain);

        if (bean.getCandyOutputRule() != null) {
            mCandyExplain.setOnClickListener(view -> mPresenter.openExplainPage());
        }
    }

    @Override
    public void setProgress(int progress, int max) {
        mCandyProgressBarEnergy.setProgress(progress, max);
    }

    @Override
    public void setCandySpeed(String speed) {
        // Wraps the raw speed in the candy_speed format string instead of showing it bare as the
        // other setters do.
        mCandySpeed.setText(getString(R.string.candy_speed, speed));
    }

    @Override
    public void setTaskCompleteProgress(String progress) {
        mCandyTaskCompleteProgress.setText(progress);
    }

    @Override
    public void setBeansPersonal(String beansPersonal) {
        mCandyBeansPersonal.setText(beansPersonal);
    }

    @Override
    public void setFriendAddSpeed(String speed) {
        mCandyFriendAddSpeedNum.setText(speed);
    }

    @Override
    public void setCandyTotalNum(String totalNum) {
        mCandyTotalNum.setText(totalNum);
    }

    @Override
    public void setCandyNotice(String notice) {
        mCandyNotice.setText(notice);
    }

    @Override
    public void setTaskPersonal(String text) {
        mCandyTaskPersonal.setText(text);
    }

    @Override
    public void showTaskADDialog(@StringRes int title, String content) {
        // The dialog cannot be closed by the back key or an outside touch, so the confirm button
        // is the way out; it is handed to the shared AdDialogManager instance instead of being
        // shown directly.
        AdDialogManager.getInstance().showDialog(new SureDialog.Builder(this).
                setTitle(title).
                setContent(content).
                setContentGravity(Gravity.LEFT).
                setBtnText(R.string.confirm).
                setCancelable(false).
                setCanceledOnTouchOutside(false));
    }
}
