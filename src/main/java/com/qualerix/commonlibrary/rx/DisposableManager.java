package com.qualerix.commonlibrary.rx;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Collects the disposables of running requests so they can be cancelled together.
 */
public class DisposableManager {

    private final CompositeDisposable disposables = new CompositeDisposable();

    public void add(Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * Disposes everything added so far; the manager stays usable for new requests.
     */
    public void clear() {
        disposables.clear();
    }
}
