/*
 * Contract the chat presenter uses to read group state and to signal loaded data.
 */
package com.zaltafen.taoparadise.ui.message.chat;

import com.qualerix.baselibrary.mvp.MvpView;

public interface ChatView extends MvpView {

    boolean isGroup();

    String getGroupId();

    void setToolBarAfterGetData();
}
