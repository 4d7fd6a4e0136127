/*
 * Presenter for a TabView that also takes tab activation and refresh calls.
 */
package com.qualerix.baselibrary.mvp.tab;

import com.qualerix.baselibrary.mvp.MvpPresenter;

public interface TabPresenter<V extends TabView> extends MvpPresenter<V>, TabCallback {
}
