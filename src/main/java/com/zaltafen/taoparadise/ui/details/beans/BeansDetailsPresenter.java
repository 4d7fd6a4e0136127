/*
 * Drives the beans detail list. onCreate attaches the feed fragment, then setupFeeds creates the
 * empty view and registers the load listener. The data source's callback pushes the total and the
 * tip text into the view and the empty view. setupFeeds must have run before any data arrives,
 * because the callback writes to the empty view it creates.
 */
package com.zaltafen.taoparadise.ui.details.beans;

import com.qualerix.baselibrary.feed.ui.feeds.FeedsFragment;
import com.qualerix.baselibrary.feedbase.BaseFeedPresenter;
import com.qualerix.baselibrary.feed.source.FeedDataSource;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.feed2.BeansDetailFeed;

public class BeansDetailsPresenter extends BaseFeedPresenter<BeansDetailsView> {

    /**
     * Built once in the constructor, returned by createDataSource and cancelled in destroy.
     */
    private BeansDetailFeed detailsSource;
    private FeedsFragment.EmptyViewBuilder emptyView;

    public BeansDetailsPresenter() {
        // 个人算力币列表
        detailsSource = new BeansDetailFeed("personal");
    }


    @Override
    protected FeedDataSource createDataSource() {
        // 获取全部算力币列表数据
        detailsSource.setCallback((source, data, response, mode) -> {
            // Null data changes nothing. Otherwise, the same tip text goes to both the list footer
            // and the empty-list message.
            if (data != null) {
                getView().setPowerTotal(data.getTotalAmount());
                String tips = data.getTips();
                getView().setTipFooterView(tips);
                emptyView.setMessage(tips);
            }
        });
        return detailsSource;
    }

    @Override
    public void destroy() {
        detailsSource.cancelRequests();
    }

    public void onCreate() {
        // Attached before setupFeeds runs, because setupFeeds reads this fragment through
        // getFragment.
        attachFeedsFragment(R.id.fl_feeds, "powerDetails", mView.getSupportFragmentManager());
        setupFeeds();
    }

    private void setupFeeds() {
        emptyView = new FeedsFragment.EmptyViewBuilder();
        getFragment().setEmptyView(emptyView);
        getFragment().addOnViewCreatedListener((feedsFragment, feedsPresenterImpl, view, savedInstanceState) ->
                feedsPresenterImpl.addLoadListener(new BeansDetailsFeedsListener(this)));
    }
}
