/*
 * Describes what a feed list screen gives its presenter: the data source, row insertion and
 * removal, header and footer refresh controls, position and visibility queries, and messages
 * chosen by resource id.
 */
package com.qualerix.baselibrary.feed.ui.feeds;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.qualerix.baselibrary.feed.source.FeedDataSource;
import com.qualerix.baselibrary.feed.ui.feed.FeedPresenter;
import com.qualerix.baselibrary.mvp.tab.TabView;

import java.util.List;

public interface FeedsView extends TabView{
    FeedDataSource getFeedsDataSources();

    /**
     * Takes format arguments; the presenter passes the count of new items with the new-count
     * message.
     */
    void tipMessage(int res, Object... args);

    void toastMessage(int res);

    void addFooterView(View view);

    void addHeaderView(View view);

    void appendFeeds(List<FeedPresenter> list);

    void endFooterRefreshing();

    void endHeaderRefreshing();

    FragmentActivity getActivity();

    /**
     * The presenter compares this position with getFeedsCount to start loading more when the row
     * is three from the end.
     */
    int getFeedPosition(FeedPresenter feedPresenter);

    int getFeedsCount();

    LinearLayout getFooterLayout();

    int getFooterViewsCount();

    int getHeaderViewsCount();

    boolean getLoadMoreEnable();

    List<FeedPresenter> getVisibleFeeds();

    boolean isFooterRefreshEnable();

    boolean isScrolling();

    void prependFeeds(List<FeedPresenter> list);

    /**
     * Takes a list index; the presenter removes pinned rows from the highest index down.
     */
    void removeFeed(int i);

    void removeFooterView(View view);

    void replaceFeeds(List<FeedPresenter> list);

    void scrollToTop(boolean smooth);

    /**
     * Receives the load mode of the load that left the list without new items.
     */
    void setEmptyView(FeedDataSource.LoadMode loadMode);

    void setFooterRefreshEnabled(boolean enabled);

    void setHeaderRefreshEnabled(boolean enabled);

    void setHeaderRefreshingAnimation(boolean enabled);

    void startHeaderRefreshing();
}
