// Stand-in for the MVPArms framework's RxLifecycleUtils (not served here); written from this app's call sites.
package com.jess.arms.utils;

import com.jess.arms.mvp.IView;

import io.reactivex.ObservableTransformer;

/**
 * The published helper ties a stream to the screen's lifecycle through the RxLifecycle library,
 * which is not served here. This one returns an identity transformer: the stream is not cut when
 * the screen goes away. Presenters null-check mRootView, and BasePresenter.onDestroy clears it.
 */
public final class RxLifecycleUtils {

    private RxLifecycleUtils() {
    }

    public static <T> ObservableTransformer<T, T> bindToLifecycle(IView view) {
        return upstream -> upstream;
    }
}
