/*
 * Renders the personal tab: counters, avatar, nickname, level, wallet text and a task-wall list.
 * The presenter pushes data in through the MineView setters. Taps are routed by onViewClicked to
 * the presenter's open methods, and a pull-down calls loadAllData, with endRefresh closing the
 * spinner. The task-wall adapter is the one piece of shared state: initTaskWall creates an empty
 * one and setTaskWallList replaces it whenever a non-empty list arrives, so setters that use the
 * adapter rely on initTaskWall having run.
 */
package com.zaltafen.taoparadise.ui.mine;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualerix.baselibrary.widget.BadgeView;
import com.qualerix.commonlibrary.annotation.Route2;
import com.qualerix.commonlibrary.bean.Event;
import com.qualerix.commonlibrary.glide.ImageLoader;
import com.qualerix.commonlibrary.util.DensityUtils;
import com.qualerix.commonlibrary.util.TextHelper;
import com.qualerix.commonlibrary.widget.SettingView;
import com.qualerix.commonlibrary.widget.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.adapter.MineTaskWallAdapter;
import com.zaltafen.taoparadise.bean.config.ConfigBean500101;
import com.zaltafen.taoparadise.user.UserManager;
import com.zaltafen.taoparadise.ui.main.BaseImmersionFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Iterator;
import java.util.List;

@Route2
public class MineFragment extends BaseImmersionFragment<MinePresenter> implements MineView {
    @BindView(R.id.mine_nick_name)
    TextView mMineNickName;
    @BindView(R.id.mine_right_arrow)
    ImageView mRightArrow;
    @BindView(R.id.mine_head)
    CircleImageView mHead;
    @BindView(R.id.mine_head_root)
    RelativeLayout mMineHeadRoot;
    @BindView(R.id.mine_setting)
    SettingView mMineSetting;
    @BindView(R.id.mine_feedback)
    SettingView mMineFeedback;
    @BindView(R.id.layoutRefresh)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mine_level)
    View mMineLevel;
    @BindView(R.id.mine_level_txt)
    TextView mMineLevelTxt;
    @BindView(R.id.mine_machine)
    LinearLayout mMineMachine;
    @BindView(R.id.mine_order)
    LinearLayout mMineOrder;
    @BindView(R.id.mine_friend)
    LinearLayout mMineFriend;
    @BindView(R.id.mine_machine_num)
    BadgeView mMineMachineNum;
    @BindView(R.id.mine_friend_num)
    BadgeView mMineFriendNum;
    @BindView(R.id.mine_order_num)
    BadgeView mMineOrderNum;
    @BindView(R.id.mine_task_wall_recycler)
    RecyclerView mRecyclerViewTaskWall;
    /**
     * Created empty by initTaskWall and swapped for a new instance by setTaskWallList, so invite
     * code and QQ group values reach only the instance current at the time of the call.
     */
    private MineTaskWallAdapter mTaskWallAdapter;
    @BindView(R.id.mine_task_wall_def)
    LinearLayout mMineTaskWallDef;
    @BindView(R.id.mine_task_wall)
    LinearLayout mMineTaskWall;
    @BindView(R.id.mine_today_total_beans)
    TextView mMineTodayTotalBeans;
    @BindView(R.id.mine_total_candy)
    TextView mMineTotalCandy;
    @BindView(R.id.mine_wallet)
    TextView mMineWallet;
    @BindView(R.id.mine_wallet_unit)
    TextView mMineWalletUnit;

    /**
     * Pull-down is on and load-more is off; a pull calls loadAllData on the presenter, and the
     * spinner keeps showing until endRefresh calls finishRefresh.
     */
    private void initRefresh() {
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> mPresenter.loadAllData());
    }

    private void initTaskWall() {
        mRecyclerViewTaskWall.setLayoutManager(new LinearLayoutManager(getContext()));
        // Rows are split by a 1 px line of the e8 colour, inset 15 dp from both the left and right
        // edges.
        mRecyclerViewTaskWall.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .color(ContextCompat.getColor(getContext(), com.lordara.readsdk.R.color.e8)) // 颜色资源
                .size(1) // 分割线宽度, 单位为px
                .margin(DensityUtils.dp2px(15.0F), DensityUtils.dp2px(15.0F))
                .build());
        // A null data list gives an empty adapter, so invite code and QQ group values can be
        // stored before the first task-wall list arrives.
        mTaskWallAdapter = new MineTaskWallAdapter(getContext(), null);
        mTaskWallAdapter.bindToRecyclerView(mRecyclerViewTaskWall);
    }

    /**
     * Lets callers switch pull-down refresh off and on again; setEnableRefresh(true) in
     * initRefresh is only the starting state.
     */
    public void enableHeaderRefresh(boolean enable) {
        mSmartRefreshLayout.setEnableRefresh(enable);
    }

    @Override
    public void endRefresh() {
        mSmartRefreshLayout.finishRefresh();
    }

    /**
     * Events are not handled here but forwarded unchanged to the presenter.
     */
    @Override
    public void handleReceiveEvent(Event event) {
        getPresenter().handleReceiveEvent(event);
    }

    @Override
    protected void initLayout(View rootView) {
        initRefresh();
        initTaskWall();
    }

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_mine;
    }

    /**
     * One handler serves every bound click and tells the views apart by id. R.id.layoutRefresh is
     * in the list but matches no case, so a tap on it does nothing.
     */
    @OnClick({R.id.mine_head_root, R.id.mine_setting, R.id.mine_feedback,
            R.id.layoutRefresh, R.id.mine_machine, R.id.mine_order, R.id.mine_friend,
            R.id.first_action, R.id.second_action, R.id.third_action, R.id.fourth_action})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mine_head_root:
                mPresenter.openMine();
                break;
            case R.id.mine_setting:
                // 设置
                mPresenter.openSet();
                break;
            case R.id.mine_feedback:
                mPresenter.openProblem();
                break;
            case R.id.mine_machine:
                // 我的粮忠
                mPresenter.openLz();
                break;
            case R.id.mine_order:
                mPresenter.openMineOrder();
                break;
            case R.id.mine_friend:
                mPresenter.openFriend();
                break;

            case R.id.first_action:
                // 学院
                mPresenter.openSchool();
                break;
            case R.id.second_action:
                mPresenter.openLd();
                break;
            case R.id.third_action:
                mPresenter.openWallet();
                break;
            case R.id.fourth_action:
                mPresenter.openMineKj();
                break;
        }
    }

    /**
     *
     * 设置豆豆总数
     *
     * @param num
     */
    @Override
    public void setBeansTotalNum(String num) {
        mMineTodayTotalBeans.setText(num);
    }

    /**
     *
     * 设置糖果总数
     *
     * @param num
     */
    @Override
    public void setCandyTotalNum(String num) {
        mMineTotalCandy.setText(num);
    }

    /**
     *
     * 设置分组数量
     *
     * @param num
     */
    @Override
    public void setGroupNum(int num) {
        // Every badge setter (group, machine, order) sets the count and then a 1 dp white stroke
        // around the badge.
        mMineFriendNum.setBadgeCount(num);
        mMineFriendNum.setStroke(DensityUtils.dp2px(1.0F), Color.WHITE);
    }

    /**
     *
     * 设置头像
     *
     * @param path
     */
    @Override
    public void setHead(String path) {
        // An empty path shows the bundled default avatar; otherwise the image is loaded with a
        // placeholder using the fragment view's context, so this needs the view to exist.
        if (TextHelper.isEmpty(path)) {
            mHead.setImageResource(R.drawable.img_user_head_default);
        } else {
            // 加载头像
            ImageLoader.loadImageWithPlaceholder(getView().getContext(), path, mHead);
        }
    }

    /**
     *
     * 设置邀请新手码
     *
     * @param inviteCode
     */
    @Override
    public void setInvitationCode(String inviteCode) {
        // The null check skips the call if initTaskWall has not yet created an adapter.
        if (null != mTaskWallAdapter) {
            mTaskWallAdapter.setInviteCode(inviteCode);
        }
    }

    /**
     * 设置等级
     *
     * @param level
     */
    @Override
    public void setMineLevel(String level) {
        // An empty level hides the level view, yet the text is still formatted with it; a later
        // setMineLevelVisible call can override this visibility.
        mMineLevel.setVisibility(TextHelper.isEmpty(level) ? View.GONE
                : View.VISIBLE);
        mMineLevelTxt.setText(getString(R.string.mine_level, level));
    }

    /**
     * 设置是否显示等级
     *
     * @param visible
     */
    @Override
    public void setMineLevelVisible(boolean visible) {
        mMineLevel.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     *
     * 我的粮忠数量
     * @param num
     */
    @Override
    public void setMineMachineNum(int num) {
        mMineMachineNum.setBadgeCount(num);
        mMineMachineNum.setStroke(DensityUtils.dp2px(1.0F), Color.WHITE);
    }

    /**
     *
     * 设置提现总数
     *
     * @param num
     */
    @Override
    public void setMoneyTotalNum(String num) {
        mMineWallet.setText(num);
    }

    /**
     *
     * 设置昵称
     *
     * @param nickName
     */
    @Override
    public void setNickName(String nickName) {
        mMineNickName.setText(nickName);
    }

    /**
     *
     * 订单数量
     * @param num
     */
    @Override
    public void setOrderNum(int num) {
        mMineOrderNum.setBadgeCount(num);
        mMineOrderNum.setStroke(DensityUtils.dp2px(1.0F), Color.WHITE);
    }

    /**
     * Goes to the current adapter without a null check, so initTaskWall must have run first.
     */
    @Override
    public void setQQGroupNum(String num) {
        mTaskWallAdapter.setQQGroupNum(num);
    }

    /**
     * 加载任务墙数据
     */
    @Override
    public void setTaskWallList(List<ConfigBean500101> list) {
        // Only a non-null, non-empty list swaps the recycler in for the default placeholder; a
        // null or empty list shows the placeholder and keeps the current adapter.
        if (null != list && list.size() > 0) {
            mMineTaskWallDef.setVisibility(View.GONE);
            mRecyclerViewTaskWall.setVisibility(View.VISIBLE);

            // 未登录时移除邀请码相关的任务
            if (!UserManager.getInstance().isLoggedIn() && null != list && list.size() > 0) {
                // Removing through the iterator keeps the loop valid while deleting, and it edits
                // the caller's list in place. Example: a bean whose dataId contains "inviteCode"
                // is dropped, while one with a null or empty dataId stays.
                Iterator<ConfigBean500101> iterator = list.iterator();
                while (iterator.hasNext()) {
                    ConfigBean500101 bean = iterator.next();
                    if (null != bean && !TextHelper.isEmpty(bean.getDataId()) && bean.getDataId().contains("inviteCode")) {
                        iterator.remove();
                    }
                }
            }

            // A fresh adapter built from the filtered list replaces the current one; values set
            // earlier through setInvitationCode are not passed to its constructor.
            mTaskWallAdapter = new MineTaskWallAdapter(getContext(), list);
            mRecyclerViewTaskWall.setAdapter(mTaskWallAdapter);
        } else {
            mMineTaskWallDef.setVisibility(View.VISIBLE);
            mRecyclerViewTaskWall.setVisibility(View.GONE);
        }
    }

    /**
     *
     * 设置提现颜色
     *
     * @param color
     */
    @Override
    public void setWalletColor(int color) {
        // The argument is a colour resource id, resolved through the context and applied to both
        // the amount and its unit text.
        mMineWallet.setTextColor(ContextCompat.getColor(getContext(), color));
        mMineWalletUnit.setTextColor(ContextCompat.getColor(getContext(), color));
    }
}
