/*
 * Holds the IM conversation list inside a ConversationProvider that a subclass supplies, and tells
 * registered watchers the total unread count. loadConversation clears the list and rebuilds it
 * from every conversation the IM SDK reports. onRefreshConversation can also take just the changed
 * conversations and replace those entries in place. Each refresh ends by updating the provider's
 * adapter and pushing the new total to every watcher.
 */
package com.zaltafen.taoparadise.ui.message.provider;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationProvider;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps the conversation list of the IM service, newest first, and its total unread count. A
 * conversation without messages is not listed.
 */
public abstract class BaseConversationManager {

    private final List<UnreadWatcher> unreadWatchers = new ArrayList<>();

    /**
     * Called on every access, so it must return the same provider each time; otherwise
     * loadConversation would clear one list and fill another.
     */
    protected abstract ConversationProvider createProvider();

    /**
     * Rebuilds the list from every conversation and hands the provider to the callback.
     */
    public void loadConversation(IUIKitCallBack callBack) {
        createProvider().getDataSource().clear();
        onRefreshConversation(TIMManager.getInstance().getConversationList());
        if (callBack != null) {
            callBack.onSuccess(createProvider());
        }
    }

    public void onRefreshConversation(List<TIMConversation> conversations) {
        ConversationProvider provider = createProvider();
        List<ConversationInfo> data = provider.getDataSource();
        for (TIMConversation conversation : conversations) {
            // Null entries are skipped without affecting the rest of the batch.
            if (conversation == null) {
                continue;
            }
            boolean group = conversation.getType() == TIMConversationType.Group;
            Iterator<ConversationInfo> it = data.iterator();
            // Any existing entry for this peer and type is removed first, so a refreshed
            // conversation is never listed twice. A one-to-one chat and a group with the same id
            // stay separate.
            while (it.hasNext()) {
                ConversationInfo info = it.next();
                if (info.isGroup() == group && info.getId().equals(conversation.getPeer())) {
                    it.remove();
                }
            }
            TIMMessage last = conversation.getLastMsg();
            // A conversation with no last message is left out, and its old entry has just been
            // removed.
            if (last == null) {
                continue;
            }
            ConversationInfo info = new ConversationInfo();
            info.setId(conversation.getPeer());
            info.setGroup(group);
            info.setTitle(group ? conversation.getGroupName() : conversation.getPeer());
            info.setUnRead((int) conversation.getUnreadMessageNum());
            info.setLastMessage(MessageBuilder.buildMessage(last, group));
            info.setLastMessageTime(last.timestamp());
            int index = 0;
            // Insertion keeps the list newest first: the entry goes before the first one that is
            // not newer. With times 300, 200, 100, a new 200 lands at index 1, ahead of the equal
            // one.
            while (index < data.size() && data.get(index).getLastMessageTime() > last.timestamp()) {
                index++;
            }
            data.add(index, info);
        }
        // The adapter is updated once per batch, not once per conversation.
        provider.updateAdapter();
        int unread = getUnreadTotal();
        // Iterating over a copy lets a watcher add or remove watchers from inside updateUnread.
        for (UnreadWatcher watcher : new ArrayList<>(unreadWatchers)) {
            watcher.updateUnread(unread);
        }
    }

    public int getUnreadTotal() {
        int total = 0;
        for (ConversationInfo info : createProvider().getDataSource()) {
            total += info.getUnRead();
        }
        return total;
    }

    /**
     * The watcher is told the current total at once, then after every change.
     */
    public void addUnreadWatcher(UnreadWatcher watcher) {
        // Adding the same watcher twice keeps a single entry but still reports the total again.
        if (!unreadWatchers.contains(watcher)) {
            unreadWatchers.add(watcher);
        }
        watcher.updateUnread(getUnreadTotal());
    }

    public void removeUnreadWatcher(UnreadWatcher watcher) {
        unreadWatchers.remove(watcher);
    }

    public interface UnreadWatcher {
        void updateUnread(int count);
    }
}
