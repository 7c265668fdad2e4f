// Stand-in for AndroidEventBus's EventBus (org.simple:androideventbus, not served): an event bus that
// delivers each posted event on the main thread to the registered @Subscriber methods that accept it.
// The app posts no tagged events and subscribes to none, so events match by type alone.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class EventBus {
    private static final String TAG = "EventBus";
    private static final EventBus DEFAULT = new EventBus();
    private final List<Subscription> mSubscriptions = new CopyOnWriteArrayList<>();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public synchronized void register(Object subscriber) {
        if (subscriber == null || isRegistered(subscriber)) {
            return;
        }
        // As in the library, each class's annotated method is its own subscription: a @Subscriber
        // override of a @Subscriber method is subscribed twice, and both invoke the override.
        for (Class<?> c = subscriber.getClass(); c != null && !isSystemClass(c.getName()); c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (!method.isAnnotationPresent(Subscriber.class) || !Modifier.isPublic(method.getModifiers())
                        || method.getParameterTypes().length != 1) {
                    continue;
                }
                Class<?> type = method.getParameterTypes()[0];
                method.setAccessible(true);
                mSubscriptions.add(new Subscription(subscriber, method, type));
            }
        }
    }

    public synchronized void unregister(Object subscriber) {
        for (Subscription subscription : mSubscriptions) {
            if (subscription.subscriber == subscriber) {
                mSubscriptions.remove(subscription);
            }
        }
    }

    public void post(Object event) {
        if (event == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(event);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> deliver(event));
        }
    }

    private void deliver(Object event) {
        for (Subscription subscription : mSubscriptions) {
            if (!subscription.type.isAssignableFrom(event.getClass()) || !mSubscriptions.contains(subscription)) {
                continue;
            }
            try {
                subscription.method.invoke(subscription.subscriber, event);
            } catch (InvocationTargetException e) {
                Log.e(TAG, "Subscriber " + subscription.method + " failed", e.getCause());
            } catch (IllegalAccessException e) {
                Log.e(TAG, "Subscriber " + subscription.method + " not accessible", e);
            }
        }
    }

    private boolean isRegistered(Object subscriber) {
        for (Subscription subscription : mSubscriptions) {
            if (subscription.subscriber == subscriber) {
                return true;
            }
        }
        return false;
    }

    private static boolean isSystemClass(String name) {
        return name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.")
                || name.startsWith("androidx.");
    }

    private static final class Subscription {
        final Object subscriber;
        final Method method;
        final Class<?> type;

        Subscription(Object subscriber, Method method, Class<?> type) {
            this.subscriber = subscriber;
            this.method = method;
            this.type = type;
        }
    }
}
