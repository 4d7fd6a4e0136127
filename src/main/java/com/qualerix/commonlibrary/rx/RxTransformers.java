package com.qualerix.commonlibrary.rx;

import com.qualerix.commonlibrary.widget.LoadingLayout;

import io.reactivex.Single;

/**
 * Single transformers for repository calls.
 */
public class RxTransformers {

    public static <T> Single<T> applySchedulers(Single<T> upstream) {
        return Disposer.applySchedulers(upstream);
    }

    /**
     * Shows the loading state of the given layout while the request runs.
     */
    public static <T> Single<T> applySchedulersWithLoading(Single<T> upstream, LoadingLayout loadingLayout) {
        return applySchedulers(upstream)
                .doOnSubscribe(d -> loadingLayout.showLoading())
                .doFinally(loadingLayout::hideLoading);
    }
}
