/*
 * Chat manager that holds a ChatAdapter and RecyclerView and builds a new ChatMessageProvider
 * wired to them on each setChatInfo. Call setAdapter and setRecyclerView before setChatInfo,
 * because later calls do not reach a provider that already exists. reset clears the conversation,
 * chat info, adapter and view, and sets hasMore back to true.
 */
package com.zaltafen.taoparadise.ui.message.provider;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltafen.taoparadise.ui.message.chat.ChatAdapter;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

/**
 * 聊天相关数据manager
 */
public class ChatPresenter extends ChatManagerKit {

    private ChatInfo chatInfo;
    private RecyclerView recyclerView;
    private ChatAdapter adapter;

    public ChatPresenter() {
        super();
        // Runs the base initialisation as soon as the object is built.
        super.init();
    }

    @Override
    protected boolean isTitleEnabled() {
        return false;
    }

    @Override
    public void reset() {
        super.reset();
        currentConversation = null;
        chatInfo = null;
        hasMore = true;
        adapter = null;
        recyclerView = null;
    }

    @Override
    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    @Override
    public void setChatInfo(ChatInfo chatInfo) {
        super.setChatInfo(chatInfo);
        this.chatInfo = chatInfo;
        //初始化数据提供者
        provider = new ChatMessageProvider();
        ((ChatMessageProvider) provider).setAdapter(adapter);
        ((ChatMessageProvider) provider).setRecyclerView(recyclerView);
    }

    public void setAdapter(ChatAdapter adapter) {
        this.adapter = adapter;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
