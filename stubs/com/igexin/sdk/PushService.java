// Stand-in for the Getui push SDK's PushService (com.getui:gtsdk, which no registry serves): a
// service that keeps no push connection and cannot be bound.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
