/*
 * Backs the wallet screen. It supplies WalletFeed as the feed's data source, hosts the feed
 * fragment in the activity's mContainer, and relays results to the view. WalletFeed's callback
 * fills in balance, bonus and tip on the view, and uses the same tip as the empty-list message.
 * Two view-created listeners attach the tip-footer listener and a shared footer helper to the
 * feed.
 */
package com.zaltafen.taoparadise.ui.wallet;

import com.qualerix.baselibrary.feed.ui.feeds.FeedsFragment;
import com.qualerix.baselibrary.feedbase.BaseFeedPresenter;
import com.qualerix.baselibrary.feed.source.FeedDataSource;
import com.qualerix.baselibrary.mvp.MvpPresenter;
import com.qualerix.commonlibrary.bean.Event;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.feed2.WalletFeed;
import com.zaltafen.taoparadise.ui.schema.RouteNavigator;
import com.zaltafen.taoparadise.utils.FeedFooterHelper;

public class WalletPresenter extends BaseFeedPresenter<WalletView> implements MvpPresenter<WalletView> {

    /**
     * One instance serves as both the data source and the result callback, so both see the same
     * loads.
     */
    private WalletFeed walletModel = new WalletFeed();
    /**
     * Set in initFeeds and written by the data callback, so initFeeds must run before any result
     * arrives.
     */
    private FeedsFragment.EmptyViewBuilder emptyView;

    private void initFeeds() {
        emptyView = new FeedsFragment.EmptyViewBuilder();
        getFragment().setEmptyView(emptyView);
        getFragment().addOnViewCreatedListener((fragment, feeds, view1, savedInstanceState) -> {
            feeds.addLoadListener(new WalletFeedCallback(this));
        });
    }

    public void withdraw() {
        RouteNavigator.openWithdraw();
    }

    public void handleReceiveEvent(Event event) {
        if (event == null) {
            return;
        }
        int code = event.getCode();
        // Codes 6 and 7 restart the feed from its header; other codes and null events are ignored.
        if (code == 6 || code == 7) {
            getFragment().startHeaderRefreshing();
        }
    }

    public void onCreate() {
        //加载Fragment
        attachFeedsFragment(R.id.mContainer, "capitalFlow", view.getSupportFragmentManager());
        // Runs after attachFeedsFragment so that getFragment() returns the new fragment.
        initFeeds();
        walletModel.setCallback((callerTag, result, response, loadMode) -> {
            // A null result leaves the values on screen unchanged.
            if (result != null) {
                view.setTotalMoney(result.getBalance());
                view.setTotalBonus(result.getTotalBonusAmt());
                view.setTipFooterView(result.getTips());
                emptyView.setMessage(result.getTips());
            }
        });
        getFragment().addOnViewCreatedListener((fragment, feeds, view1, savedInstanceState) -> {
            FeedFooterHelper.create().attachToFeed(feeds);
        });
    }

    @Override
    protected FeedDataSource createDataSource() {
        return walletModel;
    }
}
