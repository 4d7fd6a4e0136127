// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit.component.face.FaceManager): shows a
// message's text; without TUIKit's emoji pack, emoji codes stay as text.
package com.tencent.qcloud.tim.uikit.component.face;

import android.widget.TextView;

public class FaceManager {
    public static void handlerEmojiText(TextView textView, String content, boolean typing) {
        textView.setText(content);
    }
}
