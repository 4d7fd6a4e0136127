/*
 * Check-in dialog activity. It loads the check-in list through SignPresenter, shows it in a
 * four-column grid, and lets the user check in, toggle the reminder, or close. onCreate sizes the
 * dialog, shows a loading layout, starts the banner and asks the presenter for the list.
 * handleSignList then swaps the loading layout for the dialog, or closes the activity when the
 * list is empty. isPushRemindOn holds the reminder state: the server value sets it, a reminder tap
 * flips it before asking the presenter, and switchSignPushIcon stores the server's answer back
 * into it.
 */
package com.zaltafen.taoparadise.ui.sign;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding3.view.RxView;
import com.qualerix.baselibrary.base.activity.BaseMvpActivity;
import com.qualerix.commonlibrary.util.DensityUtils;
import com.qualerix.commonlibrary.util.ToastUtils;
import com.qualerix.commonlibrary.widget.ToolBar;
import com.lordara.readsdk.R;
import com.zaltafen.taoparadise.ad.BannerAdManager;
import com.zaltafen.taoparadise.bean.SignConfigBean;
import com.zaltafen.taoparadise.widget.GridSpacingItemDecoration;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 签到页面
 */
@Route(path = "/app/sign")
public class SignActivity extends BaseMvpActivity<SignPresenter> implements SignView {
    private static final String TAG = SignActivity.class.getSimpleName();

    @BindView(R.id.rl_sign)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_sign)
    LinearLayout mLayoutDialog;
    @BindView(R.id.iv_remind)
    ImageView mIvSignRemind;
    @BindView(R.id.layout_remind)
    LinearLayout mLayoutSignRemind;
    @BindView(R.id.banner_container)
    LinearLayout mBannerContainer;
    @BindView(R.id.layout_loading)
    FrameLayout mLayoutLoading;
    @BindView(R.id.tv_sign)
    TextView mTvSign;
    private SignAdapter mSignAdapter;
    @BindView(R.id.iv_close)
    ImageView mIvCloseBottom;

    /**
     * Filled from the "f" intent extra by SignActivity$$ARouter$$Autowired.
     */
    @Autowired(name = "f")
    public String mFrom; // 从何处进入

    /**
     * Reminder flag kept in step with the reminder icon by switchSignPushIcon.
     */
    private boolean isPushRemindOn;

    @NonNull
    @Override
    public SignPresenter createPresenter() {
        return new SignPresenter();
    }

    /**
     * Each button passes its first click and drops any others for the next 1500 ms, so a quick
     * double tap on check-in sends one request. Touches outside the dialog no longer close the
     * activity.
     */
    @SuppressLint("CheckResult")
    private void initListener() {
        // 签到
        RxView.clicks(mTvSign)
                .throttleFirst(1500, TimeUnit.MILLISECONDS)
                .subscribe(o -> mPresenter.signIn());

        // 关闭按钮
        RxView.clicks(mIvCloseBottom)
                .throttleFirst(1500, TimeUnit.MILLISECONDS)
                .subscribe(o -> finish());

        // 点击外面不消失
        setFinishOnTouchOutside(false);

        // 签到提醒
        RxView.clicks(mLayoutSignRemind)
                .throttleFirst(1500, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    // The flag flips before the request, so the value sent is the new state; the
                    // icon only changes once switchSignPushIcon runs on success.
                    boolean remindOn = isPushRemindOn = !isPushRemindOn;
                    mPresenter.setPushRemind(remindOn);
                });
    }

    private void initRecyclerView() {
        // 签到列表
        mSignAdapter = new SignAdapter(null); // 初始化
        mSignAdapter.bindToRecyclerView(mRecyclerView);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4); // 一行四列
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Only the last item spans two columns. For example, with 7 items, positions 0 to
                // 3 fill the first row, and 4 and 5 take one column each while 6 takes two, so the
                // second row is full too.
                return position == mSignAdapter.getData().size() - 1 ? 2 : 1; // 最后一个占两列
            }
        });
        // Adds a 10 dp spacing decoration sized for the four-column grid.
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(4, DensityUtils.dp2px(10.0F), false)); // 加分隔
        mRecyclerView.setLayoutManager(gridLayoutManager);
    }

    private void initView() {
        // The root is made transparent, so only the dialog card covers what lies behind it.
        findViewById(R.id.root_layout).setBackgroundResource(R.color.transparent);

        int mWidth = getResources().getDisplayMetrics().widthPixels;
        ViewGroup.LayoutParams layoutParams = mLayoutDialog.getLayoutParams();
        // The card is the screen width less 33 dp on each side; on a 1080 px screen at density 3
        // this gives 1080 - 2 * 99 = 882 px.
        layoutParams.width = mWidth - 2 * DensityUtils.dp2px(33.0F);
        mLayoutDialog.setLayoutParams(layoutParams);

        // The loading layout stays visible until handleSignList receives a non-empty list.
        mLayoutLoading.setVisibility(View.VISIBLE);

        initRecyclerView();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_sign;
    }

    @Override
    protected void initToolBar(ToolBar toolBar) {
        toolBar.newBuilder().setToolbarGone(false);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initListener();
        // The banner fills the dialog's container, and onDestroy starts loading another banner
        // through the same manager.
        BannerAdManager.getInstance().showBanner(mBannerContainer);
        mPresenter.loadSignList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BannerAdManager.getInstance().loadBanner();
    }

    @Override
    public void handleSignList(List<SignConfigBean.SignConfigItemBean> signConfigBeans, boolean needNotify) {
        // A null or empty list closes the activity instead of showing an empty dialog.
        if (signConfigBeans != null && signConfigBeans.size() > 0) {
            mLayoutLoading.setVisibility(View.GONE);
            mLayoutDialog.setVisibility(View.VISIBLE);
            mSignAdapter.setNewData(signConfigBeans);
            // Passing false for isShow sets the icon from the server flag without a toast.
            switchSignPushIcon(false, needNotify);
        } else {
            finish();
        }
    }

    @Override
    public void handleSignResult(boolean isSuccess, int power, int checkedInDays, String errMsg, Throwable throwable) {
        if (isSuccess) {
            // A failed check-in shows nothing here.
            ToastUtils.showToast(getString(R.string.sign_in_successfully, power + ""));
            mSignAdapter.notifyDataSetChanged();
            // Marks day checkedInDays as signed; the adapter ignores counts outside 1 to the list
            // size.
            mSignAdapter.setCheckInDays(checkedInDays);
        }
    }

    @Override
    public void switchSignPushIcon(boolean isShow, boolean needNotify) {
        // Stores the confirmed state, so the next reminder tap flips from it.
        isPushRemindOn = needNotify;
        int imgId;
        int tipsId;
        if (needNotify) {
            tipsId = R.string.sign_period_remind_on;
            imgId = R.drawable.ic_sign_remind_approved;
        } else {
            tipsId = R.string.sign_period_remind_off;
            imgId = R.drawable.ic_sign_remind_unapproved;
        }

        mIvSignRemind.setImageResource(imgId);
        // The toast appears only for a user toggle, never on the first load of the list.
        if (isShow) {
            ToastUtils.showToastRes(tipsId);
        }
    }
}
