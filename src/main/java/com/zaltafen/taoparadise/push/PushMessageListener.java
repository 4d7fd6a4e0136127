/*
 * Callback that GeTuiPushReceiver calls with the fields of a received push broadcast.
 */
package com.zaltafen.taoparadise.push;

public interface PushMessageListener {

    void notifyMessage(String msgId, String msgType, String title, String content, String url);
}
