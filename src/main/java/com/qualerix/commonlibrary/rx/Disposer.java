/*
 * Rx helpers for requests. The Single and Flowable variants subscribe on the io scheduler and
 * deliver on the Android main thread. applySingle and transform are other names for
 * applySchedulers, and applySingleWithLoading is another name for transformWithActivity.
 * transformWithActivity adds a LoadingDialog that is shown on subscribe and dismissed in
 * doFinally.
 */
package com.qualerix.commonlibrary.rx;

import androidx.fragment.app.FragmentActivity;

import com.qualerix.commonlibrary.dialog.LoadingDialog;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Rx helpers: requests run on the io scheduler and deliver on the main thread.
 */
public class Disposer {

    public static void dispose(Disposable disposable) {
        // Skips null and already disposed disposables, so callers can call it repeatedly without
        // checks.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public static <T> Single<T> applySchedulers(Single<T> upstream) {
        return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> Single<T> applySingle(Single<T> upstream) {
        return applySchedulers(upstream);
    }

    public static <T> Single<T> transform(Single<T> upstream) {
        return applySchedulers(upstream);
    }

    public static <T> Flowable<T> applyFlowable(Flowable<T> upstream) {
        return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Shows a LoadingDialog on the activity while the request runs and dismisses it when the
     * request ends or is disposed.
     */
    public static <T> Single<T> transformWithActivity(Single<T> upstream, FragmentActivity activity,
                                                          boolean cancelable, boolean canceledOnTouchOutside) {
        // A one-element array lets the subscribe lambda hand the dialog to the finally lambda,
        // because captured locals must be effectively final.
        LoadingDialog[] dialog = new LoadingDialog[1];
        return applySchedulers(upstream)
                .doOnSubscribe(d -> dialog[0] = new LoadingDialog.Builder(activity)
                        .setCancelable(cancelable)
                        .setCanceledOnTouchOutside(canceledOnTouchOutside)
                        .show2())
                .doFinally(() -> {
                    // doFinally runs on success, error or disposal. The isAdded check skips a
                    // dialog that is not attached. dismissAllowingStateLoss lets the dismissal go
                    // through even after the activity has saved its state.
                    if (dialog[0] != null && dialog[0].isAdded()) {
                        dialog[0].dismissAllowingStateLoss();
                    }
                });
    }

    public static <T> Single<T> applySingleWithLoading(Single<T> upstream, FragmentActivity activity,
                                                           boolean cancelable, boolean canceledOnTouchOutside) {
        return transformWithActivity(upstream, activity, cancelable, canceledOnTouchOutside);
    }
}
