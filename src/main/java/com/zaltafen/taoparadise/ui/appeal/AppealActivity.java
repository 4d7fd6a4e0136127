/*
 * Screen where the user enters a WeChat contact, an appeal reason capped at 300 characters, and up
 * to five pictures, then submits through AppealPresenter. The picture grid's adapter holds image
 * paths plus a trailing footer sentinel item that opens the image picker. handleFooterView and
 * getInsertPosition keep new pictures in front of that footer and drop the footer once five
 * pictures are present. The presenter reads the form back through the AppealView getters.
 */
package com.zaltafen.taoparadise.ui.appeal;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jakewharton.rxbinding3.view.RxView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualerix.baselibrary.base.activity.BaseMvpActivity;
import com.qualerix.commonlibrary.picker.ImagePicker;
import com.qualerix.commonlibrary.util.DensityUtils;
import com.qualerix.commonlibrary.util.ScreenUtils;
import com.qualerix.commonlibrary.widget.ToolBar;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.widget.GridSpacingItemDecoration;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 发起申诉界面
 */
@Route(path = "/app/appeal")
public class AppealActivity extends BaseMvpActivity<AppealPresenter>
        implements AppealView {

    /**
     * Limit handed to ReasonLengthWatcher and shown in its over-limit toast.
     */
    public static final int MAX_COUNT_REASON_TEXT = 300;
    /**
     * Picture cap; the adapter list can hold this many paths plus one footer, which is why
     * comparisons use "+ 1".
     */
    public static final int MAX_COUNT_SELECT_PICTURE = 5;

    @Autowired(name = "address")
    public String mAddress;
    @Autowired(name = "id")
    public String mId;

    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.et_wechat)
    EditText mEtWechat;
    @BindView(R.id.tv_word_number)
    TextView mTvWordNumber;
    @BindView(R.id.et_appeal_reason)
    EditText mEtAppealReason;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    @BindView(R.id.scroll_view)
    ScrollView mScrollView;

    private AppealAdapter mAdapter;

    @Override
    protected boolean isAutoHideKeyboard() {
        return false;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_appeal;
    }

    @Override
    protected void initToolBar(ToolBar toolBar) {
        toolBar.newBuilder()
                .setTitle(R.string.text_appeal_reason);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is treated as the image picker's result.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                List<String> list = Matisse.obtainPathResult(data);
                // Inserting at the footer's index keeps it last, e.g. [a, b, footer] gets new
                // paths at index 2.
                mAdapter.addData(getInsertPosition(), list);
                // A size of six means five pictures plus the footer, so the add tile is removed;
                // e.g. three pictures plus footer gives a picker limit of 2, and adding two
                // reaches six.
                if (mAdapter.getData().size() >= MAX_COUNT_SELECT_PICTURE + 1) {
                    handleFooterView(false);
                }
                mScrollView.post(() -> mScrollView.fullScroll(View.FOCUS_DOWN));
            }
        }
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only the first click in each 1.5 s window reaches submit, so a double tap can't start
        // two submissions.
        RxView.clicks(mBtnSubmit)
                .throttleFirst(1500, TimeUnit.MILLISECONDS)
                .subscribe(o -> mPresenter.submit());

        mTvAddress.setText(mAddress);
        mEtAppealReason.addTextChangedListener(new ReasonLengthWatcher(mEtAppealReason,
                mTvWordNumber, MAX_COUNT_REASON_TEXT));
        // Posted so focus is requested after layout; the null check covers views already unbound
        // when the runnable runs.
        mEtWechat.post(() -> {
            if (null != mEtWechat) {
                mEtWechat.requestFocus();
            }
        });

        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(4, DensityUtils.dp2px(15.0F), true));

        // Starts empty; the following handleFooterView(true) adds the footer so the grid shows
        // just the add tile.
        mAdapter = new AppealAdapter(null);
        mAdapter.bindToRecyclerView(mRecyclerView);
        handleFooterView(true);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<String> data = adapter.getData();
            String item = data.get(position);
            if (AppealAdapter.TAG_FOOTER.equals(item)) {
                // data.size() includes the footer, so the remaining slots are 6 - size; e.g. two
                // pictures plus footer allows three more.
                ImagePicker.pickImages(this, MAX_COUNT_SELECT_PICTURE + 1 - data.size());
            }
        });

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_delete) {
                adapter.remove(position);
                // Restores the footer if it had been dropped at the five-picture cap; if it is
                // already last, nothing is added.
                handleFooterView(true);
            }
        });
    }

    @Override
    protected void onDestroy() {
        ScreenUtils.removeCallbacks(mEtWechat);
        super.onDestroy();
    }

    public String getAddress() {
        return mAddress;
    }

    @Override
    public String getId() {
        return mId;
    }

    @Override
    public String getWeChat() {
        return mEtWechat.getText().toString().trim();
    }

    @Override
    public String getReason() {
        return mEtAppealReason.getText().toString().trim();
    }

    @Override
    public List<String> getPicturePathList() {
        // Paths come back in grid order with the footer filtered out; the list is empty when only
        // the footer is present.
        ArrayList<String> data = new ArrayList<>();
        List<String> adapterData = mAdapter.getData();
        for (String item : adapterData) {
            if (!AppealAdapter.TAG_FOOTER.equals(item)) {
                data.add(item);
            }
        }
        return data;
    }

    @Override
    public AppealPresenter createPresenter() {
        return new AppealPresenterImpl();
    }

    /**
     * true appends the footer only when the list is empty or its last item isn't the footer, so
     * repeated calls never duplicate it; false removes the last item only if it is the footer, and
     * expects a non-empty list.
     */
    public void handleFooterView(boolean addOrRemove) {
        List<String> data = mAdapter.getData();
        int count = data.size();
        if (addOrRemove) {
            if (count == 0 || !data.get(count - 1).equals(AppealAdapter.TAG_FOOTER)) {
                mAdapter.addData(AppealAdapter.TAG_FOOTER);
            }
        } else {
            if (data.get(count - 1).equals(AppealAdapter.TAG_FOOTER)) {
                mAdapter.remove(count - 1);
            }
        }
    }

    /**
     * Index of the first footer item; returns 0 when there is none, so new pictures go to the
     * front.
     */
    private int getInsertPosition() {
        int position = 0;
        List<String> data = mAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            String item = data.get(i);
            if (AppealAdapter.TAG_FOOTER.equals(item)) {
                position = i;
                break;
            }
        }
        return position;
    }
}
