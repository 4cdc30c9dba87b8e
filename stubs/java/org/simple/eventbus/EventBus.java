// Stand-in for AndroidEventBus's EventBus (org.simple:androideventbus is not served here); written from this app's call sites.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Delivers posted events to the {@link Subscriber} methods of registered objects whose parameter
 * type accepts the event and whose tag equals the post's tag. Delivery runs on the main thread:
 * at once when posting from it, otherwise through a main-looper Handler. A sticky event is also
 * kept (the latest one per event class and tag) and handed to matching objects registered later.
 */
public class EventBus {
    public static final String DEFAULT_TAG = "default_tag";

    private static final String TAG = "EventBus";
    private static volatile EventBus sDefault;

    /** registered object -> its subscriber methods */
    private final Map<Object, List<Method>> mSubscribers = new LinkedHashMap<>();
    /** "class name|tag" -> latest sticky event */
    private final Map<String, Object[]> mStickyEvents = new LinkedHashMap<>();
    private Handler mMainHandler;

    public static EventBus getDefault() {
        if (sDefault == null) {
            synchronized (EventBus.class) {
                if (sDefault == null) {
                    sDefault = new EventBus();
                }
            }
        }
        return sDefault;
    }

    /**
     * Registering the same object twice has no further effect. Pending sticky events that match
     * one of its methods are delivered to it.
     */
    public void register(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        List<Object[]> stickies;
        synchronized (this) {
            if (mSubscribers.containsKey(subscriber)) {
                return;
            }
            mSubscribers.put(subscriber, findSubscriberMethods(subscriber.getClass()));
            stickies = new ArrayList<>(mStickyEvents.values());
        }
        // Pending stickies reach the new subscriber once the main thread's current work (the
        // screen's creation) is done.
        for (Object[] sticky : stickies) {
            mainHandler().post(() -> deliver(subscriber, sticky[0], (String) sticky[1]));
        }
    }

    public void unregister(Object subscriber) {
        synchronized (this) {
            mSubscribers.remove(subscriber);
        }
    }

    public void post(Object event) {
        post(event, DEFAULT_TAG);
    }

    public void post(Object event, String tag) {
        if (event == null) {
            return;
        }
        List<Object> targets;
        synchronized (this) {
            targets = new ArrayList<>(mSubscribers.keySet());
        }
        for (Object target : targets) {
            deliver(target, event, tag);
        }
    }

    public void postSticky(Object event) {
        if (event == null) {
            return;
        }
        synchronized (this) {
            mStickyEvents.put(event.getClass().getName() + "|" + DEFAULT_TAG, new Object[]{event, DEFAULT_TAG});
        }
        post(event, DEFAULT_TAG);
    }

    /** Drops the kept sticky event of this class (default tag). */
    public void removeStickyEvent(Class<?> eventClass) {
        synchronized (this) {
            mStickyEvents.remove(eventClass.getName() + "|" + DEFAULT_TAG);
        }
    }

    private void deliver(Object target, Object event, String tag) {
        List<Method> methods;
        synchronized (this) {
            methods = mSubscribers.get(target);
        }
        if (methods == null) {
            return;
        }
        for (Method method : methods) {
            String methodTag = method.getAnnotation(Subscriber.class).tag();
            if (methodTag.equals(tag) && method.getParameterTypes()[0].isInstance(event)) {
                invokeOnMain(target, method, event);
            }
        }
    }

    private void invokeOnMain(Object target, Method method, Object event) {
        Looper mainLooper = Looper.getMainLooper();
        if (Looper.myLooper() == mainLooper) {
            invoke(target, method, event);
            return;
        }
        mainHandler().post(() -> {
            boolean stillRegistered;
            synchronized (EventBus.this) {
                stillRegistered = mSubscribers.containsKey(target);
            }
            if (stillRegistered) {
                invoke(target, method, event);
            }
        });
    }

    private synchronized Handler mainHandler() {
        if (mMainHandler == null) {
            mMainHandler = new Handler(Looper.getMainLooper());
        }
        return mMainHandler;
    }

    private void invoke(Object target, Method method, Object event) {
        try {
            method.invoke(target, event);
        } catch (IllegalAccessException e) {
            Log.e(TAG, "cannot call " + method, e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        }
    }

    private static List<Method> findSubscriberMethods(Class<?> clazz) {
        List<Method> methods = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            String name = c.getName();
            if (name.startsWith("android.") || name.startsWith("androidx.") || name.startsWith("java.")) {
                break;
            }
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscriber.class) && method.getParameterTypes().length == 1) {
                    method.setAccessible(true);
                    methods.add(method);
                }
            }
        }
        return methods;
    }
}
