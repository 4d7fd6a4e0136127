/*
 * Shows help-bonus totals above a paged record list. onCreate bolds two intro labels, throttles
 * the invite button and asks the presenter to attach the feed fragment. Footer and empty-view
 * setup wait for the fragment's view to be created. The presenter then pushes totals back through
 * setAmountTotal, setUserCount and setAddBonusTimes. The bound fields are used only after
 * super.onCreate returns.
 */
package com.zaltafen.taoparadise.ui.details.help;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.jakewharton.rxbinding3.view.RxView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualerix.baselibrary.base.activity.BaseMvpActivity;
import com.qualerix.baselibrary.feed.ui.feeds.FeedsFragment;
import com.qualerix.commonlibrary.util.DensityUtils;
import com.qualerix.commonlibrary.util.TextHelper;
import com.qualerix.commonlibrary.widget.ToolBar;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.ui.schema.RouteNavigator;
import com.zaltafen.taoparadise.utils.FeedFooterHelper;

import java.util.concurrent.TimeUnit;

/**
 * 助力奖励 总计 & listView
 */
@Route(path = "/app/helpBonusRecord")
public class HelpBonusRecordActivity extends BaseMvpActivity<HelpBonusRecordPresenter2> implements HelpBonusRecordView {

    @BindView(R.id.tv_content1)
    TextView mTvContent1;
    @BindView(R.id.tv_content2)
    TextView mTvContent2;
    @BindView(R.id.btn_invite)
    View mBtnInvite;
    @BindView(R.id.totalAmount)
    TextView mAmountTotal;
    @BindView(R.id.user_count)
    TextView mUserCount;

    @BindView(R.id.add_bonus_times)
    TextView mAddBonusTimes;

    /**
     * Bolds the first five characters; SpannableString.setSpan throws if the text is shorter than
     * five characters, so the label text must be at least that long.
     */
    private void setTitleBold(TextView textView) {
        SpannableString spannableString = new SpannableString(textView.getText().toString());
        // 开始char下标 结束char角标
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 5,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(spannableString);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_help_bonus_record;
    }

    @Override
    protected void initToolBar(ToolBar toolbar) {
        toolbar.newBuilder().setTitle(R.string.toolbar_title_help_bonus_record)
                .setShadowGone(false);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBold(mTvContent1);
        setTitleBold(mTvContent2);

        // throttleFirst accepts one tap and ignores the rest for 1500 ms, so taps at 0 ms and 1000
        // ms open the target once. The subscription is not kept, which is why CheckResult is
        // suppressed.
        RxView.clicks(mBtnInvite)
                .throttleFirst(1500, TimeUnit.MILLISECONDS)
                .subscribe((v) -> RouteNavigator.openActivityImage());

        mPresenter.attachFeedsFragment(R.id.feedsFragmentPlaceHolder, "helpBonusRecord",
                getSupportFragmentManager());

        // Footer and empty view are configured here because the feed presenter and fragment view
        // only exist once this callback fires.
        mPresenter.getFragment().addOnViewCreatedListener((feedsFragment, feedPresenter, view, savedInstanceState1) -> {
            FeedFooterHelper.create().attachToFeed(feedPresenter);

            FeedsFragment.EmptyViewBuilder emptyViewBuilder = new FeedsFragment.EmptyViewBuilder();
            emptyViewBuilder.setPadding(DensityUtils.dp2px(60f));
            emptyViewBuilder.setMessage(getString(R.string.empty_title_help_bonus));
            feedsFragment.setEmptyView(emptyViewBuilder);
        });
    }

    @NonNull
    @Override
    public HelpBonusRecordPresenter2 createPresenter() {
        return new HelpBonusRecordPresenter2();
    }

    @Override
    public void setAmountTotal(String amount) {
        mAmountTotal.setText(amount);
    }

    @Override
    public void setUserCount(String count) {
        mUserCount.setText(count);
    }

    @Override
    public void setAddBonusTimes(String msg) {
        // Hides the line when there is no message; the text is still assigned, so an empty string
        // leaves it blank and hidden.
        mAddBonusTimes.setVisibility(TextHelper.isEmpty(msg) ? View.GONE : View.VISIBLE);
        mAddBonusTimes.setText(msg);
    }
}
