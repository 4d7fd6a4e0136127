/*
 * Drives a feed list. It takes pages from a data source, wraps the returned beans as feed
 * presenters, and replaces, prepends or appends them in the view according to the load mode the
 * source reports. Refresh and load-more are each guarded by a flag that the source callback clears
 * at its end, so a second call made while one is pending does nothing. Registered load listeners
 * hear the start, result and finished stage of each load. A small visibility state machine decides
 * whether showing the tab starts a refresh, and scroll and attach events are forwarded to the
 * visible feed presenters.
 */
package com.qualerix.baselibrary.feed.ui.feeds;

import android.view.View;
import android.widget.LinearLayout;

import com.qualerix.baselibrary.feed.source.FeedDataSource;
import com.qualerix.baselibrary.feed.bean.BaseFeedBean;
import com.qualerix.baselibrary.feed.ui.feed.FeedPresenter;
import com.qualerix.baselibrary.feed.ui.feed.factory.FeedItemFactory;
import com.qualerix.baselibrary.mvp.BasePresenter;
import com.qualerix.commonlibrary.bean.Event;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Feed list data loading implementation.
 */
public class FeedsPresenterImpl extends BasePresenter<FeedsView> implements FeedsPresenter {
    /**
     * Taken from the view at construction. When it is null, loading does nothing and getFeeds
     * returns null.
     */
    private FeedDataSource dataSource;
    private String from;
    private boolean loadingMore;
    private boolean refreshing;
    /**
     * Number of pinned rows currently at the head of the list. A prepend-style refresh removes
     * this many rows first, so old pinned rows are replaced rather than stacked.
     */
    private int topFeedCount;
    private List<FeedsLoadListener> loadListeners;
    private FeedsChangeListener changeListener;
    private FeedsEventHandler eventHandler;
    /**
     * Starts as INITIAL, so the first activation always starts a header refresh.
     */
    private PresenterState state = PresenterState.INITIAL;
    /**
     * A message resource of 0 means that message is not shown; each one is checked before a toast
     * or tip.
     */
    private int errorMessageRes = 0;
    private int emptyMessageRes = 0;
    private int noMoreMessageRes = 0;
    private int newCountMessageRes = 0;

    /**
     * This constructor does not store the view; getView reads the inherited mView.
     */
    public FeedsPresenterImpl(FeedsView view, String from) {
        this.loadListeners = new ArrayList<>();
        this.from = from;
        this.dataSource = view.getFeedsDataSources();
    }

    private void activateVisibleFeeds() {
        for (FeedPresenter feedPresenter : getView().getVisibleFeeds()) {
            if (feedPresenter != null) {
                feedPresenter.activate();
            }
        }
    }

    private void deactivateVisibleFeeds() {
        for (FeedPresenter feedPresenter : getView().getVisibleFeeds()) {
            if (feedPresenter != null) {
                feedPresenter.deactivate();
            }
        }
    }

    /**
     * Pinned beans come first and are flagged as top, and beans from both lists are stamped with
     * this presenter's source tag before being wrapped. Example: 2 pinned and 10 regular beans
     * give 12 presenters, with the pinned ones at indexes 0 and 1. A null list is skipped.
     */
    private List<FeedPresenter> mergeFeeds(List<BaseFeedBean> list, List<BaseFeedBean> list2) {
        List<FeedPresenter> arrayList = new ArrayList<>();
        if (list != null) {
            for (BaseFeedBean feedInfo : list) {
                feedInfo.setTop(true);
                feedInfo.setFrom(from);
                arrayList.add(FeedItemFactory.create(feedInfo));
            }
        }
        if (list2 != null) {
            for (BaseFeedBean feedInfo2 : list2) {
                feedInfo2.setFrom(from);
                arrayList.add(FeedItemFactory.create(feedInfo2));
            }
        }
        return arrayList;
    }

    /**
     * Each notify helper calls the matching callback on every registered listener, in the order
     * the listeners were added.
     */
    private void notifyLoadMoreFinished(List<BaseFeedBean> list, Object extData, FeedDataSource.LoadMode mode, Throwable th) {
        for (FeedsLoadListener feedsLoadListener : this.loadListeners) {
            feedsLoadListener.onLoadMoreFinished(this, list, extData, mode, th);
        }
    }

    private void notifyLoadMoreStarted() {
        for (FeedsLoadListener onLoadMoreStarted : this.loadListeners) {
            onLoadMoreStarted.onLoadMoreStarted(this);
        }
    }

    private void notifyRefreshFinished(List<BaseFeedBean> list, Object extData, FeedDataSource.LoadMode mode, Throwable th) {
        for (FeedsLoadListener feedsLoadListener : this.loadListeners) {
            feedsLoadListener.onRefreshFinished(this, list, extData, mode, th);
        }
    }

    private void notifyRefreshStarted() {
        Iterator<FeedsLoadListener> it = this.loadListeners.iterator();
        while (it.hasNext()) {
            it.next().onRefreshStarted(this);
        }
    }

    private void notifyLoadMoreResult(List<BaseFeedBean> list, FeedDataSource.LoadMode mode, Throwable th) {
        for (FeedsLoadListener feedsLoadListener : this.loadListeners) {
            feedsLoadListener.onLoadMoreResult(this, list, mode, th);
        }
    }

    private void notifyRefreshResult(List<BaseFeedBean> list, FeedDataSource.LoadMode loadMode, Throwable th) {
        for (FeedsLoadListener feedsLoadListener : this.loadListeners) {
            feedsLoadListener.onRefreshResult(this, list, loadMode, th);
        }
    }

    private void destroyVisibleFeeds() {
        for (FeedPresenter feedPresenter : getView().getVisibleFeeds()) {
            if (feedPresenter != null) {
                feedPresenter.detachView();
                feedPresenter.destroy();
            }
        }
    }

    public void addLoadListener(FeedsLoadListener feedsLoadListener) {
        this.loadListeners.add(feedsLoadListener);
    }

    /**
     * A view counts as a footer only when its direct parent is the footer layout. A missing
     * presenter view, a null view or a missing footer layout all give false.
     */
    public boolean isFooterView(View view) {
        boolean isFooter = false;
        FeedsView mView = getView();
        if (mView == null) {
            return false;
        }
        if (view == null) {
            return false;
        }
        LinearLayout footerLayout = getView().getFooterLayout();
        if (footerLayout == null) {
            return false;
        }
        if (footerLayout == view.getParent()) {
            isFooter = true;
        }
        return isFooter;
    }

    /**
     * Returns the source's items as the source provides them, or null when there is no source.
     */
    public List<BaseFeedBean> getFeeds() {
        if (this.dataSource == null) {
            return null;
        }
        return this.dataSource.getItems();
    }

    /**
     * byUser marks a user-started load, and only then are messages shown. loadingMore blocks
     * overlapping loads until the callback clears it at its very end.
     */
    public void loadMore(final boolean byUser) {
        // Load-more runs only while the footer refresh is enabled. A NONE result turns it off, and
        // refreshFeeds turns it back on when the view allows load-more.
        if (!this.loadingMore && getView() != null && getView().isFooterRefreshEnable() && this.dataSource != null) {
            this.loadingMore = true;
            notifyLoadMoreStarted();
            this.dataSource.setLoadCallback(new FeedDataSource.LoadCallback() {
                @Override
                public void onResult(final List<BaseFeedBean> feedList, final Object extData, final FeedDataSource.LoadMode loadMode, final Throwable th) {
                    notifyLoadMoreResult(feedList, loadMode, th);
                    // Only APPEND adds rows; NONE and ERROR leave the list unchanged.
                    if (FeedDataSource.LoadMode.APPEND == loadMode) {
                        getView().appendFeeds(mergeFeeds(null, feedList));
                    }
                    if (byUser) {
                        if (th != null) {
                            if (errorMessageRes != 0) {
                                getView().toastMessage(errorMessageRes);
                            }
                        } else if (FeedDataSource.LoadMode.NONE == loadMode || FeedDataSource.LoadMode.ERROR == loadMode) {
                            // The no-more toast appears only when some feeds are already listed,
                            // so an empty list does not get that message.
                            if (getFeeds().size() != 0) {
                                if (noMoreMessageRes != 0) {
                                    getView().toastMessage(noMoreMessageRes);
                                }
                            }
                        }
                    }
                    getView().endFooterRefreshing();
                    // NONE means the source has nothing further, so the footer stops offering
                    // load-more.
                    if (FeedDataSource.LoadMode.NONE == loadMode) {
                        getView().setFooterRefreshEnabled(false);
                    }
                    notifyLoadMoreFinished(feedList, extData, loadMode, th);
                    if (getFeeds() == null || getFeeds().size() <= 0) {
                        getView().setEmptyView(FeedDataSource.LoadMode.NONE);
                    }
                    // The flag is cleared last, after listeners and view updates. If a step above
                    // throws, it stays set, and loadMore does nothing until reset clears it.
                    loadingMore = false;
                }
            });
        }
    }

    public void refreshFeeds(final boolean byUser) {
        // Refresh counterpart of loadMore, guarded by its own flag. The footer is re-enabled here
        // because an earlier NONE load-more may have turned it off.
        if (!this.refreshing && this.dataSource != null && getView() != null) {
            this.refreshing = true;
            notifyRefreshStarted();
            if (getView().getLoadMoreEnable()) {
                getView().setFooterRefreshEnabled(true);
            }
            this.dataSource.setResultCallback(new FeedDataSource.ResultCallback() {
                @Override
                public void onResult(final List<BaseFeedBean> itemList, final Object extData, final FeedDataSource.LoadMode loadMode, final Throwable th) {
                    notifyRefreshResult(itemList, loadMode, th);
                    // Example: a REPLACE returning 15 items, with a new-count message set, shows
                    // that tip with 15 as its argument.
                    if ((FeedDataSource.LoadMode.REPLACE == loadMode || FeedDataSource.LoadMode.PREPEND == loadMode) && itemList != null && itemList.size() > 0 && newCountMessageRes != 0) {
                        getView().tipMessage(newCountMessageRes, itemList.size());
                    }
                    // The empty tip is shown only for a successful refresh that returned nothing
                    // while older feeds are still listed.
                    if (th == null && (itemList == null || itemList.isEmpty()) && !getFeeds().isEmpty() && emptyMessageRes != 0) {
                        getView().tipMessage(emptyMessageRes);
                    }
                    // Pinned top feeds come in the extra data map
                    List<BaseFeedBean> list = null;
                    boolean topUpdate = false;
                    // Extra data is read only when it is a non-empty map. Such a map must hold a
                    // Boolean under _top_update, or the unboxing throws. It may hold the pinned
                    // bean list under _top_feeds.
                    if (!(extData == null || !(extData instanceof Map) || ((Map) extData).size() <= 0)) {
                        Map map = (Map) extData;
                        topUpdate = ((Boolean) map.get("_top_update")).booleanValue();
                        list = (List) map.get("_top_feeds");
                    }
                    List<FeedPresenter> merged = mergeFeeds(list, itemList);
                    // REPLACE swaps the whole list. PREPEND, or a NONE or ERROR result that still
                    // updated the pinned feeds, first removes the old pinned rows and then inserts
                    // the merged rows at the head.
                    if (FeedDataSource.LoadMode.REPLACE == loadMode) {
                        getView().replaceFeeds(merged);
                    } else if (FeedDataSource.LoadMode.PREPEND == loadMode || (((FeedDataSource.LoadMode.NONE == loadMode || FeedDataSource.LoadMode.ERROR == loadMode) && topUpdate))) {
                        // Removing from the highest index down keeps the lower indexes valid.
                        // Example: with topFeedCount 2, index 1 is removed, then index 0; going
                        // upward would remove the old index 2 instead.
                        for (int i = topFeedCount - 1; i >= 0; i--) {
                            getView().removeFeed(i);
                        }
                        getView().prependFeeds(merged);
                    }
                    // The count is updated only after the view has changed, so the next prepend
                    // removes exactly these pinned rows; the pinned list is also handed to the
                    // source.
                    if (topUpdate) {
                        topFeedCount = list != null ? list.size() : 0;
                        dataSource.refresh(list);
                    }
                    getView().scrollToTop(false);
                    if (byUser && th != null && errorMessageRes != 0) {
                        getView().toastMessage(errorMessageRes);
                    }
                    getView().endHeaderRefreshing();
                    notifyRefreshFinished(itemList, extData, loadMode, th);
                    // The empty view is set, with the load mode, whenever this refresh returned no
                    // regular items, even if older rows remain.
                    if (itemList == null || itemList.size() <= 0) {
                        getView().setEmptyView(loadMode);
                    }
                    // As in loadMore, the flag is cleared last, and an exception thrown above
                    // leaves it set until reset.
                    refreshing = false;
                }
            });
        }
    }

    /**
     * Cancels pending requests, tears down the presenters of visible rows, and clears both flags,
     * so a new refresh or load-more can start even if an earlier callback never arrived.
     */
    public void reset() {
        destroy();
        destroyVisibleFeeds();
        this.refreshing = false;
        this.loadingMore = false;
    }

    public void attachFeed(FeedPresenter feedPresenter) {
        int feedPosition = getView().getFeedPosition(feedPresenter);
        // Prefetch trigger: a silent load-more starts when the attached row is third from the end
        // and at index 6 or more. Example: with 20 feeds, attaching position 17 triggers it; with
        // 8 feeds, position 5 does not, because it is below 6.
        if (getView().getFeedsCount() + -3 == feedPosition && feedPosition >= 6) {
            loadMore(false);
        }
        // The feed is told whether the list is still scrolling as it attaches.
        feedPresenter.onAttach(getView().isScrolling());
        if (this.changeListener != null) {
            this.changeListener.onFeedsChanged(this);
        }
    }

    /**
     * A detached row's presenter is detached from its view and destroyed rather than kept, and the
     * change listener is told afterwards.
     */
    public void detachFeed(FeedPresenter feedPresenter) {
        if (feedPresenter != null) {
            feedPresenter.detachView();
            feedPresenter.destroy();
        }
        if (this.changeListener != null) {
            this.changeListener.onFeedsChanged(this);
        }
    }

    public void enableHeaderRefresh(boolean enabled) {
        getView().setHeaderRefreshEnabled(enabled);
    }

    public void addFooterView(View view) {
        getView().addFooterView(view);
    }

    public void addHeaderView(View view) {
        getView().addHeaderView(view);
    }

    /**
     * Only cancels pending source requests; the view, listeners and flags are left as they are.
     */
    @Override
    public void destroy() {
        if (this.dataSource != null) {
            this.dataSource.cancelRequests();
        }
    }

    public int getFooterViewsCount() {
        if (getView() == null) {
            return 0;
        }
        return getView().getFooterViewsCount();
    }

    public int getHeaderViewsCount() {
        if (getView() == null) {
            return 0;
        }
        return getView().getHeaderViewsCount();
    }

    /**
     * EventBus delivers this subscriber off the main thread, so the handler runs in the
     * background.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onReceiveEvent(Event event) {
        if (this.eventHandler != null) {
            this.eventHandler.handleEvent(this, event);
        }
    }

    /**
     * Unlike onScrollStart, this checks for a missing view or list, and it also notifies the
     * change listener.
     */
    public void onScrollEnd() {
        if (getView() == null) {
            return;
        }
        List<FeedPresenter> visibleFeeds = getView().getVisibleFeeds();
        if (visibleFeeds != null) {
            for (FeedPresenter feedPresenter : visibleFeeds) {
                if (feedPresenter != null) {
                    feedPresenter.onScrollEnd();
                }
            }
        }
        if (this.changeListener != null) {
            this.changeListener.onFeedsChanged(this);
        }
    }

    public void onScrollStart() {
        List<FeedPresenter> visibleFeeds = getView().getVisibleFeeds();
        for (FeedPresenter feedPresenter : visibleFeeds) {
            if (feedPresenter != null) {
                feedPresenter.onScrollStart();
            }
        }
    }

    /**
     * Scrolls to the top and starts the header refresh on the view; this method does not call
     * refreshFeeds itself.
     */
    @Override
    public void refresh() {
        startHeaderRefreshing();
    }

    public void removeFooterView(View view) {
        getView().removeFooterView(view);
    }

    /**
     * Going from INITIAL to ACTIVE always starts a header refresh but does not activate the
     * visible feeds. Going from INACTIVE to ACTIVE refreshes only when the source is missing or
     * empty, then activates the visible feeds. Going from ACTIVE to INACTIVE deactivates them.
     * Asking for the current state, or deactivating while INITIAL, does nothing.
     */
    @Override
    public void setActive(boolean active) {
        switch (state) {
            case ACTIVE:
                if (!active) {
                    deactivateVisibleFeeds();
                    state = PresenterState.INACTIVE;
                    return;
                }
                return;
            case INACTIVE:
                if (active) {
                    boolean refresh = true;
                    if (dataSource != null && !dataSource.getItems().isEmpty()) {
                        refresh = false;
                    }
                    if (refresh) {
                        getView().startHeaderRefreshing();
                    }
                    activateVisibleFeeds();
                    state = PresenterState.ACTIVE;
                    return;
                }
                return;
            case INITIAL:
                if (active) {
                    getView().startHeaderRefreshing();
                    state = PresenterState.ACTIVE;
                    return;
                }
                return;
            default:
                return;
        }
    }

    public void setHeaderRefreshingAnimation(boolean enabled) {
        getView().setHeaderRefreshingAnimation(enabled);
    }

    /**
     * Scrolls to the top first, so the header refresh starts with the header in view.
     */
    public void startHeaderRefreshing() {
        getView().scrollToTop(false);
        getView().startHeaderRefreshing();
    }

    @Override
    public FeedsView getView() {
        return mView;
    }

    /**
     * Called after a row is attached or detached and after scrolling ends.
     */
    public interface FeedsChangeListener {
        void onFeedsChanged(FeedsPresenterImpl feedsPresenterImpl);
    }

    public interface FeedsLoadListener {
        void onLoadMoreFinished(FeedsPresenterImpl feedsPresenterImpl, List<BaseFeedBean> list, Object extData, FeedDataSource.LoadMode loadMode, Throwable th);

        void onLoadMoreResult(FeedsPresenterImpl feedsPresenterImpl, List<BaseFeedBean> list, FeedDataSource.LoadMode loadMode, Throwable th);

        void onLoadMoreStarted(FeedsPresenterImpl feedsPresenterImpl);

        void onRefreshFinished(FeedsPresenterImpl feedsPresenterImpl, List<BaseFeedBean> list, Object extData, FeedDataSource.LoadMode loadMode, Throwable th);

        void onRefreshResult(FeedsPresenterImpl feedsPresenterImpl, List<BaseFeedBean> list, FeedDataSource.LoadMode loadMode, Throwable th);

        void onRefreshStarted(FeedsPresenterImpl feedsPresenterImpl);
    }

    public enum PresenterState {
        INITIAL,
        ACTIVE,
        INACTIVE
    }
}
