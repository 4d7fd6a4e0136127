/*
 * Callback for SDK UI operations that scrolls the chat to its end on both success and failure,
 * showing a toast first on failure.
 */
package com.zaltafen.taoparadise.ui.message.chat;

import com.qualerix.commonlibrary.util.ToastUtils;
import com.zaltafen.taoparadise.MyApplication;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.zaltafen.taoparadise.R;

class ScrollToEndCallback implements IUIKitCallBack {

    final ChatActivity activity;

    ScrollToEndCallback(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String module, int code, String desc) {
        // Error 10017 shows the app's chat_forbidden string; other errors show the SDK
        // description.
        ToastUtils.showToast(code == 10017
                ? MyApplication.getAppContext().getString(R.string.chat_forbidden)
                : desc);
        activity.scrollToEnd();
    }

    @Override
    public void onSuccess(Object data) {
        activity.scrollToEnd();
    }
}
