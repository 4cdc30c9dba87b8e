// Stand-in for the NetEase NIM SDK's call results (not served here); written from this app's call sites.
package com.netease.nimlib.sdk.local;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.RequestCallback;

/**
 * Result of a call to the in-memory SDK. It is finished before it is returned, so the callback
 * runs as soon as it is set: at once on the main thread, or posted to it from another thread.
 */
public class LocalFuture<T> implements AbortableFuture<T> {
    private boolean success;
    private T result;
    private int code;
    private boolean aborted;

    public static <T> LocalFuture<T> success(T result) {
        LocalFuture<T> future = new LocalFuture<>();
        future.success = true;
        future.result = result;
        return future;
    }

    public static <T> LocalFuture<T> failed(int code) {
        LocalFuture<T> future = new LocalFuture<>();
        future.code = code;
        return future;
    }

    @Override
    public void setCallback(RequestCallback<T> callback) {
        if (callback == null) {
            return;
        }
        LocalIm.runOnMain(() -> {
            if (aborted) {
                return;
            }
            if (success) {
                callback.onSuccess(result);
            } else {
                callback.onFailed(code);
            }
        });
    }

    @Override
    public boolean abort() {
        boolean wasPending = !aborted;
        aborted = true;
        return wasPending;
    }

    static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    static Handler mainHandler() {
        return new Handler(Looper.getMainLooper());
    }
}
