// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit.modules.message.MessageInfo): a message as
// a chat screen shows it, over its TIMMessage. extra holds the text shown for it.
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;

public class MessageInfo {
    public static final int MSG_TYPE_TEXT = 0;
    public static final int MSG_TYPE_IMAGE = 32;
    public static final int MSG_STATUS_SENDING = 1;
    public static final int MSG_STATUS_SEND_SUCCESS = 2;
    public static final int MSG_STATUS_SEND_FAIL = 3;

    private TIMMessage timMessage;
    private Object extra;
    private String dataPath;
    private int msgType;
    private int status;
    private boolean group;
    private boolean peerRead;

    public TIMMessage getTIMMessage() {
        return timMessage;
    }

    public void setTIMMessage(TIMMessage timMessage) {
        this.timMessage = timMessage;
    }

    /**
     * Unlike TUIKit, whose MessageInfo keeps its id, sender, self flag, time and element in fields
     * of its own, this getter and the four after it read the TIMMessage, so each throws
     * NullPointerException until setTIMMessage gives one.
     */
    public String getId() {
        return timMessage.getMsgId();
    }

    public String getFromUser() {
        return timMessage.getSender();
    }

    public boolean isSelf() {
        return timMessage.isSelf();
    }

    /** Seconds since the epoch. */
    public long getMsgTime() {
        return timMessage.timestamp();
    }

    public TIMElem getElement() {
        return timMessage.getElement(0);
    }

    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public String getDataPath() {
        return dataPath;
    }

    public void setDataPath(String dataPath) {
        this.dataPath = dataPath;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isGroup() {
        return group;
    }

    public void setGroup(boolean group) {
        this.group = group;
    }

    public boolean isPeerRead() {
        return peerRead;
    }

    public void setPeerRead(boolean peerRead) {
        this.peerRead = peerRead;
    }
}
