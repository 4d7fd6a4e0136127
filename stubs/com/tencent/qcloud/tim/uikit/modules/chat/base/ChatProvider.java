// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit.modules.chat.base.ChatProvider): the
// messages a chat screen shows, oldest first.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import com.tencent.imsdk.ext.message.TIMMessageReceipt;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public class ChatProvider {
    private final ArrayList<MessageInfo> dataSource = new ArrayList<>();

    public List<MessageInfo> getDataSource() {
        return dataSource;
    }

    /** New messages go at the end. */
    public boolean addMessageInfoList(List<MessageInfo> msgs) {
        return dataSource.addAll(msgs);
    }

    /** A page of history goes in front, or at the end when front is false. */
    public boolean addMessageList(List<MessageInfo> msgs, boolean front) {
        return dataSource.addAll(front ? 0 : dataSource.size(), msgs);
    }

    public boolean updateMessageInfo(MessageInfo message) {
        for (int i = 0; i < dataSource.size(); i++) {
            if (dataSource.get(i).getId().equals(message.getId())) {
                dataSource.set(i, message);
                return true;
            }
        }
        return false;
    }

    public void updateReadMessage(TIMMessageReceipt receipt) {
        for (MessageInfo info : dataSource) {
            if (info.isSelf() && info.getMsgTime() <= receipt.getTimestamp()) {
                info.setPeerRead(true);
            }
        }
    }
}
