/*
 * Drives a dividend detail screen made of a feed list backed by a WalletFeed for the dividend id,
 * a header whose figures are loaded separately, and a confirmation dialog that submits a count.
 * setupList attaches the feed fragment and header view. refresh and reload fetch the detail and
 * push its fields into the view. showSureDialog first fetches pre-deduction data and only then
 * shows the dialog. Its button submits the typed count and, on success, refreshes, dismisses and
 * posts a bus event. Every request goes through one DividendApi instance, which destroy releases,
 * and the view must be a FragmentActivity because it is cast to one.
 */
package com.zaltafen.taoparadise.ui.details.dividend;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.qualerix.baselibrary.feed.ui.feeds.FeedsFragment;
import com.qualerix.baselibrary.feedbase.BaseFeedPresenter;
import com.qualerix.baselibrary.feed.source.FeedDataSource;
import com.qualerix.commonlibrary.event.EventBusUtils;
import com.qualerix.commonlibrary.bean.Event;
import com.qualerix.commonlibrary.util.DensityUtils;
import com.qualerix.commonlibrary.util.NumberUtils;
import com.qualerix.commonlibrary.util.TextHelper;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.ad.AdDialogManager;
import com.zaltafen.taoparadise.api.dividend.DividendApi;
import com.zaltafen.taoparadise.api.dividend.DividendApiImpl;
import com.zaltafen.taoparadise.feed2.WalletFeed;
import com.zaltafen.taoparadise.widget.SureDialog;

public class DividendDetailPresenter extends BaseFeedPresenter<DividendElementView> {
    /**
     * Shared by the detail, pre-deduction and status requests, so releasing it in destroy affects
     * all three.
     */
    private DividendApi dividendRepository = new DividendApiImpl();
    private String dividendId;


    public DividendDetailPresenter(String dividendId) {
        this.dividendId = dividendId;
    }

    private void loadDetail() {
        dividendRepository.loadMachDetail(dividendId, (isSuccess, bean, response, e) -> {
            // On failure or a null bean nothing is updated and no error is shown, so the view
            // keeps whatever it displayed before.
            if (isSuccess && bean != null) {
                // The amount group is optional: when it is null the three header figures keep
                // their previous values, while conditions, power and appendix are still set below.
                if (bean.getAmt() != null) {
                    getView().setAmountTotal(bean.getAmt().getHasBonusAmount());
                    getView().setMineFriendNum(bean.getAmt().getMiningFriendNum());
                    getView().setDepositNum(bean.getAmt().getNeedCandy());

                }
                getView().setRecyclerViewDividendCondition(bean.getConditions());
                getView().setPowerDudNum(bean.getPowerDudNum());
                getView().setRecyclerViewMillDetails(bean.getAppendix());
            }
        });
    }

    public void refresh() {
        loadDetail();
    }

    public void reload() {
        refresh();
    }

    @Override
    public void destroy() {
        dividendRepository.release();
    }


    @Override
    protected FeedDataSource createDataSource() {
        // The list is keyed by the same dividendId as the header request, so both parts describe
        // one dividend.
        return new WalletFeed(dividendId);
    }

    public void setupList() {
        attachFeedsFragment(R.id.feedsFragmentPlaceHolder, "element_dividend",
                getView().getSupportFragmentManager());
        View headerView = getView().getHeaderView();
        // The header may still sit inside the activity layout, and Android refuses to add a View
        // that already has a parent, so it is detached before being handed to the fragment.
        if (headerView.getParent() != null)
            ((ViewGroup) headerView.getParent()).removeView(headerView);

        getFragment().addHeaderView(headerView);

        getFragment().addOnViewCreatedListener((feedsFragment, feedPresenter, view, savedInstanceState) -> {
            // Wrap-content height lets the list size itself to its rows rather than filling the
            // placeholder.
            feedsFragment.getRecycleView().setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        });
        FeedsFragment fragment = getFragment();
        FeedsFragment.EmptyViewBuilder emptyViewBuilder = new FeedsFragment.EmptyViewBuilder();
        emptyViewBuilder.setPadding(DensityUtils.dp2px(60f));
        fragment.setEmptyView(emptyViewBuilder);
        // The load listener is added in this callback because the feed presenter is only passed in
        // once the fragment's view exists.
        getFragment().addOnViewCreatedListener((feedsFragment, feedPresenter, view, savedInstanceState) -> {
            feedPresenter.addLoadListener(new DividendElementFeedListener(this));
        });
    }

    public void showSureDialog() {
        dividendRepository.loadPreDeduction(dividendId, (aBoolean, preDeductionBean, response, e) -> {
            if (aBoolean && preDeductionBean != null) {
                // The dialog is shown only after the pre-deduction data arrives, because the
                // custom view is filled from preDeductionBean.
                AdDialogManager.getInstance().showDialog(new SureDialog.Builder((FragmentActivity) getView())
                        .setWidth(SureDialog.DILOG_WIDTH)
                        .setView(R.layout.dialog_deduction_people, (fragment, view) -> getView().setDialogCustomView(view, preDeductionBean))
                        .setBtnText(R.string.dialog_btn_dividend_eduction)
                        .setHideKeyboardOnDismiss(true)
                        .setBtnClickListener((fragment, view) -> {
                            // Input must be non-empty and parse to at least 1, so "0" or blank
                            // shows the prompt toast instead; the raw input text, not the parsed
                            // number, is what gets sent.
                            if (!TextHelper.isEmpty(getView().getInputTotal()) && NumberUtils.parseInt(getView().getInputTotal()) >= 1) {
                                dividendRepository.loadDividendStatus(getView().getInputTotal(),
                                        (aBoolean1, loadingStatusChangedEntity, response1, e1) -> {
                                            // On failure the dialog stays open and no message is
                                            // shown, so the user can retry.
                                            if (aBoolean1) {
                                                getView().showToast(((FragmentActivity) getView()).getString(R.string.deduction_success));
                                                refresh();
                                                fragment.dismissAllowingStateLoss();
                                                // Posts a bus event with code 2 after the local
                                                // refresh so other subscribers can update too.
                                                EventBusUtils.post(new Event(2));
                                            }
                                        });
                            } else {
                                getView().showToast(((FragmentActivity) getView()).getString(R.string.input_deduction_people_num));
                            }
                        }));
            }
        });

    }

    /**
     * Returns the next count for the plus or minus buttons from the field's current text, without
     * writing it back to the field.
     */
    public int stepAmount(EditText editText, boolean isAdd) {
        int min = 1;
        int dispatchFriendNo = NumberUtils.parseInt(editText.getText().toString());

        // Adding has no upper bound (5 gives 6), while subtracting stops at 1: 5 gives 4, 2 gives
        // 1, and 1 also gives 1 because 0 > 1 is false.
        return isAdd ? dispatchFriendNo + 1 : dispatchFriendNo - 1 > min ? dispatchFriendNo - 1 : min;
    }

}
