/*
 * Drives one open chat against the IM SDK. setChatInfo picks the conversation and init registers
 * for incoming messages. provider, a protected field that every operation checks, must also be
 * set; until both exist, calls do nothing. History is fetched in pages of 20, each older page
 * anchored on a given message. isLoading and hasMore keep page requests from overlapping and stop
 * them at the end of the history. reset drops the provider, so late SDK callbacks find null and
 * return; destroy also unregisters the listener.
 */
package com.zaltafen.taoparadise.ui.message.provider;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatProvider;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Runs one chat: sends messages into the current conversation, loads its history page by page into
 * the provider and adds messages that arrive while the chat is open.
 */
public abstract class ChatManagerKit implements TIMMessageListener {

    private static final String TAG = "ChatManagerKit";
    /**
     * Page size: a reply shorter than this means the history is exhausted.
     */
    private static final int MSG_PAGE_COUNT = 20;

    protected TIMConversation currentConversation;
    protected ChatProvider provider;
    /**
     * Set true when a chat is chosen and cleared once a page comes back short.
     */
    protected boolean hasMore;
    /**
     * Lets only one page request run at a time; both page callbacks and reset clear it.
     */
    private boolean isLoading;

    /**
     * True for a group chat.
     */
    protected abstract boolean isTitleEnabled();

    public abstract ChatInfo getChatInfo();

    protected void init() {
        TIMManager.getInstance().addMessageListener(this);
    }

    public void destroy() {
        TIMManager.getInstance().removeMessageListener(this);
        reset();
    }

    public void reset() {
        provider = null;
        isLoading = false;
    }

    public void setChatInfo(ChatInfo chatInfo) {
        currentConversation = TIMManager.getInstance().getConversation(chatInfo.getType(), chatInfo.getId());
        // Each newly chosen chat starts with hasMore true, so its first page is requested.
        hasMore = true;
    }

    public void loadMessagesOnline(MessageInfo lastMessage, IUIKitCallBack callBack) {
        loadMessages(lastMessage, callBack, true);
    }

    public void loadMessagesLocal(MessageInfo lastMessage, IUIKitCallBack callBack) {
        loadMessages(lastMessage, callBack, false);
    }

    /**
     * Hands the provider to the callback once the page is in it, or null when there is no older
     * history. The first page also marks the conversation read.
     */
    private void loadMessages(MessageInfo lastMessage, IUIKitCallBack callBack, boolean online) {
        // A call made while a page is loading, or before the conversation and provider exist, is
        // dropped without calling back.
        if (currentConversation == null || provider == null || isLoading) {
            return;
        }
        if (!hasMore) {
            // Once the history is exhausted, the callback gets null instead of the provider.
            callBack.onSuccess(null);
            return;
        }
        isLoading = true;
        TIMValueCallBack<List<TIMMessage>> pageCallBack = new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                isLoading = false;
                callBack.onError(TAG, code, desc);
            }

            @Override
            public void onSuccess(List<TIMMessage> messages) {
                isLoading = false;
                // After reset the answer is discarded.
                if (provider == null) {
                    return;
                }
                // A page of 20 messages leaves hasMore true. A page of 7 clears it, and the next
                // call answers null at once.
                hasMore = messages.size() >= MSG_PAGE_COUNT;
                if (lastMessage == null) {
                    // Only the first page, which has no anchor message, marks the conversation
                    // read; loading older pages leaves the read state alone.
                    currentConversation.setReadMessage(null, null);
                }
                List<MessageInfo> infos = new ArrayList<>();
                for (TIMMessage message : messages) {
                    // Inserting each message at index 0 reverses the order in which the SDK
                    // returned them.
                    infos.add(0, MessageBuilder.buildMessage(message, isTitleEnabled()));
                }
                provider.addMessageList(infos, true);
                callBack.onSuccess(provider);
            }
        };
        // A null anchor is the first-page request.
        TIMMessage last = lastMessage == null ? null : lastMessage.getTIMMessage();
        if (online) {
            // Online and local loads differ only in the SDK method; both feed the same page
            // callback.
            currentConversation.getMessage(MSG_PAGE_COUNT, last, pageCallBack);
        } else {
            currentConversation.getLocalMessage(MSG_PAGE_COUNT, last, pageCallBack);
        }
    }

    /**
     * Adds the message to the chat at once as sending, then marks it sent or failed.
     */
    public void sendMessage(MessageInfo message, boolean retry, IUIKitCallBack callBack) {
        if (currentConversation == null || provider == null) {
            return;
        }
        // The group flag and sending state are set before the message is shown, so its row first
        // appears as sending.
        message.setGroup(isTitleEnabled());
        message.setStatus(MessageInfo.MSG_STATUS_SENDING);
        // A retry updates the existing row instead of adding a duplicate.
        if (retry) {
            provider.updateMessageInfo(message);
        } else {
            provider.addMessageInfoList(Collections.singletonList(message));
        }
        currentConversation.sendMessage(message.getTIMMessage(), new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                // After reset the result is ignored: the message keeps its sending status and the
                // callback is not called.
                if (provider == null) {
                    return;
                }
                message.setStatus(MessageInfo.MSG_STATUS_SEND_FAIL);
                provider.updateMessageInfo(message);
                callBack.onError(TAG, code, desc);
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                if (provider == null) {
                    return;
                }
                message.setStatus(MessageInfo.MSG_STATUS_SEND_SUCCESS);
                provider.updateMessageInfo(message);
                callBack.onSuccess(provider);
            }
        });
    }

    /**
     * Messages for the open conversation go straight into the chat, which is then read.
     */
    @Override
    public boolean onNewMessages(List<TIMMessage> messages) {
        if (currentConversation == null || provider == null) {
            return false;
        }
        List<MessageInfo> infos = new ArrayList<>();
        for (TIMMessage message : messages) {
            TIMConversation conversation = message.getConversation();
            // A message matches only when both type and peer agree, so a group and a one-to-one
            // chat that share an id are kept apart.
            if (conversation.getType() == currentConversation.getType()
                    && conversation.getPeer().equals(currentConversation.getPeer())) {
                infos.add(MessageBuilder.buildMessage(message, isTitleEnabled()));
            }
        }
        if (!infos.isEmpty()) {
            provider.addMessageInfoList(infos);
            // The read mark is set only when something for the open chat arrived.
            currentConversation.setReadMessage(null, null);
        }
        // false is returned on every path, whether or not anything was added.
        return false;
    }
}
