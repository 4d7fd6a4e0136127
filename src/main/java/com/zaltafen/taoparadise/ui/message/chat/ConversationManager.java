/*
 * Deletes a mixed list of conversations through GroupMemberManager. Group conversations are
 * deleted one by one without a callback, and one-to-one conversations go in a single batch that
 * receives the caller's callback.
 */
package com.zaltafen.taoparadise.ui.message.chat;

import com.zaltafen.taoparadise.ui.message.provider.GroupMemberManager;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

public class ConversationManager {

    public static ConversationManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void deleteConversations(List<ConversationInfo> list, GroupMemberManager.MemberLoadCallback callback) {
        // Null or empty input returns without invoking the callback.
        if (list == null || list.size() == 0) {
            return;
        }
        List<String> idList = new ArrayList<>();
        for (ConversationInfo info : list) {
            String id = info.getId();
            if (info.isGroup()) {
                GroupMemberManager.getInstance().deleteGroupConversation(id, null);
            } else {
                idList.add(id);
            }
        }
        // Called even when every item was a group, in which case the batch is empty.
        GroupMemberManager.getInstance().deleteC2cConversations(idList, callback);
    }

    /**
     * Holder idiom: the JVM creates the instance once, on the first getInstance call, even when
     * first calls run concurrently.
     */
    private static class SingletonHolder {
        private static final ConversationManager INSTANCE = new ConversationManager();
    }
}
