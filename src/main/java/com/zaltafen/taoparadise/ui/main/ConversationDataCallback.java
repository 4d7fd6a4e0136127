/*
 * Callback that, on success with a ConversationProvider, takes the provider's list of
 * conversations and asks ConversationManager to delete all of them; a success payload of any other
 * type and any error are ignored.
 */
package com.zaltafen.taoparadise.ui.main;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationProvider;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.List;

import com.zaltafen.taoparadise.ui.message.chat.ConversationManager;

class ConversationDataCallback implements IUIKitCallBack {

    ConversationDataCallback(MainPresenter presenter) {
    }

    @Override
    public void onSuccess(Object data) {
        // The type check keeps payloads of other types away from the cast below.
        if (data instanceof ConversationProvider) {
            ConversationProvider mDataProvider = (ConversationProvider) data;
            List<ConversationInfo> list = mDataProvider.getDataSource();
            ConversationManager.getInstance().deleteConversations(list, null);

        }
    }

    @Override
    public void onError(String module, int errCode, String errMsg) {
    }
}
