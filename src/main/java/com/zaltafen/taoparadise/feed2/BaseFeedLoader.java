/*
 * Loads a paged feed through the API service and keeps the inherited paged item list in step with
 * it. setResultCallback runs a pull-down refresh that either replaces the list or prepends items
 * newer than its first entry, and setLoadCallback runs a pull-up that appends items after its last
 * entry. Both take cursor arguments from the current items and call the subclass's load. They turn
 * the response data into a list of feed beans, run preProcess, filterFeedBeans and postProcess,
 * and report a load mode to the caller. The optional Callback sees every raw response first, on
 * success or failure.
 */
package com.zaltafen.taoparadise.feed2;

import com.qualerix.baselibrary.feed.bean.BaseFeedBean;
import com.qualerix.baselibrary.feed.bean.IFeedBean;
import com.qualerix.baselibrary.feed.source.BaseFeedDataSource;
import com.qualerix.baselibrary.feed.source.FeedDataSource;
import com.qualerix.baselibrary.network.ApiException;
import com.qualerix.commonlibrary.bean.Response;
import com.qualerix.commonlibrary.rx.Disposer;
import com.zaltafen.taoparadise.api.ApiClient;
import com.zaltafen.taoparadise.api.ApiService;
import com.zaltafen.taoparadise.api.ErrorHandlingObserver;

import io.reactivex.Single;

import java.util.List;

public abstract class BaseFeedLoader<T> extends BaseFeedDataSource implements FeedSource<T> {

    /**
     * Reset to 0 on each refresh and passed to load as lastCount; nothing here raises it.
     */
    private int offset;
    private ApiService api = ApiClient.getInstance().getApiService();
    /**
     * Page of the latest load-more request: a refresh sets it to 0, and each load-more asks for
     * the next page.
     */
    protected int page;
    /**
     * When true, a refresh fetches from the top and swaps the whole list. When false, it asks only
     * for items before the first loaded one and prepends them. The no-arg constructor keeps true.
     */
    protected boolean replace = true;
    protected Callback<T> callback;

    public BaseFeedLoader() {
    }

    /**
     * Pull-up: asks for the items after the last loaded one and appends them.
     */
    @Override
    public void setLoadCallback(FeedDataSource.LoadCallback loadCallback) {
        String lastId = null;
        String lastCreatedTime = null;
        Boolean isReadMore = null;
        BaseFeedBean beanInfo = null;
        // With no items loaded, every cursor argument stays null and only page drives the request.
        if (pagedItems != null && !pagedItems.isEmpty()) {
            beanInfo = pagedItems.get(pagedItems.size() - 1);
            lastId = beanInfo.getId();
            lastCreatedTime = beanInfo.getSortValue();
            isReadMore = false;
        }

        // Raised before the request and lowered on failure, so a retry asks for the same page. For
        // example, page is 0 after a refresh and a load-more asks for 1; if it fails, page returns
        // to 0 and the next attempt asks for 1 again.
        page++;
        Single<Response<T>> result = load(FeedSource.PullDirection.PULL_UP, api, lastId, offset, lastCreatedTime, isReadMore, page, beanInfo)
                .compose(Disposer::transform);

        ErrorHandlingObserver<Response<T>> observer = new ErrorHandlingObserver<Response<T>>() {
            @Override
            protected void onFailure(Response<T> response, ApiException e) {
                if (callback != null) {
                    callback.onResult(FeedSource.PullDirection.PULL_UP, response == null ? null : response.getData(), response, e);
                }
                page--;
                loadCallback.onResult(null, null, FeedDataSource.LoadMode.ERROR, e);
            }

            @Override
            protected void onData(Response<T> data) {
                // The callback is told before the data is checked, so it also sees null and empty
                // responses.
                T rawList = data.getData();
                if (callback != null) {
                    callback.onResult(FeedSource.PullDirection.PULL_UP, rawList, data, null);
                }
                if (rawList == null) {
                    loadCallback.onResult(null, null, FeedDataSource.LoadMode.NONE, null);
                    return;
                }
                // The data may be a list itself, an IFeedBean that wraps one, or something only
                // extractList can read. The default extractList returns null, which ends as NONE.
                List<? extends BaseFeedBean> list;
                if (rawList instanceof List) {
                    //noinspection unchecked
                    list = (List<? extends BaseFeedBean>) rawList;
                } else if (rawList instanceof IFeedBean) {
                    list = ((IFeedBean) rawList).getList();
                } else {
                    list = extractList(rawList);
                }
                // An empty page is reported as NONE, so nothing is appended.
                if (list == null || list.size() == 0) {
                    loadCallback.onResult(null, null, FeedDataSource.LoadMode.NONE, null);
                } else {
                    // preProcess runs on the unfiltered list. postProcess runs after filtering but
                    // also gets the unfiltered list. Only the filtered items are appended and
                    // reported.
                    preProcess(FeedSource.PullDirection.PULL_UP, rawList, list);
                    List<BaseFeedBean> filteredList = filterFeedBeans(list);
                    postProcess(FeedSource.PullDirection.PULL_UP, rawList, list);
                    appendItems(filteredList);
                    loadCallback.onResult(filteredList, null, FeedDataSource.LoadMode.APPEND, null);
                }
            }
        };

        result.subscribeWith(observer);
        // The observer is registered after subscribing, so this request is tracked with the
        // source's other subscriptions.
        addDisposable(observer);
    }

    /**
     * Pull-down: refreshes from the top in replace mode, or fetches the items before the first
     * loaded one in prepend mode.
     */
    @Override
    public void setResultCallback(FeedDataSource.ResultCallback resultCallback) {
        String lastId = null;
        String lastCreatedTime = null;
        Boolean isReadMore = null;
        BaseFeedBean beanInfo = null;
        offset = 0;
        // Only prepend mode uses an anchor: the first item, with isReadMore true. In replace mode
        // the cursor stays null, so the first page is fetched.
        if (!replace && pagedItems != null && !pagedItems.isEmpty()) {
            beanInfo = pagedItems.get(0);
            lastId = beanInfo.getId();
            lastCreatedTime = beanInfo.getSortValue();
            isReadMore = true;
        }
        // load always receives 0 here, so the next load-more asks for page 1. A failed refresh
        // leaves page at 0.
        page = 0;
        Single<Response<T>> result = load(FeedSource.PullDirection.PULL_DOWN, api, lastId, offset, lastCreatedTime, isReadMore, 0, beanInfo)
                .compose(Disposer::transform);

        ErrorHandlingObserver<Response<T>> observer = new ErrorHandlingObserver<Response<T>>() {
            @Override
            protected void onFailure(Response<T> response, ApiException e) {
                if (callback != null) {
                    callback.onResult(FeedSource.PullDirection.PULL_DOWN, response == null ? null : response.getData(), response, e);
                }
                resultCallback.onResult(null, null, FeedDataSource.LoadMode.ERROR, e);
            }

            @Override
            protected void onData(Response<T> data) {
                T rawList = data.getData();
                if (callback != null) {
                    callback.onResult(FeedSource.PullDirection.PULL_DOWN, rawList, data, null);
                }
                if (rawList == null) {
                    // In replace mode a null response still reports REPLACE.
                    resultCallback.onResult(null, null, replace ? FeedDataSource.LoadMode.REPLACE : FeedDataSource.LoadMode.NONE, null);
                    return;
                }
                List<? extends BaseFeedBean> list;
                if (rawList instanceof List) {
                    //noinspection unchecked
                    list = (List<? extends BaseFeedBean>) rawList;
                } else if (rawList instanceof IFeedBean) {
                    list = ((IFeedBean) rawList).getList();
                } else {
                    list = extractList(rawList);
                }
                // Unlike load-more, an empty list is not NONE. In replace mode it goes through
                // replaceItems and reports REPLACE with no items; in prepend mode it reports an
                // empty PREPEND.
                if (list == null) {
                    resultCallback.onResult(null, null, replace ? FeedDataSource.LoadMode.REPLACE : FeedDataSource.LoadMode.NONE, null);
                } else {
                    preProcess(FeedSource.PullDirection.PULL_DOWN, rawList, list);
                    List<BaseFeedBean> filteredList = filterFeedBeans(list);
                    postProcess(FeedSource.PullDirection.PULL_DOWN, rawList, list);
                    if (!replace) {
                        prependItems(filteredList);
                        resultCallback.onResult(filteredList, null, FeedDataSource.LoadMode.PREPEND, null);
                    } else {
                        replaceItems(filteredList);
                        resultCallback.onResult(filteredList, null, FeedDataSource.LoadMode.REPLACE, null);
                    }
                }
            }
        };

        result.subscribeWith(observer);
        addDisposable(observer);

    }

    /**
     * Replaces any earlier callback and returns the loader for chaining.
     */
    public BaseFeedLoader setCallback(Callback<T> callback) {
        this.callback = callback;
        return this;
    }

    /**
     * A subclass picks the refresh mode here; false makes a refresh prepend.
     */
    public BaseFeedLoader(Boolean isReplace) {
        replace = isReplace;
    }

    /**
     * Reached only when the data is neither a List nor an IFeedBean. The default null makes
     * load-more report NONE and refresh report REPLACE or NONE.
     */
    protected List<? extends BaseFeedBean> extractList(T rawList) {
        return null;
    }

    /**
     * Runs before filterFeedBeans on the list taken from the response; the base version does
     * nothing.
     */
    public void preProcess(PullDirection direction, T rawList, List<? extends BaseFeedBean> list) {
    }

    /**
     * Runs after filterFeedBeans but receives the unfiltered list; the base version does nothing.
     */
    public void postProcess(PullDirection direction, T rawList, List<? extends BaseFeedBean> list) {
    }

}
