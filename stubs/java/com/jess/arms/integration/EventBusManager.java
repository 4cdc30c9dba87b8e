// Stand-in for the MVPArms fork's EventBusManager (not served here); written from this app's call sites.
package com.jess.arms.integration;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.lang.reflect.Method;

/**
 * The app's one way to the event bus (AndroidEventBus, org.simple.eventbus).
 */
public final class EventBusManager {
    private static final EventBusManager INSTANCE = new EventBusManager();

    private EventBusManager() {
    }

    public static EventBusManager getInstance() {
        return INSTANCE;
    }

    /**
     * Objects without any {@link Subscriber} method are not registered.
     */
    public void register(Object subscriber) {
        if (haveAnnotation(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public void post(Object event) {
        EventBus.getDefault().post(event);
    }

    public void post(Object event, String tag) {
        EventBus.getDefault().post(event, tag);
    }

    public void postSticky(Object event) {
        EventBus.getDefault().postSticky(event);
    }

    private static boolean haveAnnotation(Object subscriber) {
        for (Class<?> c = subscriber.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            String name = c.getName();
            if (name.startsWith("android.") || name.startsWith("androidx.") || name.startsWith("java.")) {
                break;
            }
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscriber.class)) {
                    return true;
                }
            }
        }
        return false;
    }
}
