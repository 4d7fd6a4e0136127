/*
 * Marker interface with no methods, for views that presenters attach to.
 */
package com.qualerix.baselibrary.mvp;

public interface MvpView {
}
