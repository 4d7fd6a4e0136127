/*
 * Contract MessagePresenter uses to feed MessageFragment: the activity for the IM login, the
 * conversation rows, the newest system notice and the combined badge count.
 */
package com.zaltafen.taoparadise.ui.message;

import androidx.fragment.app.FragmentActivity;

import com.qualerix.baselibrary.mvp.tab.TabView;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.zaltafen.taoparadise.bean.NewestSystemMessageBean;

import java.util.List;

public interface MessageView extends TabView {

    FragmentActivity getActivity();

    void setConversations(List<ConversationInfo> list);

    void setSystemMessage(NewestSystemMessageBean bean);

    /**
     * Unread conversations plus unread system notices, for the tab badge.
     */
    void setUnreadCount(int count);
}
