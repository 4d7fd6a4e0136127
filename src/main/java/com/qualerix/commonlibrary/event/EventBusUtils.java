/*
 * Wraps the default EventBus so that only subscribers whose class carries the Route2 annotation
 * are registered or unregistered, and each of them is registered at most once.
 */
package com.qualerix.commonlibrary.event;

import com.qualerix.commonlibrary.annotation.Route2;
import com.qualerix.commonlibrary.bean.Event;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtils {

    public static boolean isRegistered(Object subscriber) {
        return EventBus.getDefault().isRegistered(subscriber);
    }

    public static void register(Object subscriber) {
        // Checking first avoids EventBus rejecting a second registration of the same object;
        // objects whose class lacks Route2 are ignored without any error.
        if (!isRegistered(subscriber)) {
            if(subscriber.getClass().isAnnotationPresent(Route2.class)) {
                EventBus.getDefault().register(subscriber);
            }
        }
    }

    public static void post(Event event) {
        EventBus.getDefault().post(event);
    }

    public static void unregister(Object subscriber) {
        if (isRegistered(subscriber)) {
            // Mirrors register: an object whose class lacks Route2 was never registered here, so
            // it is left alone.
            if(subscriber.getClass().isAnnotationPresent(Route2.class)) {
                EventBus.getDefault().unregister(subscriber);
            }
        }
    }
}
