package com.zaltafen.taoparadise.ui.message.provider;

import com.zaltafen.taoparadise.ui.message.MessageAdapter;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationProvider;

public class ConversationDataProvider extends ConversationProvider {

    /**
     * Routes the kit's updateAdapter calls to notifyDataSetChanged on this adapter, which may be
     * null.
     */
    private MessageAdapter messageAdapter;

    public ConversationDataProvider(MessageAdapter messageAdapter) {
        this.messageAdapter = messageAdapter;
    }

    public void setMessageAdapter(MessageAdapter messageAdapter) {
        this.messageAdapter = messageAdapter;
    }

    @Override
    public void updateAdapter() {
        if (messageAdapter != null) {
            messageAdapter.notifyDataSetChanged();
        }
    }
}
