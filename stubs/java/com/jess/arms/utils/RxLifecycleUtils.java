// Stand-in for the MVPArms framework's RxLifecycleUtils (not served here); written from this app's call sites.
package com.jess.arms.utils;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.jess.arms.mvp.IView;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The published helper ties a stream to the screen's lifecycle through the RxLifecycle library,
 * which is not served here. This one ends the stream when the screen (an activity or fragment) is
 * destroyed, so a reply that comes later never reaches the presenter, whose view is gone by then.
 */
public final class RxLifecycleUtils {

    private RxLifecycleUtils() {
    }

    public static <T> ObservableTransformer<T, T> bindToLifecycle(IView view) {
        if (!(view instanceof LifecycleOwner)) {
            return upstream -> upstream;
        }
        Lifecycle lifecycle = ((LifecycleOwner) view).getLifecycle();
        return upstream -> upstream.takeUntil(destroyOf(lifecycle));
    }

    /**
     * Emits once the lifecycle is destroyed. Lifecycle observers are added and removed on the main
     * thread, as the lifecycle requires.
     */
    private static Observable<Lifecycle.Event> destroyOf(Lifecycle lifecycle) {
        return Observable.<Lifecycle.Event>create(emitter -> {
            if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                emitter.onNext(Lifecycle.Event.ON_DESTROY);
                return;
            }
            LifecycleEventObserver observer = (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    emitter.onNext(event);
                }
            };
            lifecycle.addObserver(observer);
            emitter.setCancellable(() -> lifecycle.removeObserver(observer));
        }).subscribeOn(Looper.myLooper() == Looper.getMainLooper() ? Schedulers.trampoline() : AndroidSchedulers.mainThread())
                .unsubscribeOn(AndroidSchedulers.mainThread());
    }
}
