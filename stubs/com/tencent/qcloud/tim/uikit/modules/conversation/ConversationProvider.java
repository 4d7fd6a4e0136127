// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit.modules.conversation.ConversationProvider):
// the conversations a list shows; subclasses redraw their list in updateAdapter.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

public class ConversationProvider {
    private final ArrayList<ConversationInfo> dataSource = new ArrayList<>();

    public List<ConversationInfo> getDataSource() {
        return dataSource;
    }

    public void updateAdapter() {
    }
}
