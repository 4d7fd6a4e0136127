/*
 * Screen for giving an amount to an address. It forwards the sure button, the rule link and the
 * toolbar's right action to GivePresenter, then calls the presenter's onCreate. The presenter
 * reads input through getAddress and getAmount, both trimmed. It writes results back through the
 * setters, which only place text, spans or colours on the bound views. Accessors for the number
 * field, the intro text and the decor view let the presenter work on those views directly.
 */
package com.zaltafen.taoparadise.ui.give;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.jakewharton.rxbinding3.view.RxView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualerix.baselibrary.base.activity.BaseMvpActivity;
import com.qualerix.commonlibrary.widget.ClearEditText;
import com.qualerix.commonlibrary.widget.ToolBar;
import com.zaltafen.taoparadise.R;

import java.util.concurrent.TimeUnit;

@Route(path = "/app/giving")
public class GivingActivity extends BaseMvpActivity<GivePresenter> implements GivingView {

    /**
     * Bound from the layout by GivingActivity_ViewBinding; the fields stay package-private so that
     * class can assign them.
     */
    @BindView(R.id.tv_available_num)
    TextView mTvAvailableNum;
    @BindView(R.id.tv_address)
    ClearEditText mTvAddress;
    @BindView(R.id.et_number)
    ClearEditText mEtNumber;
    @BindView(R.id.scroll_view)
    ScrollView mScrollView;
    @BindView(R.id.tv_destroy_num)
    TextView mTvDestroyNum;
    @BindView(R.id.btn_sure)
    Button mBtnSure;
    @BindView(R.id.tv_pay_num)
    TextView mTvPayNum;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_destroy_rule)
    TextView mTvDestroyRule;
    @BindView(R.id.tv_destroy_tip)
    TextView mTvDestroyTip;

    @Override
    protected void initToolBar(ToolBar toolbar) {
        // The right-side title is coloured gold, and tapping it asks the presenter for the fee
        // rule.
        toolbar.newBuilder()
                .setTitle(R.string.give_top)
                .setRightTitleColor(R.color.gold_FFB177)
                .setToolbarRightListener(v -> mPresenter.loadFeeRule());
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the first click in each 1.5 s window is passed on, so a double tap triggers
        // onGiveClick once. This needs mBtnSure bound, which is why it follows super.onCreate.
        RxView.clicks(mBtnSure)
                .throttleFirst(1500, TimeUnit.MILLISECONDS)
                .subscribe(v -> mPresenter.onGiveClick());
        // The rule link is throttled the same way, so repeated taps load the destroy rules at most
        // once per window.
        RxView.clicks(mTvDestroyRule)
                .throttleFirst(1500, TimeUnit.MILLISECONDS)
                .subscribe(v -> mPresenter.loadDestroyRules());

        // Called last, after the click streams are in place.
        mPresenter.onCreate();
    }

    @Override
    public GivePresenter createPresenter() {
        return new GivePresenter();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_giving;
    }

    @Override
    public EditText getNumberEditText() {
        return mEtNumber;
    }

    @Override
    public View getRootView() {
        // The window's decor view, which covers the whole window rather than just the content
        // layout.
        return getWindow().getDecorView();
    }

    @Override
    public TextView getIntroTextView() {
        return mTvContent;
    }

    @Override
    public String getAddress() {
        // Leading and trailing whitespace is dropped, so an input of only spaces yields an empty
        // string.
        return mTvAddress.getText().toString().trim();
    }

    @Override
    public String getAmount() {
        return mEtNumber.getText().toString().trim();
    }

    @Override
    public void setInputHint(String hint) {
        // The presenter's hint is formatted into the give_input_hint resource rather than shown as
        // is.
        mEtNumber.setHint(getString(R.string.give_input_hint, hint));
    }

    // Everything after the first two characters is shown in bold.
    @Override
    public void setAvailableNum(String num) {
        String str = getString(R.string.give_available, num);
        SpannableString span = new SpannableString(str);
        // Needs a formatted string of at least two characters, or setSpan throws. For a
        // 10-character string, characters 2 to 9 are bold, and text inserted at either edge would
        // not take the bold.
        span.setSpan(new StyleSpan(Typeface.BOLD), 2, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvAvailableNum.setText(span);

    }

    @Override
    public void setDestroyNum(String num) {
        mTvDestroyNum.setText(num);
    }

    @Override
    public void setDestroyNumColor(int color) {
        mTvDestroyNum.setTextColor(color);
    }

    @Override
    public void setDestroyTip(String tip) {
        mTvDestroyTip.setText(tip);
    }

    @Override
    public void setTotalNum(String num) {
        mTvPayNum.setText(num);
    }

    @Override
    public void setTotalNumColor(int color) {
        mTvPayNum.setTextColor(color);
    }

}
