/*
 * Base feed source that keeps two lists, refreshed items and paged items, and exposes the two
 * joined together. Every mutator changes one list and then rebuilds allItems as the refreshed
 * items followed by the paged items. It also holds a DisposableManager so that Rx subscriptions
 * added through addDisposable are cleared by cancelRequests.
 */
package com.qualerix.baselibrary.feed.source;

import com.qualerix.baselibrary.feed.bean.BaseFeedBean;
import com.qualerix.commonlibrary.rx.DisposableManager;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFeedDataSource implements FeedDataSource {

    protected DisposableManager disposables = new DisposableManager();

    /**
     * 刷新获取的数据
     */
    protected List<BaseFeedBean> refreshedItems;

    /**
     * prepend和append获取的数据分别通过前插和后加加入
     */
    protected List<BaseFeedBean> pagedItems;

    protected List<BaseFeedBean> allItems;

    public BaseFeedDataSource() {
        refreshedItems = new ArrayList<>();
        pagedItems = new ArrayList<>();
        allItems = new ArrayList<>();
    }

    /**
     * A new list is built on each call, so a list getItems returned earlier does not see later
     * changes. For example, refreshed [a,b] and paged [c] give [a,b,c].
     */
    private void mergeItems() {
        allItems = new ArrayList<>();
        allItems.addAll(refreshedItems);
        allItems.addAll(pagedItems);
    }

    @Override
    public List<BaseFeedBean> getItems() {
        // Returns the current merged list itself, and any edit made to it is lost at the next
        // merge.
        return allItems;
    }

    @Override
    public void cancelRequests() {
        disposables.clear();
    }

    @Override
    public void refresh(List<BaseFeedBean> items) {
        // Only the refreshed part is replaced, and paged items stay after it.
        refreshedItems.clear();
        refreshedItems.addAll(items);
        mergeItems();
    }

    public void addDisposable(io.reactivex.disposables.Disposable disposable) {
        disposables.add(disposable);
    }

    public void appendItems(List<BaseFeedBean> moreItems) {
        pagedItems.addAll(moreItems);
        mergeItems();
    }

    /**
     * Takes a raw list and keeps only BaseFeedBean elements in their order. A null list gives an
     * empty list, and [bean, "x", null] gives [bean] because null fails instanceof.
     */
    protected List<BaseFeedBean> filterFeedBeans(List items) {
        List<BaseFeedBean> baseFeedBeans = new ArrayList<>();
        if (items != null) {
            for (Object item : items) {
                if (item instanceof BaseFeedBean) {
                    baseFeedBeans.add((BaseFeedBean) item);
                }
            }
        }
        return baseFeedBeans;
    }

    public void prependItems(List<BaseFeedBean> moreItems) {
        // The whole block goes in at the front in its own order: paged [c] plus a prepended [x,y]
        // gives [x,y,c].
        pagedItems.addAll(0, moreItems);
        mergeItems();
    }

    public void replaceItems(List<BaseFeedBean> newItems) {
        // Replaces only the paged part, and the refreshed items still come first.
        pagedItems.clear();
        pagedItems.addAll(newItems);
        mergeItems();
    }
}
