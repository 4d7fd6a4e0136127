// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout):
// the app has its own input bar and uses only the handler type that sends what was typed.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class InputLayout {
    public interface MessageHandler {
        void sendMessage(MessageInfo msg);
    }
}
