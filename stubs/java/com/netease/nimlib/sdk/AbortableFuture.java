// Stand-in for the NetEase NIM SDK's AbortableFuture (not served here); written from this app's call sites.
package com.netease.nimlib.sdk;

public interface AbortableFuture<T> extends InvocationFuture<T> {
    /**
     * Drops the callback if the call has not reported yet. Returns whether it was still pending.
     */
    boolean abort();
}
