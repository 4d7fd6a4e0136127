package com.zaltafen.taoparadise.push;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.zaltafen.taoparadise.MyApplication;
import com.zaltafen.taoparadise.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Drives the Getui push SDK: the push switch of the settings screen, the alias of the logged-in
 * user, and the notifications shown for pass-through messages. Tapping such a notification sends
 * the message fields as extras to GeTuiPushReceiver.
 */
public class PushManager {
    private static final String CHANNEL_ID = "push";

    private static com.igexin.sdk.PushManager sdk() {
        return com.igexin.sdk.PushManager.getInstance();
    }

    public static boolean isPushEnabled() {
        return sdk().isPushTurnedOn(MyApplication.getAppContext());
    }

    public static void togglePush(Activity activity) {
        if (sdk().isPushTurnedOn(activity)) {
            sdk().turnOffPush(activity);
        } else {
            sdk().turnOnPush(activity);
        }
    }

    /**
     * The user id is the push alias, so messages can be sent to a user on any device.
     */
    public static void bindUser(String userId) {
        sdk().bindAlias(MyApplication.getAppContext(), userId);
    }

    public static void unbindUser(String userId) {
        sdk().unBindAlias(MyApplication.getAppContext(), userId, true);
    }

    public static void clearNotifications() {
        NotificationManager manager = (NotificationManager) MyApplication.getAppContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancelAll();
    }

    /**
     * Shows the message as a notification with its "title" and "content"; every field of the
     * message goes to GeTuiPushReceiver as an extra of the same name when it is tapped.
     */
    public static void dispatchMessage(Context context, HashMap<String, String> message) {
        Intent intent = new Intent(context, GeTuiPushReceiver.class);
        for (Map.Entry<String, String> entry : message.entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
        // Each message gets its own request code and id, so earlier notifications keep their extras.
        int id = (int) System.currentTimeMillis();
        int flags = PendingIntent.FLAG_UPDATE_CURRENT
                | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, intent, flags);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // PushListenerHolder's count is the notification icon set in MyApplication.
        Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(PushListenerHolder.getCount())
                .setContentTitle(message.get("title"))
                .setContentText(message.get("content"))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .build();
        manager.notify(id, notification);
    }
}
