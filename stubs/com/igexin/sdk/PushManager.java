// Stand-in for the Getui push SDK's PushManager (com.getui:gtsdk, which no registry serves): no
// push connection is made; it keeps the on/off switch and the bound alias, and transmit() plays
// Getui's server sending a pass-through message.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

import com.igexin.sdk.message.GTTransmitMessage;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private boolean turnedOn = true;
    private String alias;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public boolean isPushTurnedOn(Context context) {
        return turnedOn;
    }

    public void turnOnPush(Context context) {
        turnedOn = true;
    }

    public void turnOffPush(Context context) {
        turnedOn = false;
    }

    /** Nothing is sent to a push server: the alias is only kept, for getAlias. */
    public boolean bindAlias(Context context, String alias) {
        this.alias = alias;
        return true;
    }

    public boolean unBindAlias(Context context, String alias, boolean isSelf) {
        if (alias != null && alias.equals(this.alias)) {
            this.alias = null;
        }
        return true;
    }

    /** The stand-in's own: the alias bound now, or null. */
    public String getAlias() {
        return alias;
    }

    /**
     * The stand-in's own: Getui's server sends a pass-through message. While push is on, the SDK
     * starts the app's GTIntentService found in its manifest with it; while off, nothing arrives.
     */
    public void transmit(Context context, GTTransmitMessage msg) throws PackageManager.NameNotFoundException {
        if (!turnedOn) {
            return;
        }
        for (ServiceInfo service : context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES).services) {
            try {
                if (GTIntentService.class.isAssignableFrom(Class.forName(service.name))) {
                    context.startService(new Intent().setClassName(context, service.name)
                            .putExtra(GTIntentService.EXTRA_MESSAGE, msg));
                }
            } catch (ClassNotFoundException ignored) {
                // a service of the manifest that is not built
            }
        }
    }
}
