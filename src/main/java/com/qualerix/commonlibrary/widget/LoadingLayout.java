/*
 * Contract for views that show, hide and report a loading indicator.
 */
package com.qualerix.commonlibrary.widget;

public interface LoadingLayout {

    void showLoading();
    void hideLoading();

    /** 是否正在加载 */
    boolean isLoading();
}
