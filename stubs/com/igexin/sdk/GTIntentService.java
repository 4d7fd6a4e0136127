// Stand-in for the Getui push SDK's GTIntentService (com.getui:gtsdk, which no registry serves):
// the base of the app's receiver of SDK callbacks. A pass-through message comes in the start intent
// (PushManager.transmit) and goes to onReceiveMessageData.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService extends Service {
    static final String EXTRA_MESSAGE = "com.igexin.sdk.message";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getSerializableExtra(EXTRA_MESSAGE) instanceof GTTransmitMessage) {
            onReceiveMessageData(this, (GTTransmitMessage) intent.getSerializableExtra(EXTRA_MESSAGE));
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveClientId(Context context, String clientId);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);

    public abstract void onNotificationMessageArrived(Context context, GTNotificationMessage msg);

    public abstract void onNotificationMessageClicked(Context context, GTNotificationMessage msg);
}
