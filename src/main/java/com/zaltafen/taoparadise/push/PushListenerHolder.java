/*
 * Holds one process-wide push listener and a count in static fields; setting a listener replaces
 * the previous one, and getListener returns null until one is set.
 */
package com.zaltafen.taoparadise.push;

public class PushListenerHolder {

    private static PushMessageListener listener;
    private static int count;

    public static int getCount() {
        return count;
    }

    public static PushMessageListener getListener() {
        return listener;
    }

    public static void setCount(int count) {
        PushListenerHolder.count = count;
    }

    public static void setListener(PushMessageListener listener) {
        PushListenerHolder.listener = listener;
    }
}
