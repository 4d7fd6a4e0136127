/*
 * Shows the wallet balance, the total bonus, a feed list hosted in mContainer, and a withdraw
 * button. WalletPresenter drives the screen: onCreate attaches the feed, and incoming data comes
 * back through setTotalMoney, setTotalBonus and setTipFooterView. Received events are forwarded so
 * the presenter can refresh the feed. The tip footer view is created lazily here, and
 * WalletFeedCallback reads it through getTipFooterView.
 */
package com.zaltafen.taoparadise.ui.wallet;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualerix.baselibrary.base.activity.BaseMvpActivity;
import com.qualerix.commonlibrary.annotation.Route2;
import com.qualerix.commonlibrary.bean.Event;
import com.qualerix.commonlibrary.util.TextHelper;
import com.qualerix.commonlibrary.widget.ToolBar;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.api.report.ReportHelper;

import java.util.concurrent.TimeUnit;

@Route2
@Route(path = "/app/wallet")
public class WalletActivity extends BaseMvpActivity<WalletPresenter> implements WalletView {

    @BindView(R.id.mTvMoney)
    TextView mTvMoney;

    @BindView(R.id.mTvBonus)
    TextView mTvBonus;

    @BindView(R.id.mContainer)
    FrameLayout mContainer;

    @BindView(R.id.mBtnWithdraw)
    Button mBtnWithdraw;

    /**
     * Null until setTipFooterView first runs; later tips rewrite this same view instead of
     * inflating new ones.
     */
    private View mCandypFooterView;

    @Override
    public View getTipFooterView() {
        // Returns null before any tip has arrived, and WalletFeedCallback then skips adding a
        // footer.
        return mCandypFooterView;
    }

    @Override
    public void handleReceiveEvent(Event event) {
        super.handleReceiveEvent(event);
        // Base handling runs first, then the presenter decides whether the event refreshes the
        // feed.
        mPresenter.handleReceiveEvent(event);
    }

    @Override
    protected void initToolBar(ToolBar mToolBar) {
        mToolBar.newBuilder()
                .setTitle(R.string.candyp_capital_flow)
                .setShadowGone(false);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // throttleFirst keeps the first click and drops any others within 1500 ms, so a double tap
        // opens withdraw once; mBtnWithdraw must be bound when super.onCreate returns.
        com.jakewharton.rxbinding3.view.RxView.clicks(mBtnWithdraw)
                .throttleFirst(1500, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    ReportHelper.reportEvent(320017, "f", "mineWallet");
                    mPresenter.withdraw();
                });
        // The presenter attaches the feed fragment into mContainer here.
        mPresenter.onCreate();
    }

    @Override
    public void setTipFooterView(String tip) {
        if (mCandypFooterView == null) {
            mCandypFooterView = View.inflate(this, R.layout.candyp_layout_capital_footer, null);
        }
        TextView textView = mCandypFooterView.findViewById(R.id.tv_tip);
        textView.setText(tip);
    }

    @Override
    public void setTotalBonus(String bonus) {
        // A null or empty bonus shows the default zero string instead of a blank.
        mTvBonus.setText(TextHelper.isEmpty(bonus) ? getString(R.string.candyp_default_always_zero) : bonus);
    }

    @Override
    public void setTotalMoney(String money) {
        // Money is shown as given, with no fallback for empty values.
        mTvMoney.setText(money);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.candyp_activity_wallet;
    }

    @Override
    public WalletPresenter createPresenter() {
        return new WalletPresenter();
    }
}
