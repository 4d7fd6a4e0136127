/*
 * Runs the candy screen. onCreate attaches a feeds fragment into the activity's container, gives
 * it an empty view, registers CandyInfoFeedListener once the fragment's view exists, and shows a
 * one-time hint dialog. The data source it supplies is a CandyDetailFeed whose callback copies the
 * address, balance, total amount and tips from each response into the view and into the empty
 * view's message. The remaining methods turn clicks into navigation, copy the address, refresh on
 * event code 5, and cancel loader requests on destroy.
 */
package com.zaltafen.taoparadise.ui.details.candy.info;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.qualerix.baselibrary.feedbase.BaseFeedPresenter;
import com.qualerix.baselibrary.feed.source.FeedDataSource;
import com.qualerix.baselibrary.feed.ui.feeds.FeedsFragment;
import com.qualerix.commonlibrary.bean.Event;
import com.qualerix.commonlibrary.dialog.CancelSureDialog;
import com.qualerix.commonlibrary.util.ToastUtils;
import com.qualerix.commonlibrary.util.cache.CacheManager;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.constant.UrlConfig;
import com.zaltafen.taoparadise.feed2.CandyDetailFeed;
import com.zaltafen.taoparadise.ui.schema.RouteNavigator;
import com.zaltafen.taoparadise.utils.CommonUtils;

public class CandyInfoPresenter extends BaseFeedPresenter<CandyInfoView> {
    /**
     * One loader serves the presenter's whole life: createDataSource hands out this instance and
     * destroy cancels its requests.
     */
    private CandyDetailFeed dataLoader = new CandyDetailFeed();
    private FeedsFragment.EmptyViewBuilder emptyView;

    private void initEmptyView() {
        emptyView = new FeedsFragment.EmptyViewBuilder();
        // The listener is registered in the view-created callback, where the fragment passes in
        // its feeds presenter.
        getFragment().setEmptyView(emptyView);
        getFragment().addOnViewCreatedListener((feedFragment, feedsPresenter, rootView, bundle) -> {
            feedsPresenter.addLoadListener(new CandyInfoFeedListener(this));
        });
    }

    private void showFirstCreateDialog() {
        // mView must be a FragmentActivity, or this cast throws ClassCastException.
        CancelSureDialog.Builder builder = new CancelSureDialog.Builder((FragmentActivity) mView);
        builder.setTitleRes(R.string.candy_detail_first_tip_title);
        builder.setContentRes(R.string.candy_detail_first_tip_content);
        builder.setPositiveTextRes(R.string.my_know);
        builder.setShowCancel(false);
        builder.show();
    }

    @Override
    public void destroy() {
        dataLoader.cancelRequests();
    }

    public void exchange() {
        RouteNavigator.openMachines();
    }

    public void handleReceiveEvent(Event event) {
        if (event == null) return;
        if (event.getCode() == 5) {
            getFragment().startHeaderRefreshing();
        }
    }

    public void onCreate() {
        // Attaches the feeds fragment under the tag tiDetails first; initEmptyView then configures
        // that fragment through getFragment().
        attachFeedsFragment(R.id.container, "tiDetails", mView.getSupportFragmentManager());
        initEmptyView();
        // the hint dialog is shown only the first time this screen is opened
        Object object = CacheManager.getInstance().get("isFristCreateTaoDetails", 3);
        if (object == null) {
            showFirstCreateDialog();
        }
        // The flag is written on every visit after the check, so only a visit that finds no stored
        // value shows the dialog.
        CacheManager.getInstance().put("isFristCreateTaoDetails", Boolean.TRUE, 3);
    }

    @Override
    protected FeedDataSource createDataSource() {
        // The callback also relies on emptyView, which initEmptyView sets during onCreate;
        // responses are applied only when they are non-null.
        dataLoader.setCallback((feedInfo, response, param, loadMode) -> {
            if (response!=null) {
                getView().setAddress(response.getAddress());
                getView().setCandyTotal(response.getBalance());
                getView().setCandyOutput(response.getTotalAmount());
                String tips = response.getTips();
                // The tip goes both to the footer shown after a short last page and to the message
                // of the empty view shown when there are no items.
                getView().setTipFooterView(tips);
                emptyView.setMessage(tips);
            }
        });
        return dataLoader;
    }

    public void openCandyDetails() {
        RouteNavigator.openWebUrl(UrlConfig.getDiamondUrl());
    }

    public void copyAddress(TextView textView) {
        CommonUtils.copyViewText(textView);
        ToastUtils.showToastRes(R.string.copied_successfully);
    }

    public void openGiving() {
        RouteNavigator.openGiving();
    }
}
