/*
 * Contract every feed fills in: one load call per pull direction, plus the direction enum and the
 * result callback the loader reports to.
 */
package com.zaltafen.taoparadise.feed2;

import com.qualerix.baselibrary.feed.bean.BaseFeedBean;
import com.qualerix.baselibrary.network.ApiException;
import com.qualerix.commonlibrary.bean.Response;
import com.zaltafen.taoparadise.api.ApiService;

import io.reactivex.Single;

public interface FeedSource<T> {

    enum PullDirection {
        /**
         * PULL_DOWN is the refresh in setResultCallback, and PULL_UP is the load-more in
         * setLoadCallback.
         */
        PULL_DOWN, PULL_UP
    }

    interface Callback<T> {
        /**
         * 接口调用完毕后的回调（无论成功与否）。
         */
        void onResult(PullDirection direction, T data, Response<T> response, ApiException e);
    }

    /**
     * Builds one request, and each implementation chooses which arguments to use. The loader
     * passes offset as lastCount, and the anchor item's id, sort value and the item itself as
     * cursor data; these are null on a replace-mode refresh.
     */
    Single<Response<T>> load(PullDirection direction, ApiService apiService, String lastId, int lastCount, String lastCreatedTime, Boolean isReadMore, int page, BaseFeedBean beanInfo);

}
