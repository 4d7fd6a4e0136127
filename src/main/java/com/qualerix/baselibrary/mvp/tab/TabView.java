/*
 * View type for tab screens that also takes activation and refresh calls.
 */
package com.qualerix.baselibrary.mvp.tab;

import com.qualerix.baselibrary.mvp.MvpView;

public interface TabView extends MvpView, TabCallback {
}
