// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo): the chat
// info of a group.
package com.tencent.qcloud.tim.uikit.modules.group.info;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

public class GroupInfo extends ChatInfo {
    public GroupInfo() {
        setType(TIMConversationType.Group);
    }
}
