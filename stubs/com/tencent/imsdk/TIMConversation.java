// Stand-in for the Tencent IM SDK (com.tencent.imsdk.TIMConversation): a one-to-one or group
// conversation of the in-memory IM service, with its messages (oldest first) and unread count.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;
    final List<TIMMessage> messages = new ArrayList<>();
    long unread;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    /** The group's name as the IM service holds it; "" for a one-to-one conversation. */
    public String getGroupName() {
        return type == TIMConversationType.Group ? TIMManager.getInstance().getGroupName(peer) : "";
    }

    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callBack) {
        TIMManager manager = TIMManager.getInstance();
        if (manager.notLoggedIn(callBack)) {
            return;
        }
        if (type == TIMConversationType.Group && manager.isMuted(peer, manager.getLoginUser())) {
            manager.post(() -> callBack.onError(10017, "muted in this group"));
            return;
        }
        msg.sender = manager.getLoginUser();
        msg.timestamp = System.currentTimeMillis() / 1000;
        msg.conversation = this;
        messages.add(msg);
        manager.post(() -> callBack.onSuccess(msg));
        manager.notifyRefresh(Collections.singletonList(this));
    }

    /**
     * Up to count messages older than lastMsg (the newest ones when it is null), newest first.
     */
    public void getMessage(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> callBack) {
        TIMManager manager = TIMManager.getInstance();
        if (manager.notLoggedIn(callBack)) {
            return;
        }
        int end = lastMsg == null ? messages.size() : Math.max(0, messages.indexOf(lastMsg));
        List<TIMMessage> page = new ArrayList<>(messages.subList(Math.max(0, end - count), end));
        Collections.reverse(page);
        manager.post(() -> callBack.onSuccess(page));
    }

    /** Every message is local in the in-memory service. */
    public void getLocalMessage(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> callBack) {
        getMessage(count, lastMsg, callBack);
    }

    /** Marks the whole conversation read. */
    public void setReadMessage(TIMMessage lastMsg, TIMCallBack callBack) {
        TIMManager manager = TIMManager.getInstance();
        unread = 0;
        manager.notifyRefresh(Collections.singletonList(this));
        if (callBack != null) {
            manager.post(callBack::onSuccess);
        }
    }

    public long getUnreadMessageNum() {
        return unread;
    }

    public TIMMessage getLastMsg() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }
}
