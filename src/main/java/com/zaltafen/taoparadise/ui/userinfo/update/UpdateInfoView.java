/*
 * Callbacks UpdateInfoPresenter uses to toast text or a resource and close.
 */
package com.zaltafen.taoparadise.ui.userinfo.update;

import androidx.annotation.StringRes;

import com.qualerix.baselibrary.mvp.MvpView;

public interface UpdateInfoView extends MvpView {
    void showToast(String message);

    void finish();

    void showToast(@StringRes int message);
}
