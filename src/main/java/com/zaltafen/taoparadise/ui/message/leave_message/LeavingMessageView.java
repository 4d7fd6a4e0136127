/*
 * Contract the leave-message presenter uses to read and prefill the input and to close the screen.
 */
package com.zaltafen.taoparadise.ui.message.leave_message;

import com.qualerix.baselibrary.mvp.MvpView;

/**
 * 描述 : 留言View
 */
public interface LeavingMessageView extends MvpView {
    String getMessage();

    void setMessage(String message);

    void finish();
}
