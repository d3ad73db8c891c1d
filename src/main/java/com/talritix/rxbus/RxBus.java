/*
 * Process-wide publish/subscribe bus. Posts go into one serialized subject as envelopes tagged
 * with a channel. Each register call subscribes with a filter on channel and event type, moves
 * delivery to the main thread and files the subscription under its listener, so unregister can
 * cancel them all at once. Sticky posts also keep the latest event per class, and register replays
 * matching ones first. inject and unInject do the same for objects through their "_BindInject"
 * classes.
 */
package com.talritix.rxbus;

import android.util.Log;

import com.talritix.rxbus.inject.Inject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subscriptions.CompositeSubscription;

/**
 * 程序内的事件总线（RxJava）。监听者按事件类型注册，在主线程收到事件；
 * postSticky 的事件会保留，之后注册该类型的监听者也会收到最近的一个
 */
public class RxBus {

    private static final String TAG = "RxBus";

    /** 默认频道 */
    public static final int TYPE_DEFAULT = 0;

    public interface OnEventListener {
        void onEvent(Object o);
    }

    /**
     * volatile so the double-checked lock in getDefault never exposes a half-built instance.
     */
    private static volatile RxBus defaultInstance;

    /**
     * Serialized so posts from several threads reach subscribers one at a time; a publish subject
     * passes only events sent after subscribing, which is why stickies are replayed by hand.
     */
    private final SerializedSubject<Envelope, Envelope> bus =
            new SerializedSubject<>(PublishSubject.<Envelope>create());

    /**
     * Keyed by the event's exact class, so a second sticky of a class replaces the first; a plain
     * HashMap, so every access locks on it.
     */
    private final Map<Class<?>, Envelope> stickyEvents = new HashMap<>();

    /**
     * One composite per listener; registering the same listener again adds to it.
     */
    private final Map<OnEventListener, CompositeSubscription> subscriptions = new ConcurrentHashMap<>();

    private final Map<Object, Inject<Object>> injects = new ConcurrentHashMap<>();

    /**
     * 事件及其频道
     */
    private static class Envelope {
        final int type;
        final Object event;

        Envelope(int type, Object event) {
            this.type = type;
            this.event = event;
        }
    }

    public static RxBus getDefault() {
        if (defaultInstance == null) {
            synchronized (RxBus.class) {
                if (defaultInstance == null) {
                    defaultInstance = new RxBus();
                }
            }
        }
        return defaultInstance;
    }

    public void post(Object event) {
        bus.onNext(new Envelope(TYPE_DEFAULT, event));
    }

    public void postSticky(Object event) {
        Envelope envelope = new Envelope(TYPE_DEFAULT, event);
        synchronized (stickyEvents) {
            // The event must be non-null, since its class is the key.
            stickyEvents.put(event.getClass(), envelope);
        }
        bus.onNext(envelope);
    }

    /**
     * 在默认频道注册；不给事件类型时收所有事件
     */
    public void register(OnEventListener listener, Class<?>... eventTypes) {
        register(listener, TYPE_DEFAULT, eventTypes);
    }

    public void register(final OnEventListener listener, final int type, final Class<?>... eventTypes) {
        if (listener == null) {
            return;
        }
        Func1<Envelope, Boolean> filter = new Func1<Envelope, Boolean>() {
            @Override
            public Boolean call(Envelope envelope) {
                return envelope.type == type && accepts(eventTypes, envelope.event);
            }
        };

        Observable<Envelope> source = bus;
        // Each matching sticky is put before the live stream, in no set order among themselves.
        synchronized (stickyEvents) {
            for (Envelope sticky : stickyEvents.values()) {
                if (filter.call(sticky)) {
                    source = source.startWith(sticky);
                }
            }
        }

        Subscription subscription = source.filter(filter)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Envelope>() {
                    @Override
                    public void call(Envelope envelope) {
                        listener.onEvent(envelope.event);
                    }
                });

        // A repeat register adds another subscription, so the same event arrives once per call
        // until unregister.
        CompositeSubscription composite = subscriptions.get(listener);
        if (composite == null) {
            composite = new CompositeSubscription();
            subscriptions.put(listener, composite);
        }
        composite.add(subscription);
    }

    public void unregister(OnEventListener listener) {
        if (listener == null) {
            return;
        }
        CompositeSubscription composite = subscriptions.remove(listener);
        if (composite != null) {
            composite.unsubscribe();
        }
    }

    /**
     * 找到 target 的 "_BindInject" 类，把它标注的接收方法注册上
     */
    @SuppressWarnings("unchecked")
    public void inject(Object target) {
        if (target == null) {
            return;
        }
        try {
            // E.g. target class a.b.Home is served by a.b.Home_BindInject, built with its
            // no-argument constructor.
            Class<?> injectClass = Class.forName(target.getClass().getName() + "_BindInject");
            Inject<Object> inject = (Inject<Object>) injectClass.newInstance();
            inject.inject(target);
            injects.put(target, inject);
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            // On failure the error is logged and the target is not remembered, so a later unInject
            // does nothing.
            Log.e(TAG, "inject failed: " + target.getClass().getName(), e);
        }
    }

    public void unInject(Object target) {
        if (target == null) {
            return;
        }
        Inject<Object> inject = injects.remove(target);
        if (inject != null) {
            inject.unInject(target);
        }
    }

    private static boolean accepts(Class<?>[] eventTypes, Object event) {
        if (eventTypes == null || eventTypes.length == 0) {
            return true;
        }
        for (Class<?> eventType : eventTypes) {
            // isInstance also accepts subclasses, e.g. types {Number.class} accept an Integer.
            if (eventType.isInstance(event)) {
                return true;
            }
        }
        return false;
    }
}
