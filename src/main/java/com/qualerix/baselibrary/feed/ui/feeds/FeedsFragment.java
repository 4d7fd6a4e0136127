/*
 * Hosts a vertical list of feed presenters inside a pull-to-refresh layout and serves as the view
 * side of a presenter pair. The presenter pushes data in through the append, prepend, replace,
 * insert and remove methods, and the fragment reports scroll start and end, and each feed row's
 * attach and detach, back to it. initLayout builds the RecyclerView first and then the
 * SmartRefreshLayout, whose pull-down and load-more gestures call the presenter's refresh and
 * loadMore. Padding, the divider listener and the recycler-attached listener are read only while
 * the list is built, so they must be set before the view is created. Empty-state views are built
 * on demand from an optional EmptyViewBuilder and the load mode, and a short top banner is shown
 * and hidden through a Handler.
 */
package com.qualerix.baselibrary.feed.ui.feeds;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.qualerix.baselibrary.R;
import com.qualerix.baselibrary.base.fragment.BaseTabFragment;
import com.qualerix.baselibrary.feed.source.FeedDataSource;
import com.qualerix.baselibrary.feed.ui.feed.FeedPresenter;
import com.qualerix.baselibrary.feed.ui.feed.FeedView;
import com.qualerix.baselibrary.feed.widget.FeedItemDecoration;
import com.qualerix.commonlibrary.util.TextHelper;
import com.qualerix.commonlibrary.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens for child attach and detach on its own RecyclerView, so each feed row that enters or
 * leaves the window is forwarded to the presenter.
 */
public class FeedsFragment
        extends BaseTabFragment<FeedsPresenterImpl>
        implements FeedsView,
        RecyclerView.OnChildAttachStateChangeListener {
    /**
     * Milliseconds the tipMessage banner stays visible before the hide runnable runs, counted from
     * the latest message.
     */
    private static final int TOP_REFRESH_DURATION = 2000;

    /**
     * Created in initLayout and null before it, which is why onDestroyView checks it.
     */
    private Handler mHandler;
    /**
     * Root view handed to initLayout; every findViewById here goes through it, and it is the
     * parent used when inflating empty views.
     */
    private View mView;
    /**
     * Mirrors the header views added through this fragment, so index-based getters and counts
     * work; views added to the adapter by other code are not tracked here.
     */
    private List<View> mHeaderViews = new ArrayList<>();
    private List<View> mFooterViews = new ArrayList<>();
    /**
     * Created with no data at construction, so header, footer and feed calls made before the view
     * exists still reach a live adapter.
     */
    private FeedsAdapter mFeedsAdapter = new FeedsAdapter(null);
    private SmartRefreshLayout mSwipeToLoadLayout;
    private boolean mEmptyViewEnabled = true;
    /**
     * This flag and the header flag are kept even before the layout exists; initSmartRefreshLayout
     * applies both again once it does.
     */
    private boolean mFooterRefreshEnabled = true;
    private boolean mHeaderRefreshEnabled = true;
    /**
     * Read only by the no-argument startHeaderRefreshing, where it picks an animated auto refresh
     * over a direct presenter call.
     */
    private boolean mHeaderRefreshAnimation = true;
    private boolean mLoadMoreEnable = true;
    /**
     * True from the first DRAGGING or SETTLING state until the list reaches IDLE again.
     */
    private boolean mScrolling;
    private FeedDataSource mFeedsDataSource;
    private EmptyViewBuilder mEmptyViewBuilder;
    private OnResetEmptyViewListener mOnResetEmptyViewListener;
    private OnScrollToTopListener mOnScrollToTopListener;
    /**
     * Built once per view on the first tipMessage and cleared in onDestroyView.
     */
    private Runnable mHideTopRunnable;
    /**
     * Each listener runs after the base onViewCreated, so it must be registered before the view is
     * created to be called.
     */
    private List<OnViewCreatedListener> mOnViewCreatedListeners = new ArrayList<>();
    private RecyclerView mRecyclerView;
    /**
     * These four paddings are applied once, when the RecyclerView is set up.
     */
    private int mFeedsPaddingTop;
    private int mFeedsPaddingLeft;
    private int mFeedsPaddingRight;
    private int mFeedsPaddingBottom;
    private OnRecyclerViewAttrListener mOnRecyclerViewAttrListener;
    private OnDrawDividerListener mOnDrawDividerListener;

    public interface OnViewCreatedListener {
        void onViewCreated2(FeedsFragment fragment, FeedsPresenterImpl presenter, View view, @Nullable Bundle savedInstanceState);
    }

    public interface OnScrollToTopListener {
        void onScrollToTop();
    }

    public interface OnResetEmptyViewListener {
        View onResetEmptyView(View rootView, ImageView imageView, TextView titleView);
    }

    public interface OnDrawDividerListener {
        FeedItemDecoration.DividerInfo getDivider(FeedPresenter feed1, FeedPresenter feed2);
    }

    public interface OnRecyclerViewAttrListener {
        void onRecyclerViewAttached(RecyclerView recyclerView);
    }

    /**
     * Inflates the no-network layout without attaching it, then picks the image and text for the
     * load mode, applies the builder's overrides on top, and lets the reset listener replace the
     * result. For example, ERROR with a builder message gives the no-network image with the
     * builder's text instead of the default text.
     */
    private View getDefaultEmptyView(FeedDataSource.LoadMode loadMode, EmptyViewBuilder emptyViewBuilder) {
        View emptyView = LayoutInflater.from(FeedsFragment.this.getActivity()).inflate(R.layout.view_no_network, (ViewGroup) mView, false);
        View root = emptyView.findViewById(R.id.empty_root);
        ImageView img = (ImageView) emptyView.findViewById(R.id.img);
        TextView tipMsg = (TextView) emptyView.findViewById(R.id.title);

        // Zero counts as unset for both color and padding, so a color value of 0 cannot be applied
        // through the builder; padding goes to the top and bottom only.
        if (emptyViewBuilder.backgroundColor != 0) {
            root.setBackgroundColor(emptyViewBuilder.backgroundColor);
        }
        if (emptyViewBuilder.padding != 0) {
            root.setPadding(0, emptyViewBuilder.padding, 0, emptyViewBuilder.padding);
        }

        // Tapping the image runs the builder's listener if one is set; otherwise it refreshes,
        // animated when header refresh is enabled and through a direct presenter call when it is
        // not.
        img.setOnClickListener(
                v -> {
                    if (emptyViewBuilder.clickListener != null) {
                        emptyViewBuilder.clickListener.onClick(v);
                    } else {
                        startHeaderRefreshing(mHeaderRefreshEnabled);
                    }
                }
        );

        if ((loadMode == FeedDataSource.LoadMode.ERROR)) {
            img.setBackgroundResource(R.mipmap.no_network);
            tipMsg.setText(R.string.feeds_no_network_text);
        } else {
            img.setBackgroundResource(R.mipmap.no_content);
            tipMsg.setText(R.string.feeds_no_content_text);
        }

        // The overrides come after the mode defaults so that a non-empty message or a non-zero
        // image wins over them.
        if (!TextHelper.isEmpty(emptyViewBuilder.message)) {
            tipMsg.setText(emptyViewBuilder.message);
        }

        if (emptyViewBuilder.imageRes != 0) {
            img.setBackgroundResource(emptyViewBuilder.imageRes);
        }

        // The listener receives the inflated view and its parts, and whatever it returns becomes
        // the empty view.
        if (mOnResetEmptyViewListener != null) {
            return mOnResetEmptyViewListener.onResetEmptyView(emptyView, img, tipMsg);
        }

        return emptyView;
    }

    /**
     * Maps an adapter position to a data index by subtracting the header count, returning null for
     * header rows and for rows past the data. With 2 headers and 5 feeds: position 1 gives null, 2
     * gives index 0, and 7 gives null because 7 >= 2 + 5.
     */
    private FeedPresenter getFeedPresenter(int position) {
        int offset = mFeedsAdapter.getHeaderLayoutCount();
        if (position < offset) {
            return null;
        }

        if (position >= offset + mFeedsAdapter.getData().size()) {
            return null;
        }

        return mFeedsAdapter.getData().get(position - offset);
    }

    private void initRecyclerView() {
        mRecyclerView = mView.findViewById(R.id.swipe_target);
        // The decoration is added only if the divider listener was set before layout; any pair
        // that touches a header, footer or empty row gets null and so no divider.
        if (mOnDrawDividerListener != null) {
            FeedItemDecoration decoration = new FeedItemDecoration(getActivity(), (position1, position2) -> {
                FeedPresenter feed1 = getFeedPresenter(position1);
                FeedPresenter feed2 = getFeedPresenter(position2);
                if (feed1 != null && feed2 != null) {
                    return mOnDrawDividerListener.getDivider(feed1, feed2);
                }
                return null;
            });
            mRecyclerView.addItemDecoration(decoration);
        }
        mRecyclerView.setPadding(mFeedsPaddingLeft, mFeedsPaddingTop, mFeedsPaddingRight, mFeedsPaddingBottom);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter receives the presenter before it is attached to the list.
        mFeedsAdapter.setFeedsPresenter(getPresenter());
        // Keeps header and footer views shown alongside the empty view rather than hiding them
        // when there is no data.
        mFeedsAdapter.setHeaderFooterEmpty(true, true);
        mRecyclerView.setAdapter(mFeedsAdapter);
        mRecyclerView.addOnChildAttachStateChangeListener(this);
        mRecyclerView.addOnScrollListener(
                new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                        // A fling goes DRAGGING then SETTLING, while a programmatic smooth scroll
                        // starts in SETTLING; the mScrolling check makes a fling report a single
                        // onScrollStart, and IDLE closes each run with onScrollEnd.
                        switch (newState) {
                            case RecyclerView.SCROLL_STATE_DRAGGING:
                                mScrolling = true;
                                if (mPresenter != null) {
                                    mPresenter.onScrollStart();
                                }
                                break;

                            case RecyclerView.SCROLL_STATE_SETTLING:
                                if (!mScrolling) {
                                    mScrolling = true;
                                    if (mPresenter != null) {
                                        mPresenter.onScrollStart();
                                    }
                                }
                                break;

                            case RecyclerView.SCROLL_STATE_IDLE:
                                mScrolling = false;
                                if (mPresenter != null) {
                                    mPresenter.onScrollEnd();
                                }
                                break;
                        }
                    }
                }
        );

        // Called only after the list has its padding, layout manager, adapter and listeners.
        if (mOnRecyclerViewAttrListener != null) {
            mOnRecyclerViewAttrListener.onRecyclerViewAttached(mRecyclerView);
        }
    }

    /**
     * The enable flags are applied again here because the setters may have run before the layout
     * existed, when the footer setter skips the layout entirely.
     */
    private void initSmartRefreshLayout() {
        mSwipeToLoadLayout = (SmartRefreshLayout) mView.findViewById(R.id.swipeToLoadLayout);
        setFooterRefreshEnabled(mFooterRefreshEnabled);
        setHeaderRefreshEnabled(mHeaderRefreshEnabled);
        // Pull-down asks the presenter for a refresh and pull-up for the next page, both with
        // true.
        mSwipeToLoadLayout.setOnRefreshListener(
                refreshLayout -> {
                    if (mPresenter != null) {
                        mPresenter.refreshFeeds(true);
                    }
                }
        );

        mSwipeToLoadLayout.setOnLoadMoreListener(
                refreshLayout -> {
                    if (mPresenter != null) {
                        mPresenter.loadMore(true);
                    }
                }
        );
    }

    public static FeedsFragment newInstance() {
        return new FeedsFragment();
    }

    /**
     * A custom empty view is used only for NONE, or for REPLACE while no feeds are loaded; every
     * other case, including ERROR, builds the default view. For example, REPLACE with 3 feeds and
     * a custom view still gets the default view with the builder's overrides; a null builder is
     * replaced by a blank one.
     */
    private void setEmptyView(FeedDataSource.LoadMode loadMode, EmptyViewBuilder emptyViewBuilder) {
        if (!mEmptyViewEnabled) {
            mFeedsAdapter.setEmptyView(null);
        } else {
            if (emptyViewBuilder != null && emptyViewBuilder.emptyView != null
                    && (loadMode == FeedDataSource.LoadMode.NONE || (loadMode == FeedDataSource.LoadMode.REPLACE && getFeedsCount() == 0))) {
                mFeedsAdapter.setEmptyView(emptyViewBuilder.emptyView);
            } else {
                if (emptyViewBuilder == null) {
                    emptyViewBuilder = new EmptyViewBuilder();
                }
                mFeedsAdapter.setEmptyView(getDefaultEmptyView(loadMode, emptyViewBuilder));
            }
        }
    }

    /**
     * Places a view in the fixed header_container outside the list; it is ignored before the view
     * exists and while the container already holds a child, so only the first view is kept.
     */
    public void addFeedHeaderView(View vHeader) {
        if (mView != null && vHeader != null) {
            ViewGroup viewGroup = mView.findViewById(R.id.header_container);
            viewGroup.setVisibility(View.VISIBLE);
            if (viewGroup != null && viewGroup.getChildCount() == 0) {
                viewGroup.addView(vHeader);
            }
        }
    }

    /**
     * Added to both the mirror list and the adapter so index lookups and counts stay in step.
     */
    @Override
    public void addFooterView(View view) {
        mFooterViews.add(view);
        mFeedsAdapter.addFooterView(view);
    }

    @Override
    public void addHeaderView(View view) {
        mHeaderViews.add(view);
        mFeedsAdapter.addHeaderView(view);
    }

    public void addOnViewCreatedListener(OnViewCreatedListener listener) {
        mOnViewCreatedListeners.add(listener);
    }

    @Override
    public void appendFeeds(List<FeedPresenter> feeds) {
        mFeedsAdapter.appendData(feeds);
    }

    /**
     * Wraps the callback in an ItemTouchHelper and gives it to the adapter, which handles the
     * drag.
     */
    public void enableDragItem(ItemTouchHelper.Callback callback) {
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        mFeedsAdapter.enableDragItem(touchHelper);
    }

    /**
     * Posted to the layout's UI-thread queue, so the finish runs on the main thread after work
     * already queued there.
     */
    @Override
    public void endFooterRefreshing() {
        mSwipeToLoadLayout.post(
                new Runnable() {
                    public void run() {
                        mSwipeToLoadLayout.finishLoadMore();
                    }
                }
        );
    }

    @Override
    public void endHeaderRefreshing() {
        mSwipeToLoadLayout.post(
                new Runnable() {
                    public void run() {
                        mSwipeToLoadLayout.finishRefresh();
                    }
                }
        );
    }

    /**
     * Returns the data index of a bound feed: -1 when the feed has no holder or the holder has no
     * adapter position, otherwise the adapter position minus the headers. With 1 header, adapter
     * position 4 gives 3.
     */
    @Override
    public int getFeedPosition(FeedPresenter feed) {
        BaseViewHolder holder = (BaseViewHolder) feed.getView();
        if (holder == null) {
            return -1;
        }

        int position = holder.getAdapterPosition();
        if (RecyclerView.NO_POSITION == position) {
            return -1;
        }

        return position - mFeedsAdapter.getHeaderLayoutCount();
    }

    public FeedsAdapter getFeedsAdapter() {
        return mFeedsAdapter;
    }

    @Override
    public int getFeedsCount() {
        return mFeedsAdapter.getData().size();
    }

    @Override
    public FeedDataSource getFeedsDataSources() {
        return mFeedsDataSource;
    }

    @Override
    public LinearLayout getFooterLayout() {
        return mFeedsAdapter.getFooterLayout();
    }

    /**
     * Indices follow the mirror list, including inserts made by the index-based add; an index
     * outside it throws.
     */
    public View getFooterView(int index) {
        return mFooterViews.get(index);
    }

    @Override
    public int getFooterViewsCount() {
        return mFooterViews.size();
    }

    public View getHeaderView(int index) {
        return mHeaderViews.get(index);
    }

    @Override
    public int getHeaderViewsCount() {
        return mHeaderViews.size();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_feeds;
    }

    @Override
    public boolean getLoadMoreEnable() {
        return mLoadMoreEnable;
    }

    public RecyclerView getRecycleView() {
        return mRecyclerView;
    }

    /**
     * Walks the visible adapter positions and keeps only holders that are FeedView, so header and
     * footer rows are skipped.
     */
    @Override
    public List<FeedPresenter> getVisibleFeeds() {
        List<FeedPresenter> feeds = new ArrayList<>();
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        int firstVisiablePosition = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

        for (int i = firstVisiablePosition; i <= lastVisibleItemPosition; i++) {
            RecyclerView.ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(i);
            if (viewHolder != null && viewHolder instanceof FeedView) {
                FeedView feedView = (FeedView) viewHolder;
                feeds.add(feedView.getPresenter());
            }
        }

        return feeds;
    }

    /**
     * The view and Handler are stored first because both setup methods read mView, and the list is
     * built before the refresh layout.
     */
    @Override
    protected void initLayout(View view) {
        mView = view;
        mHandler = new Handler();
        initRecyclerView();
        initSmartRefreshLayout();
    }

    /**
     * The position is a data index, not an adapter position, so headers are not counted.
     */
    public void insertFeed(int position, FeedPresenter feed) {
        mFeedsAdapter.addData(position, feed);
    }

    @Override
    public boolean isFooterRefreshEnable() {
        return mFooterRefreshEnabled;
    }

    public boolean isFooterRefreshing() {
        return mSwipeToLoadLayout.getState() == RefreshState.Loading;
    }

    public boolean isHeaderRefreshEnable() {
        return mHeaderRefreshEnabled;
    }

    public boolean isHeaderRefreshing() {
        return mSwipeToLoadLayout.getState() == RefreshState.Refreshing;
    }

    /**
     * True only when the list has at least one header and position 0, the first header, is the
     * first visible item; the fixed header_container is not considered.
     */
    public boolean isHeaderVisible() {
        boolean vh = mFeedsAdapter.getHeaderLayoutCount() > 0;
        if (!vh) {
            return false;
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        if (linearLayoutManager.findFirstVisibleItemPosition() == 0) {
            return true;
        }
        return false;
    }

    public boolean isRefreshStateNone() {
        return mSwipeToLoadLayout.getState() == RefreshState.None;
    }

    @Override
    public boolean isScrolling() {
        return mScrolling;
    }

    /**
     * Rows whose holder is not a FeedView, or whose presenter is null, are not reported.
     */
    @Override
    public void onChildViewAttachedToWindow(@NonNull View view) {
        RecyclerView.ViewHolder holder = mRecyclerView.findContainingViewHolder(view);
        if (holder != null && holder instanceof FeedView) {
            FeedView feedView = (FeedView) holder;
            FeedPresenter presenter = feedView.getPresenter();
            if (presenter != null) {
                mPresenter.attachFeed(presenter);
            }
        }
    }

    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {
        RecyclerView.ViewHolder holder = mRecyclerView.findContainingViewHolder(view);
        if (holder != null && holder instanceof FeedView) {
            FeedView feedView = (FeedView) holder;
            FeedPresenter presenter = feedView.getPresenter();
            if (presenter != null) {
                mPresenter.detachFeed(presenter);
            }
        }
    }

    /**
     * The pending banner hide is removed so it cannot run against a destroyed view, and the
     * presenter is reset before the base teardown.
     */
    @Override
    public void onDestroyView() {
        if (mHandler != null) {
            mHandler.removeCallbacks(mHideTopRunnable);
        }
        mHideTopRunnable = null;
        if (mPresenter != null) {
            mPresenter.reset();
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        for (OnViewCreatedListener listener : mOnViewCreatedListeners) {
            listener.onViewCreated2(this, getPresenter(), view, savedInstanceState);
        }
    }

    @Override
    public void prependFeeds(List<FeedPresenter> feeds) {
        mFeedsAdapter.prependData(feeds);
    }

    /**
     * Replaces the data with a new empty list rather than clearing the old one.
     */
    public void removeAllFeeds() {
        mFeedsAdapter.setNewData(new ArrayList<>());
    }

    /**
     * Clears the mirror list and the adapter together so counts stay consistent.
     */
    public void removeAllFooterView() {
        mFooterViews.clear();
        mFeedsAdapter.removeAllFooterView();
    }

    public void removeAllHeaderView() {
        mHeaderViews.clear();
        mFeedsAdapter.removeAllHeaderView();
    }

    /**
     * Takes a data index; values outside 0 to size - 1 are ignored.
     */
    @Override
    public void removeFeed(int position) {
        if (position >= 0 && position < mFeedsAdapter.getData().size()) {
            mFeedsAdapter.remove(position);
        }
    }

    /**
     * Converts the holder's adapter position to a data index. An unbound holder reports -1, so
     * with 2 headers it becomes -3, which the range check in removeFeed(int) ignores.
     */
    public void removeFeed(FeedPresenter feed) {
        RecyclerView.ViewHolder holder = (BaseViewHolder) feed.getView();
        if (holder == null) {
            return;
        }
        removeFeed(holder.getAdapterPosition() - mFeedsAdapter.getHeaderLayoutCount());
    }

    @Override
    public void removeFooterView(View view) {
        mFooterViews.remove(view);
        mFeedsAdapter.removeFooterView(view);
    }

    public void removeHeaderView(View view) {
        mHeaderViews.remove(view);
        mFeedsAdapter.removeHeaderView(view);
    }

    @Override
    public void replaceFeeds(List<FeedPresenter> feeds) {
        mFeedsAdapter.replaceData(feeds);
    }

    /**
     * The scroll-to-top listener is called as soon as either kind of scroll starts, not when it
     * finishes.
     */
    @Override
    public void scrollToTop(boolean smooth) {
        if (smooth) {
            // A smooth scroll starting further down than position 10 first jumps to 10.
            int firstItemPosition = 10;
            final int lastTopPosition = 12;
            LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            int firstVisiablePosition = layoutManager.findFirstVisibleItemPosition();
            // Jump close to the top first so the smooth scroll stays short, detaching the feeds that are skipped
            if (firstVisiablePosition > firstItemPosition) {
                mRecyclerView.scrollToPosition(firstItemPosition);
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                // Detaching starts no earlier than position 12. With the first visible item at 11
                // and the last at 15, feeds 12 to 15 are detached; with 30 and 34, feeds 30 to 34.
                if (firstVisiablePosition <= lastTopPosition) {
                    firstVisiablePosition = lastTopPosition;
                }
                for (int i = firstVisiablePosition; i <= lastVisibleItemPosition; i++) {
                    RecyclerView.ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(i);
                    if (viewHolder != null && viewHolder instanceof FeedView) {
                        FeedView feedView = (FeedView) viewHolder;
                        mPresenter.detachFeed(feedView.getPresenter());
                    }
                }
            }
            mRecyclerView.smoothScrollToPosition(0);
        } else {
            mRecyclerView.scrollToPosition(0);
        }
        if (mOnScrollToTopListener != null) {
            mOnScrollToTopListener.onScrollToTop();
        }
    }

    /**
     * Uses the builder stored by setEmptyView(EmptyViewBuilder), which may be null.
     */
    @Override
    public void setEmptyView(FeedDataSource.LoadMode loadMode) {
        setEmptyView(loadMode, mEmptyViewBuilder);
    }

    public void setEmptyViewEnabled(boolean enable) {
        mEmptyViewEnabled = enable;
    }

    /**
     * Only stores the builder; it takes effect on the next setEmptyView(loadMode).
     */
    public void setEmptyView(EmptyViewBuilder emptyViewBuilder) {
        mEmptyViewBuilder = emptyViewBuilder;
    }

    /**
     * Shows or hides the fixed header_container, not the list's own header rows.
     */
    public void setFeedHeaderViewVisibility(boolean b) {
        ViewGroup viewGroup = mView.findViewById(R.id.header_container);
        if (viewGroup != null) {
            viewGroup.setVisibility(b ? View.VISIBLE : View.GONE);
        }
    }

    public void setFeedsDataSources(FeedDataSource feedsDataSources) {
        mFeedsDataSource = feedsDataSources;
    }

    /**
     * Only stored; applied when the list is built, so a call after the view exists leaves the
     * current list unchanged.
     */
    public void setFeedsPadding(int left, int top, int right, int bottom) {
        mFeedsPaddingLeft = left;
        mFeedsPaddingTop = top;
        mFeedsPaddingRight = right;
        mFeedsPaddingBottom = bottom;
    }

    /**
     * The flag is always stored, but the layout is updated only if it exists, and the posted block
     * checks again before using it.
     */
    @Override
    public void setFooterRefreshEnabled(boolean enabled) {
        mFooterRefreshEnabled = enabled;
        if (mSwipeToLoadLayout != null) {
            mSwipeToLoadLayout.post(
                    () -> {
                        if (mSwipeToLoadLayout != null) {
                            mSwipeToLoadLayout.setEnableLoadMore(enabled);
                        }
                    }
            );
        }
    }

    /**
     * Unlike the footer setter, this posts to the layout right away, so it must be called after
     * initLayout has created the layout.
     */
    @Override
    public void setHeaderRefreshEnabled(boolean enabled) {
        mHeaderRefreshEnabled = enabled;
        mSwipeToLoadLayout.post(
                () -> {
                    if (mSwipeToLoadLayout != null) {
                        mSwipeToLoadLayout.setEnableRefresh(enabled);
                    }
                }
        );
    }

    /**
     * Affects only the no-argument startHeaderRefreshing.
     */
    @Override
    public void setHeaderRefreshingAnimation(boolean enabled) {
        mHeaderRefreshAnimation = enabled;
    }

    /**
     * Also turns footer loading on or off so the two stay in step.
     */
    public void setLoadMoreEnable(boolean loadMoreEnable) {
        mLoadMoreEnable = loadMoreEnable;
        setFooterRefreshEnabled(loadMoreEnable);
    }

    public void setOnDrawDividerListener(OnDrawDividerListener listener) {
        mOnDrawDividerListener = listener;
    }

    /**
     * Drag is enabled before the listener is set, so the listener is attached to an adapter that
     * already has its touch helper.
     */
    public void setOnItemDragListener(ItemTouchHelper.Callback callback, OnItemDragListener listener) {
        enableDragItem(callback);
        mFeedsAdapter.setOnItemDragListener(listener);
    }

    public void setOnRecyclerViewAttrListener(OnRecyclerViewAttrListener listener) {
        mOnRecyclerViewAttrListener = listener;
    }

    public void setOnResetEmptyViewListener(OnResetEmptyViewListener listener) {
        mOnResetEmptyViewListener = listener;
    }

    public void setOnScrollToTopListener(OnScrollToTopListener listener) {
        mOnScrollToTopListener = listener;
    }

    /**
     * autoLoadMore plays the footer animation and fires the load-more listener, which asks the
     * presenter for more.
     */
    public void startFooterRefreshing() {
        mSwipeToLoadLayout.post(
                new Runnable() {
                    public void run() {
                        mSwipeToLoadLayout.autoLoadMore();
                    }
                }
        );
    }

    @Override
    public void startHeaderRefreshing() {
        startHeaderRefreshing(mHeaderRefreshAnimation);
    }

    /**
     * Shows the top banner with a move-in animation and schedules the hide; a repeated call
     * cancels the pending hide, so the banner stays 2000 ms after the latest message. It does
     * nothing while the fragment has no view, and the format arguments go to getString.
     */
    @Override
    public void tipMessage(@StringRes int resId, Object... objects) {
        View v = getView();
        if (v != null) {
            View containerView = v.findViewById(R.id.container);
            // The runnable keeps the container found on its first call and is reused for later
            // messages.
            if (mHideTopRunnable == null) {
                mHideTopRunnable = new Runnable() {
                    @Override
                    public void run() {
                        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.move_out);
                        containerView.startAnimation(animation);
                        containerView.setVisibility(View.INVISIBLE);
                    }
                };
            } else {
                mHandler.removeCallbacks(mHideTopRunnable);
            }

            containerView.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.move_in);
            containerView.startAnimation(animation);
            String message = getString(resId, objects);
            TextView tipMsg = (TextView) v.findViewById(R.id.feed_top_msg_text);
            tipMsg.setText(message);
            mHandler.postDelayed(mHideTopRunnable, TOP_REFRESH_DURATION);
        }
    }

    @Override
    public void toastMessage(int messageRes) {
        // Skips the toast once the fragment is no longer added to an activity.
        if (isAdded()) {
            ToastUtils.showToastRes(messageRes);
        }
    }

    @NonNull
    @Override
    public FeedsPresenterImpl createPresenter() {
        // Expects an arguments bundle holding a "channels_name" string, which is passed to the
        // presenter.
        Bundle arguments = getArguments();
        return new FeedsPresenterImpl(this, arguments.getString("channels_name"));
    }

    /**
     * Smooth mode posts autoRefresh, whose refresh listener then calls refreshFeeds(true) with the
     * header animation; otherwise the presenter is asked directly and no header is shown.
     */
    public void startHeaderRefreshing(boolean smooth) {
        if (smooth) {
            if (mSwipeToLoadLayout != null) {
                mSwipeToLoadLayout.post(
                        () -> {
                            if (mSwipeToLoadLayout != null) {
                                mSwipeToLoadLayout.autoRefresh();
                            }
                        }
                );
            }
        } else {
            if (mPresenter != null) {
                mPresenter.refreshFeeds(true);
            }
        }
    }

    /**
     * The index goes to both the mirror list and the adapter so they stay aligned; an index past
     * the list's size throws.
     */
    public void addFooterView(View header, int index) {
        mFooterViews.add(index, header);
        mFeedsAdapter.addFooterView(header, index);
    }

    public void addHeaderView(View header, int index) {
        mHeaderViews.add(index, header);
        mFeedsAdapter.addHeaderView(header, index);
    }

    /**
     * Holds overrides for the empty view, where zero or null means unset; the fragment reads these
     * private fields directly, and only padding and message have setters here.
     */
    public static class EmptyViewBuilder {
        private int backgroundColor;
        private int padding;
        private View.OnClickListener clickListener;
        private View emptyView;
        private String message;
        private int imageRes;

        public EmptyViewBuilder() {
            FeedDataSource.ItemKind itemKind = FeedDataSource.ItemKind.CONTENT;
        }

        /**
         * Applied as top and bottom padding of the empty view's root when non-zero.
         */
        public EmptyViewBuilder setPadding(int padding) {
            this.padding = padding;
            return this;
        }

        /**
         * Replaces the load-mode text when the message is non-empty.
         */
        public EmptyViewBuilder setMessage(String message) {
            this.message = message;
            return this;
        }
    }
}
