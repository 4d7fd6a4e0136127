/*
 * Shows a "no more" footer under a feed list once a load-more ends with LoadMode NONE, and removes
 * it when a refresh starts. Each feed gets its own footer view, inflated on first use, stored by
 * feed index and reused so the add and remove checks meet the same instance. attachToFragments
 * hooks each FeedsFragment tab when its view is created and uses the tab's position as the index.
 * attachToFeed hooks a single presenter at index 0, which would share a footer with tab 0 if both
 * were used on one helper.
 */
package com.zaltafen.taoparadise.utils;

import android.util.SparseArray;
import android.view.View;

import com.qualerix.baselibrary.feed.source.FeedDataSource;
import com.qualerix.baselibrary.feed.bean.BaseFeedBean;
import com.qualerix.baselibrary.feed.ui.channel.ChannelsPresenter;
import com.qualerix.baselibrary.feed.ui.feeds.FeedsFragment;
import com.qualerix.baselibrary.feed.ui.feeds.FeedsPresenterImpl;
import com.qualerix.baselibrary.mvp.tab.TabView;
import com.zaltafen.taoparadise.MyApplication;
import com.zaltafen.taoparadise.R;

import java.util.List;

public class FeedFooterHelper {
    // key: 信息流序号
    private SparseArray<View> footerViews;

    public FeedFooterHelper() {
        footerViews = new SparseArray<>();
    }

    public static FeedFooterHelper create() {
        return new FeedFooterHelper();
    }

    /**
     * Does nothing when the presenter has no view or no feeds, so an empty list never gets the
     * footer, and an empty list also keeps any footer it already had.
     */
    private void updateFooter(FeedsPresenterImpl presenter, boolean footerVisibility, int footerIndex) {
        if (presenter == null || presenter.getView() == null) {
            return;
        }
        List<BaseFeedBean> feeds = presenter.getFeeds();
        if (feeds == null || feeds.size() == 0) {
            return;
        }
        View footerView = footerViews.get(footerIndex);
        if (footerView == null) {
            footerView = View.inflate(MyApplication.getAppContext(), R.layout.feed_footer_no_more, null);
            footerViews.put(footerIndex, footerView);
        }
        if (footerVisibility) {
            // 添加底部
            if (!presenter.isFooterView(footerView)) {
                presenter.addFooterView(footerView);
            }
        } else {
            // 去掉底部
            if (presenter.isFooterView(footerView)) {
                presenter.removeFooterView(footerView);
            }
        }
    }

    private void bindFooterListener(FeedsPresenterImpl presenter, final int footerIndex) {
        presenter.addLoadListener(new FeedsPresenterImpl.FeedsLoadListener() {
            @Override
            public void onRefreshStarted(FeedsPresenterImpl feedsPresenter) {
                // Hidden as a refresh begins, so a list that can load more again doesn't keep the
                // footer.
                updateFooter(feedsPresenter, false, footerIndex);
            }

            @Override
            public void onRefreshResult(FeedsPresenterImpl feedsPresenter, List<BaseFeedBean> feeds, FeedDataSource.LoadMode mode, Throwable e) {

            }

            @Override
            public void onRefreshFinished(FeedsPresenterImpl feedsPresenter, List<BaseFeedBean> deltaFeeds, Object result, FeedDataSource.LoadMode mode, Throwable error) {

            }

            @Override
            public void onLoadMoreStarted(FeedsPresenterImpl feedsPresenter) {

            }

            @Override
            public void onLoadMoreResult(FeedsPresenterImpl feedsPresenter, List<BaseFeedBean> feeds, FeedDataSource.LoadMode mode, Throwable e) {

            }

            @Override
            public void onLoadMoreFinished(FeedsPresenterImpl feedsPresenter, List<BaseFeedBean> deltaFeeds, Object result, FeedDataSource.LoadMode mode, Throwable error) {
                // Only LoadMode NONE shows the footer; other modes leave it as it is.
                if (mode == FeedDataSource.LoadMode.NONE) {
                    updateFooter(feedsPresenter, true, footerIndex);
                }
            }
        });
    }

    public void attachToFragments(ChannelsPresenter channelsPresenter) {
        List<TabView> tabViews = channelsPresenter.getFeedPresenters();
        for (int i = 0; i < tabViews.size(); i++) {
            TabView tabView = tabViews.get(i);
            if (tabView instanceof FeedsFragment) {
                FeedsFragment fragment = (FeedsFragment) tabView;

                // Copied into a final local so each listener keeps its own tab position.
                final int footerIndex = i;

                fragment.addOnViewCreatedListener((feeds, presenter, view, savedInstanceState) -> {
                    FeedsPresenterImpl feedsPresenter = feeds.getPresenter();
                    bindFooterListener(feedsPresenter, footerIndex);
                });
            }
        }
    }

    public void attachToFeed(FeedsPresenterImpl presenter) {
        bindFooterListener(presenter, 0);
    }
}
