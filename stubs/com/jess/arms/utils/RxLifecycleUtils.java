// Stand-in for the MVPArms framework's RxLifecycleUtils (not served): ends a stream when its view is destroyed,
// using androidx.lifecycle instead of the RxLifecycle library.
package com.jess.arms.utils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.jess.arms.mvp.IView;

import java.util.Map;
import java.util.WeakHashMap;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.subjects.BehaviorSubject;

public final class RxLifecycleUtils {
    /** One ON_DESTROY signal per view; the subject holds no reference to the view. */
    private static final Map<LifecycleOwner, BehaviorSubject<Lifecycle.Event>> DESTROYED = new WeakHashMap<>();

    private RxLifecycleUtils() {
    }

    public static <T> ObservableTransformer<T, T> bindToLifecycle(IView view) {
        Preconditions.checkNotNull(view, "view == null");
        if (!(view instanceof LifecycleOwner)) {
            // A view that is not a LifecycleOwner gets its stream back unchanged, and that stream
            // is never ended. MVPArms throws IllegalArgumentException for a view that is not
            // Lifecycleable.
            return upstream -> upstream;
        }
        Observable<Lifecycle.Event> destroyed = destroyedSignal((LifecycleOwner) view);
        // The stream always ends at ON_DESTROY, even when it is bound in onStart or onResume.
        // RxLifecycle, which MVPArms uses, ends it at the matching ON_STOP or ON_PAUSE.
        return upstream -> upstream.takeUntil(destroyed);
    }

    private static synchronized Observable<Lifecycle.Event> destroyedSignal(LifecycleOwner owner) {
        BehaviorSubject<Lifecycle.Event> signal = DESTROYED.get(owner);
        if (signal == null) {
            BehaviorSubject<Lifecycle.Event> subject = BehaviorSubject.create();
            Lifecycle lifecycle = owner.getLifecycle();
            if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                subject.onNext(Lifecycle.Event.ON_DESTROY);
            } else {
                lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        subject.onNext(event);
                    }
                });
            }
            DESTROYED.put(owner, subject);
            signal = subject;
        }
        return signal;
    }
}
