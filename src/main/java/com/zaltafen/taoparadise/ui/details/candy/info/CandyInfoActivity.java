/*
 * Displays a candy account screen. Its presenter attaches a feed list into the container frame
 * and, when data arrives, pushes the address, balance, output total and a tip text back through
 * the CandyInfoView setters. Clicks on the address, the details row and both buttons are routed to
 * presenter actions, and received events are passed on so the presenter can decide whether to
 * refresh. The tip text also goes into a lazily built footer view that the feed listener attaches
 * under the list once no more pages remain.
 */
package com.zaltafen.taoparadise.ui.details.candy.info;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualerix.baselibrary.base.activity.BaseMvpActivity;
import com.qualerix.commonlibrary.annotation.Route2;
import com.qualerix.commonlibrary.bean.Event;
import com.qualerix.commonlibrary.dialog.CancelSureDialog;
import com.qualerix.commonlibrary.widget.ToolBar;
import com.zaltafen.taoparadise.R;

@Route2
@Route(path = "/app/candyInfo")
public class CandyInfoActivity extends BaseMvpActivity<CandyInfoPresenter> implements CandyInfoView {
    /**
     * The views below are assigned by CandyInfoActivity_ViewBinding from the activity layout, and
     * the four clickable ones also get their click listeners there.
     */
    @BindView(R.id.btn_exchange)
    Button mBtnExchange;
    @BindView(R.id.btn_giving)
    Button mBtnGiving;
    @BindView(R.id.cadny_total)
    TextView mCadnyTotal;
    @BindView(R.id.candy_adress)
    TextView mCandyAdress;
    @BindView(R.id.candy_details)
    LinearLayout mCandyDetails;
    @BindView(R.id.candy_output)
    TextView mCandyOutput;
    @BindView(R.id.container)
    FrameLayout mContainer;
    @BindView(R.id.title_candy_adress)
    TextView mTitleCandyAdress;
    /**
     * Footer shown below the feed list; it stays null until the first setTipFooterView call, so
     * getTipFooterView returns null before any data has loaded.
     */
    private View mCandypFooterView;

    /**
     * Shows the same tip dialog the presenter shows on the first visit, with only a confirm
     * button; the toolbar's right icon calls this so the user can read it again.
     */
    public void detailsDialogHint() {
        CancelSureDialog.Builder builder = new CancelSureDialog.Builder(this);
        builder.setTitleRes(R.string.candy_detail_first_tip_title);
        builder.setContentRes(R.string.candy_detail_first_tip_content);
        builder.setPositiveTextRes(R.string.my_know);
        builder.setShowCancel(false);
        builder.show();
    }

    @Override
    public View getTipFooterView() {
        return mCandypFooterView;
    }

    @Override
    public void handleReceiveEvent(Event event) {
        // Base handling runs first; the presenter then starts a header refresh only for event code
        // 5 and ignores null events.
        super.handleReceiveEvent(event);
        mPresenter.handleReceiveEvent(event);
    }

    @Override
    protected void initToolBar(ToolBar toolBar) {
        toolBar.newBuilder()
                .setShadowGone(false)
                .setTitle(R.string.candy_detail_title)
                .setRightIcon(R.mipmap.ic_change_dialog_hint)
                .setToolbarRightListener(v -> detailsDialogHint());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter's onCreate attaches the feeds fragment into R.id.container and may show
        // the first-visit dialog.
        mPresenter.onCreate();
    }

    @OnClick({R.id.candy_adress, R.id.candy_details, R.id.btn_giving, R.id.btn_exchange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.candy_adress:
                // Passes the TextView itself; the presenter copies its current text and shows a
                // toast.
                mPresenter.copyAddress(mCandyAdress);
                break;
            case R.id.candy_details:
                mPresenter.openCandyDetails();
                break;
            case R.id.btn_giving:
                mPresenter.openGiving();
                break;
            case R.id.btn_exchange:
                mPresenter.exchange();
                break;
            default:
                break;
        }
    }

    @Override
    public void setAddress(String address) {
        mCandyAdress.setText(address);
    }

    @Override
    public void setCandyOutput(String candyOutput) {
        mCandyOutput.setText(candyOutput);
    }

    @Override
    public void setCandyTotal(String candyTotal) {
        mCadnyTotal.setText(candyTotal);
    }

    @Override
    public void setTipFooterView(String tips) {
        if (mCandypFooterView == null) {
            // Inflated once and reused, so the footer the feed listener adds stays the same
            // instance that isFooterView checks. With a null parent, the layout params declared on
            // the XML root are not applied.
            mCandypFooterView = LayoutInflater.from(this).inflate(R.layout.no_more_layout, null);
        }
        // Each call only replaces the text, so a later response also updates a footer that is
        // already in the list.
        TextView noWitch = mCandypFooterView.findViewById(R.id.no_witch);
        noWitch.setText(tips);
    }

    @Override
    @NonNull
    public CandyInfoPresenter createPresenter() {
        return new CandyInfoPresenter();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_candy_details;
    }
}
