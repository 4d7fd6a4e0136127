// Stand-in for the Tencent IM SDK (com.tencent.imsdk.TIMManager, TIM v4 API), which cannot be had
// here: an IM service kept in memory. Conversations, messages and unread counts live in this
// process; sending lands a message in its conversation. receiveMessage and readByPeer are the
// peer's side (for a test or a seed), setMuted and setGroupName the group's. Callbacks and listeners are called on the main thread.
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;

import com.tencent.imsdk.ext.message.TIMMessageReceipt;
import com.tencent.imsdk.ext.message.TIMMessageReceiptListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class TIMManager {
    private static final TIMManager sInstance = new TIMManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final TIMUserConfig userConfig = new TIMUserConfig();
    private final Map<String, TIMConversation> conversations = new LinkedHashMap<>();
    private final List<TIMMessageListener> messageListeners = new ArrayList<>();
    private final Set<String> muted = ConcurrentHashMap.newKeySet();
    private final Map<String, String> groupNames = new ConcurrentHashMap<>();
    private String loginUser = "";

    public static TIMManager getInstance() {
        return sInstance;
    }

    public TIMUserConfig getUserConfig() {
        return userConfig;
    }

    public void login(String identifier, String userSig, TIMCallBack callBack) {
        if (identifier == null || identifier.isEmpty() || userSig == null || userSig.isEmpty()) {
            post(() -> callBack.onError(6017, "invalid identifier or user sig"));
            return;
        }
        loginUser = identifier;
        post(callBack::onSuccess);
        notifyRefresh(getConversationList());
    }

    public void logout(TIMCallBack callBack) {
        loginUser = "";
        if (callBack != null) {
            post(callBack::onSuccess);
        }
    }

    /** The logged-in user, or "" when nobody is logged in. */
    public String getLoginUser() {
        return loginUser;
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        String key = type + "/" + peer;
        TIMConversation conversation = conversations.get(key);
        if (conversation == null) {
            conversation = new TIMConversation(type, peer);
            conversations.put(key, conversation);
        }
        return conversation;
    }

    public List<TIMConversation> getConversationList() {
        return new ArrayList<>(conversations.values());
    }

    public boolean deleteConversationAndLocalMsgs(TIMConversationType type, String peer) {
        TIMConversation conversation = conversations.remove(type + "/" + peer);
        if (conversation == null) {
            return false;
        }
        conversation.messages.clear();
        conversation.unread = 0;
        notifyRefresh(Collections.singletonList(conversation));
        return true;
    }

    public void addMessageListener(TIMMessageListener listener) {
        messageListeners.add(listener);
    }

    public void removeMessageListener(TIMMessageListener listener) {
        messageListeners.remove(listener);
    }

    /**
     * The peer's side: sender sends elem into the conversation (type, peer); for a one-to-one
     * conversation peer is the sender. It counts as unread until the conversation is read.
     */
    public TIMMessage receiveMessage(TIMConversationType type, String peer, String sender, TIMElem elem) {
        TIMMessage msg = new TIMMessage();
        msg.addElement(elem);
        msg.sender = sender;
        onMain(() -> {
            TIMConversation conversation = getConversation(type, peer);
            msg.conversation = conversation;
            msg.timestamp = System.currentTimeMillis() / 1000;
            conversation.messages.add(msg);
            if (!msg.isSelf()) {
                conversation.unread++;
            }
            for (TIMMessageListener listener : new ArrayList<>(messageListeners)) {
                listener.onNewMessages(Collections.singletonList(msg));
            }
            notifyRefresh(Collections.singletonList(conversation));
        });
        return msg;
    }

    /** The peer's side: the peer of a one-to-one conversation reads all that was sent to it. */
    public void readByPeer(String peer) {
        onMain(() -> {
            TIMConversation conversation = getConversation(TIMConversationType.C2C, peer);
            for (TIMMessage msg : conversation.messages) {
                msg.peerReaded |= msg.isSelf();
            }
            TIMMessageReceiptListener listener = userConfig.receiptListener;
            if (listener != null) {
                listener.onRecvReceipt(Collections.singletonList(
                        new TIMMessageReceipt(conversation, System.currentTimeMillis() / 1000)));
            }
        });
    }

    /**
     * The group's side, as the app's server does through the IM service: a muted member's messages
     * to the group are refused (10017). Callable from any thread.
     */
    public void setMuted(String groupId, String user, boolean mute) {
        if (mute) {
            muted.add(groupId + "/" + user);
        } else {
            muted.remove(groupId + "/" + user);
        }
    }

    boolean isMuted(String groupId, String user) {
        return muted.contains(groupId + "/" + user);
    }

    /**
     * The group's side, as the app's server does through the IM service: names the group.
     * Callable from any thread.
     */
    public void setGroupName(String groupId, String name) {
        groupNames.put(groupId, name);
    }

    String getGroupName(String groupId) {
        return groupNames.getOrDefault(groupId, "");
    }

    boolean notLoggedIn(TIMValueCallBack<?> callBack) {
        if (loginUser.isEmpty()) {
            post(() -> callBack.onError(6014, "not logged in"));
            return true;
        }
        return false;
    }

    void notifyRefresh(List<TIMConversation> list) {
        post(() -> {
            TIMRefreshListener listener = userConfig.refreshListener;
            if (listener != null) {
                listener.onRefresh();
                listener.onRefreshConversation(list);
            }
        });
    }

    void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    private void onMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            post(runnable);
        }
    }
}
