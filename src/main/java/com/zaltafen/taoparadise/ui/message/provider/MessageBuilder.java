package com.zaltafen.taoparadise.ui.message.provider;

import android.net.Uri;

import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.zaltafen.taoparadise.MyApplication;
import com.zaltafen.taoparadise.R;

/**
 * Builds the messages the chat screen sends, and the MessageInfo rows for messages of the IM
 * service. Text shows as its text, a picture as the "picture" string.
 */
public class MessageBuilder {

    public static MessageInfo buildTextMessage(String text) {
        TIMMessage message = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        message.addElement(elem);
        return buildMessage(message, false);
    }

    /**
     * The picture is sent from its file as it is, so compressed changes nothing; uri is read only
     * when there is no path.
     */
    public static MessageInfo buildPictureMessage(Uri uri, boolean compressed, String path) {
        TIMMessage message = new TIMMessage();
        TIMImageElem elem = new TIMImageElem();
        elem.setPath(path != null ? path : uri.getPath());
        message.addElement(elem);
        MessageInfo info = buildMessage(message, false);
        info.setDataPath(elem.getPath());
        return info;
    }

    static MessageInfo buildMessage(TIMMessage message, boolean isGroup) {
        MessageInfo info = new MessageInfo();
        info.setTIMMessage(message);
        info.setGroup(isGroup);
        info.setStatus(MessageInfo.MSG_STATUS_SEND_SUCCESS);
        info.setPeerRead(message.isPeerReaded());
        TIMElem elem = message.getElement(0);
        if (elem instanceof TIMImageElem) {
            info.setMsgType(MessageInfo.MSG_TYPE_IMAGE);
            info.setExtra(MyApplication.getAppContext().getString(R.string.picture));
        } else {
            info.setMsgType(MessageInfo.MSG_TYPE_TEXT);
            info.setExtra(elem instanceof TIMTextElem ? ((TIMTextElem) elem).getText() : "");
        }
        return info;
    }
}
