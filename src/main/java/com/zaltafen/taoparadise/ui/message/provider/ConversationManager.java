/*
 * Single shared conversation manager that supplies one ConversationDataProvider. The provider is
 * created lazily with whatever adapter is set at that moment. setMessageAdapter also passes each
 * later adapter to the existing provider, so refreshes follow the current adapter.
 */
package com.zaltafen.taoparadise.ui.message.provider;

import com.zaltafen.taoparadise.ui.message.MessageAdapter;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationProvider;

public class ConversationManager extends BaseConversationManager {

    private static ConversationManager instance = new ConversationManager();
    private MessageAdapter messageAdapter;
    private ConversationDataProvider provider;

    private ConversationManager() {

    }

    public static ConversationManager getInstance() {
        return instance;
    }

    @Override
    protected ConversationProvider createProvider() {
        // Reuses the first provider on every call instead of building a new one.
        if (provider == null) {
            provider = new ConversationDataProvider(messageAdapter);
        }
        return provider;
    }

    public void setMessageAdapter(MessageAdapter messageAdapter) {
        this.messageAdapter = messageAdapter;
        if (provider != null) {
            provider.setMessageAdapter(messageAdapter);
        }
    }
}
