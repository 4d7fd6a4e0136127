/*
 * Handles a broadcast that carries a push's title, content, url, message id and type. When a url
 * is present, it opens that url in a viewer, clears shown notifications and forwards all five
 * fields to the registered PushMessageListener.
 */
package com.zaltafen.taoparadise.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.qualerix.commonlibrary.util.LogUtils;
import com.qualerix.commonlibrary.util.TextHelper;

public class GeTuiPushReceiver extends BroadcastReceiver {
    public static final String TAG = GeTuiPushReceiver.class.getSimpleName();
    
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String title = intent.getStringExtra("title");
        String content = intent.getStringExtra("content");
        String url = intent.getStringExtra("url");
        String msgId = intent.getStringExtra("msgId");
        String msgType = intent.getStringExtra("msgType");
        // Without a url nothing else runs: no viewer, no clearing and no listener call.
        if (TextHelper.isEmpty(url)) {
            return;
        }
    
        // A failure to start the viewer, such as no app handling the url, is caught, so clearing
        // and the listener call still run.
        try {
            Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // A receiver's context is not an Activity, so starting one from it needs a new task.
            viewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(viewIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtils.logDebug(TAG + "  onReceive: " + url + "    " + title);

        PushManager.clearNotifications();

        PushMessageListener listener = PushListenerHolder.getListener();
        if (listener != null) {
            listener.notifyMessage(msgId, msgType, title, content, url);
        }
    }
    

}
