/*
 * Shows one giving record, loaded by GivingDetailPresenter for the routed id, and keeps its status
 * text live. setData picks a status text and colour from the transfer status, using a separate
 * status table when the reason is 2002, and may start one of two per-second countdowns that end by
 * posting a GivingDetailEventBean on the event bus. Button taps are throttled and forwarded to the
 * presenter, which calls back through GivingDetailView. The success callbacks and onDestroy
 * dispose the countdowns, so a finished or closed screen stops ticking.
 */
package com.zaltafen.taoparadise.ui.give.detail;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualerix.baselibrary.base.activity.BaseMvpActivity;
import com.qualerix.commonlibrary.annotation.Route2;
import com.qualerix.commonlibrary.bean.Event;
import com.qualerix.commonlibrary.event.EventBusUtils;
import com.qualerix.commonlibrary.util.DateUtils;
import com.qualerix.commonlibrary.util.NumberUtils;
import com.qualerix.commonlibrary.util.TextHelper;
import com.qualerix.commonlibrary.util.ToastUtils;
import com.qualerix.commonlibrary.widget.ToolBar;
import com.lordara.readsdk.R;
import com.zaltafen.taoparadise.bean.GivingDetailBean;
import com.zaltafen.taoparadise.bean.event.GivingDetailEventBean;
import com.zaltafen.taoparadise.ui.schema.RouteNavigator;
import com.zaltafen.taoparadise.utils.CommonUtils;

import com.jakewharton.rxbinding3.view.RxView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

@Route2
@Route(path = "/app/givingDetail")
public class GivingDetailActivity extends BaseMvpActivity<GivingDetailPresenter> implements GivingDetailView {
    /**
     * Filled from the "id" intent extra by the router's injector; getId hands it to the presenter,
     * and the appeal tap is dropped while it is empty.
     */
    @Autowired(name = "id")
    public String mId;

    @BindView(R.id.tvCount)
    TextView mTvCount;
    @BindView(R.id.tvTime)
    TextView mTvTime;
    @BindView(R.id.tvAddress)
    TextView mTvAddress;
    @BindView(R.id.tvName)
    TextView mTvName;
    @BindView(R.id.tvGiving)
    TextView mTvGiving;
    @BindView(R.id.tvState)
    TextView mTvState;
    @BindView(R.id.btnCancelGiving)
    Button mBtnCancelGiving;
    @BindView(R.id.btnSureGiving)
    Button mBtnSureGiving;
    @BindView(R.id.layoutGiver)
    LinearLayout mLayoutGiver;
    @BindView(R.id.btnAppeal)
    Button mBtnAppeal;
    @BindView(R.id.tvAppealTime)
    TextView mTvAppealTime;
    @BindView(R.id.layoutReceiver)
    LinearLayout mLayoutReceiver;
    @BindView(R.id.tvPhoneNumber)
    TextView mTvPhoneNumber;
    @BindView(R.id.layoutPhoneNumber)
    LinearLayout mLayoutPhoneNumber;
    @BindView(R.id.divider)
    View mDividerPhoneNumber;
    @BindView(R.id.view_red_dot)
    View mViewRedDot;
    @BindView(R.id.layoutChat)
    LinearLayout mLayoutChat;
    @BindView(R.id.tvTips)
    TextView mTvTips;
    @BindView(R.id.tvDestroyNum)
    TextView mTvDestroyNum;
    @BindView(R.id.tvTotalNum)
    TextView mTvTotalNum;
    @BindView(R.id.layoutDestroy)
    LinearLayout mLayoutDestroy;

    /**
     * Handles of the confirm and appeal countdowns; each stays null until the matching branch of
     * setData starts it, hence the null checks before every dispose.
     */
    private Disposable mWaitConfirmDisposable;
    private Disposable mWaitAppealDisposable;
    /**
     * Remaining seconds for each countdown, clamped to zero or more in setData and read on every
     * tick, so the value shown is this field minus the ticks elapsed.
     */
    private long mWaitConfirmTime;
    private long mWaitAppealTime;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_giving_detail;
    }

    @Override
    protected void initToolBar(ToolBar toolBar) {
        toolBar.newBuilder()
                .setShadowGone(false)
                .setTitle(R.string.give_detail);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Listeners are attached before the presenter starts its asynchronous load; phone and chat
        // taps that come before the load finishes are ignored by the presenter's null check on its
        // cached detail.
        initListener();
        mPresenter.onCreate();
    }

    @Override
    public void handleReceiveEvent(Event event) {
        super.handleReceiveEvent(event);
        if (event == null) {
            return;
        }
        int code = event.getCode();
        // Code 16 first stops the appeal countdown, so its completion can no longer disable the
        // appeal button or post its own event. It then shows the appealed state and posts code 9
        // with status 3, the same value that setData's non-2002 branch maps to the appealed text.
        if (code == 16) {
            if (mWaitAppealDisposable != null) {
                mWaitAppealDisposable.dispose();
            }
            mTvState.setText(R.string.transfer_state_appealed);
            mTvState.setTextColor(ContextCompat.getColor(this, R.color._33));
            mLayoutReceiver.setVisibility(View.GONE);
            EventBusUtils.post(new Event(9, new GivingDetailEventBean(mId, 3)));
        }
    }

    @SuppressLint("CheckResult")
    private void initListener() {
        // Every click stream uses throttleFirst, so only the first tap in any 1.5-second window is
        // acted on, and a double tap cannot open two dialogs or two pages.
        RxView.clicks(mTvAddress)
                .throttleFirst(1500, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    // The address is read back from its TextView, so it is empty until setData has
                    // run, and in that case nothing is copied.
                    String address = getAddress();
                    if (TextHelper.isEmpty(address)) {
                        return;
                    }
                    CommonUtils.copyToClipboard(address);
                    ToastUtils.showToastRes(R.string.copy_success);
                });
        RxView.clicks(mBtnAppeal)
                .throttleFirst(1500, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    String address = getAddress();
                    // An appeal needs both the shown address and the routed id; if either one is
                    // empty, the tap is dropped.
                    if (TextHelper.isEmpty(address) || TextHelper.isEmpty(mId)) {
                        return;
                    }
                    RouteNavigator.openAppeal(mId, address);
                });
        RxView.clicks(mBtnCancelGiving)
                .throttleFirst(1500, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    mPresenter.showCancelGivingDialog();
                });
        RxView.clicks(mBtnSureGiving)
                .throttleFirst(1500, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    mPresenter.showConfirmGivingDialog();
                });
        RxView.clicks(mTvPhoneNumber)
                .throttleFirst(1500, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    mPresenter.dialPhone();
                });
        RxView.clicks(mLayoutChat)
                .throttleFirst(1500, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    mPresenter.openChat();
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops any pending ticks, so neither countdown touches views or posts its
        // completion event after the screen is gone.
        if (mWaitConfirmDisposable != null) {
            mWaitConfirmDisposable.dispose();
        }
        if (mWaitAppealDisposable != null) {
            mWaitAppealDisposable.dispose();
        }
    }

    @Override
    public void setData(GivingDetailBean data) {
        if (data == null) {
            return;
        }
        mTvGiving.setText(data.getReasonMsg());
        String amount = data.getAmount();
        // A positive amount gets a plus sign: "12.5" parses to 12.5 and is shown as "+12.5", while
        // "0" or "-3" are shown unchanged.
        double count = NumberUtils.parseDouble(amount, 0.0);
        if (count > 0) {
            amount = "+" + amount;
        }
        mTvCount.setText(amount);
        mTvTime.setText(DateUtils.formatMinute(data.getTxTime()));
        mTvAddress.setText(data.getAddress());
        mTvName.setText(data.getNickName());
        mTvPhoneNumber.setText(data.getMobilePhone());

        mTvDestroyNum.setText(data.getFee());
        mTvTotalNum.setText(data.getTotal());

        // Reason 2002 selects the first status table, which uses the giver layout and the confirm
        // countdown. Any other reason uses the second table, hides the destroy layout and may
        // start the appeal countdown.
        boolean isDestroyCount = data.getReason() == 2002;
        mWaitConfirmTime = data.getRemainConfirmTime();
        // Negative remaining times are clamped to zero because intervalRange rejects a negative
        // count; a zero still produces one tick that shows zero before completion.
        if (mWaitConfirmTime <= 0) {
            mWaitConfirmTime = 0L;
        }
        mWaitAppealTime = data.getRemainAppealTime();
        if (mWaitAppealTime <= 0) {
            mWaitAppealTime = 0L;
        }
        if (isDestroyCount) {
            int state = data.getTransferStatus();
            switch (state) {
                case 0:
                    // the countdown sets the state text
                    mTvState.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                    mLayoutGiver.setVisibility(View.VISIBLE);
                    handleWaitConfirm();
                    break;
                case 1:
                    mTvState.setText(R.string.transfer_state_success_transfer);
                    mTvState.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                    break;
                case 2:
                    mTvState.setText(R.string.transfer_state_canceled);
                    mTvState.setTextColor(ContextCompat.getColor(this, R.color._33));
                    break;
                case 3:
                    mTvState.setText(R.string.transfer_state_cancel);
                    mTvState.setTextColor(ContextCompat.getColor(this, R.color._33));
                    break;
                case 4:
                    mTvState.setText(R.string.transfer_state_fail);
                    mTvState.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                    break;
                case 5:
                    mTvState.setText(R.string.transfer_state_success);
                    mTvState.setTextColor(ContextCompat.getColor(this, R.color._33));
                    break;
                // An unknown status only sets the invalid-order text and keeps whatever colour the
                // view already had.
                default:
                    mTvState.setText(R.string.transfer_order_invalid);
            }
        } else {
            mLayoutDestroy.setVisibility(View.GONE);
            int state = data.getTransferStatus();
            switch (state) {
                case 0:
                    mTvState.setText(R.string.transfer_state_transfer_wait);
                    mTvState.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                    break;
                case 1:
                    mTvState.setText(R.string.transfer_state_received);
                    mTvState.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                    break;
                case 2:
                    mTvState.setText(R.string.state_failed);
                    mTvState.setTextColor(ContextCompat.getColor(this, R.color._33));
                    // Status 2 is the only case that shows the receiver layout and starts the
                    // appeal countdown.
                    mLayoutReceiver.setVisibility(View.VISIBLE);
                    handleAppeal();
                    break;
                case 3:
                    mTvState.setText(R.string.transfer_state_appealed);
                    mTvState.setTextColor(ContextCompat.getColor(this, R.color._33));
                    break;
                case 4:
                    mTvState.setText(R.string.transfer_state_reject_transfer);
                    mTvState.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                    break;
                case 5:
                    mTvState.setText(R.string.transfer_state_finished);
                    mTvState.setTextColor(ContextCompat.getColor(this, R.color._33));
                    break;
                default:
                    mTvState.setText(R.string.transfer_order_invalid);
            }
        }

    }

    @Override
    public void setTip(String tip) {
        mTvTips.setText(tip);
    }

    /**
     * Public so that both click handlers can share it; it reads the address back from its view.
     */
    public String getAddress() {
        return mTvAddress.getText().toString();
    }

    @Override
    public void cancelGivingSuccess() {
        // The countdown is disposed first, so its completion cannot run later, overwrite this
        // state and post a second event.
        if (mWaitConfirmDisposable != null) {
            mWaitConfirmDisposable.dispose();
        }
        mTvState.setText(R.string.transfer_state_canceled);
        mTvState.setTextColor(ContextCompat.getColor(this, R.color._33));
        mLayoutGiver.setVisibility(View.GONE);
    }

    @Override
    public void confirmGivingSuccess() {
        // Disposed before the final text is set, for the same reason as in cancelGivingSuccess.
        if (mWaitConfirmDisposable != null) {
            mWaitConfirmDisposable.dispose();
        }
        mTvState.setText(R.string.transfer_state_success_transfer);
        mTvState.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        mLayoutGiver.setVisibility(View.GONE);
    }

    private void handleWaitConfirm() {
        // intervalRange emits 0 through mWaitConfirmTime, one value per second starting at once,
        // and map turns each value into the seconds left. With 3, the screen shows 3, 2, 1 and 0
        // over about three seconds and then completes; the +1 is what makes the zero appear.
        // observeOn moves the ticks from the timer thread to the main thread before any view is
        // touched.
        mWaitConfirmDisposable = Flowable.intervalRange(0, mWaitConfirmTime + 1, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(aLong -> mWaitConfirmTime - aLong)
                .doOnNext(aLong -> {
                    String time = DateUtils.formatDuration(aLong.intValue());
                    mTvState.setText(getString(R.string.state_wait_confirm, time));
                })
                .doOnComplete(() -> {
                    // Reaching zero is handled like a confirmation: the same state as in
                    // confirmGivingSuccess is shown, and code 9 with status 1 is posted, which
                    // matches what the presenter posts after a confirm request.
                    mTvState.setText(R.string.transfer_state_success_transfer);
                    mTvState.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                    mLayoutGiver.setVisibility(View.GONE);
                    EventBusUtils.post(new Event(9, new GivingDetailEventBean(mId, 1)));
                })
                .subscribe();
    }

    @Override
    public void showPhone() {
        // The presenter calls this only when the config bean's show-tel flag is set.
        mLayoutPhoneNumber.setVisibility(View.VISIBLE);
        mDividerPhoneNumber.setVisibility(View.VISIBLE);
    }

    @Override
    public GivingDetailPresenter createPresenter() {
        return new GivingDetailPresenter();
    }

    private void handleAppeal() {
        // Runs like handleWaitConfirm but updates the appeal time text; with 60 seconds left, it
        // counts from 60 down to 0 before completing.
        mWaitAppealDisposable = Flowable.intervalRange(0, mWaitAppealTime + 1, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(aLong -> mWaitAppealTime - aLong)
                .doOnNext(aLong -> {
                    String time = DateUtils.formatDuration(aLong.intValue());
                    mTvAppealTime.setText(getString(R.string.appeal_available_time, time));
                })
                .doOnComplete(() -> {
                    // When the window runs out, the time text is hidden but keeps its space
                    // (INVISIBLE), the appeal button is disabled, and code 9 with status 2 is
                    // posted.
                    mTvAppealTime.setVisibility(View.INVISIBLE);
                    mBtnAppeal.setEnabled(false);
                    EventBusUtils.post(new Event(9, new GivingDetailEventBean(mId, 2)));
                })
                .subscribe();
    }

    @Override
    public String getId() {
        // The presenter uses this id for the detail, cancel and confirm requests.
        return mId;
    }

}
