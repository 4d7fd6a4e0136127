/*
 * Screen where the user enters a short message, capped at MAX_INPUT_LENGTH characters, and submits
 * it through LeavingMessagePresenter. onCreate sets up the input filters and listeners before
 * asking the presenter to load, so a prefilled value from setMessage already goes through the same
 * listeners. The cancel button hides the keyboard and closes the screen. The confirm button and
 * the keyboard Done action both call submit, and the presenter reads the text back through
 * getMessage.
 */
package com.zaltafen.taoparadise.ui.message.leave_message;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding3.view.RxView;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.qualerix.baselibrary.base.activity.BaseMvpActivity;
import com.qualerix.commonlibrary.util.ScreenUtils;
import com.qualerix.commonlibrary.util.TextHelper;
import com.qualerix.commonlibrary.widget.ClearEditText;
import com.qualerix.commonlibrary.widget.ToolBar;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.utils.AlphanumericFilter;

import java.util.concurrent.TimeUnit;

/**
 * 描述 : 留言页面
 */
@Route(path = "/app/leaveMessage")
public class LeavingMessageActivity extends BaseMvpActivity<LeavingMessagePresenter> implements LeavingMessageView {
    /**
     * Upper bound for the LengthFilter on the input; longer typed or pasted text is cut to this
     * many characters.
     */
    public static final int MAX_INPUT_LENGTH = 30;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_sure)
    TextView mTvSure;
    @BindView(R.id.et_message)
    ClearEditText mEtMessage;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_leave_message;
    }

    @Override
    protected void initToolBar(ToolBar toolbar) {
        toolbar.newBuilder().setToolbarGone(false);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initListener();
        mPresenter.onCreate();
    }

    @Override
    public void setMessage(String message) {
        mEtMessage.setText(message);
        // Moves the cursor after the inserted text so further typing appends to it.
        mEtMessage.setSelection(mEtMessage.getText().length());
    }

    /**
     * The throttles drop repeat clicks for 1.5 seconds after one is handled, so a double tap at 0
     * ms and 800 ms submits only once. The input listener picks the style from trimmed content:
     * whitespace-only text counts as empty and gets the plain 13sp style, anything else 17sp fake
     * bold.
     */
    @SuppressLint("CheckResult")
    private void initListener() {
        //取消
        RxView.clicks(mTvCancel)
                .throttleFirst(1500, TimeUnit.MILLISECONDS)
                .subscribe(unit -> {
                    ScreenUtils.hideKeyboardForActivity(this);
                    finish();
                });
        //确定
        RxView.clicks(mTvSure)
                .throttleFirst(1500, TimeUnit.MILLISECONDS)
                .subscribe(unit -> mPresenter.submit());
        //输入监听
        RxTextView.afterTextChangeEvents(mEtMessage)
                .subscribe(textViewAfterTextChangeEvent -> {
                    if (TextHelper.isEmpty(mEtMessage.getText().toString().trim())) {
                        mEtMessage.setTextSize(13);
                        mEtMessage.getPaint().setFakeBoldText(false);
                    } else {
                        mEtMessage.setTextSize(17);
                        mEtMessage.getPaint().setFakeBoldText(true);
                    }
                });
    }

    private void initView() {
        mEtMessage.setFilters(new InputFilter[]{new AlphanumericFilter(), new InputFilter.LengthFilter(MAX_INPUT_LENGTH)});
        // Done on the keyboard submits without the click throttle; returning true consumes that
        // action, and any other action falls through to default handling.
        mEtMessage.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                mPresenter.submit();
                return true;
            }
            return false;
        });
    }

    @Override
    @NonNull
    public LeavingMessagePresenterImpl createPresenter() {
        return new LeavingMessagePresenterImpl();
    }

    /**
     * Returns trimmed text, so leading or trailing spaces never reach the presenter.
     */
    @Override
    public String getMessage() {
        return mEtMessage.getText().toString().trim();
    }
}
