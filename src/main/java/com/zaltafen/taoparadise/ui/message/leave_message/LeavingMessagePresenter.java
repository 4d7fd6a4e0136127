/*
 * Actions the leave-message screen asks of its presenter: an initial load when created and a
 * submit of the entered text.
 */
package com.zaltafen.taoparadise.ui.message.leave_message;

import com.qualerix.baselibrary.mvp.MvpPresenter;

/**
 * 描述 : 留言Presenter
 */
public interface LeavingMessagePresenter extends MvpPresenter<LeavingMessageView> {
    void onCreate();

    void submit();
}
