// Stand-in for the NetEase NIM SDK's InvocationFuture (not served here); written from this app's call sites.
package com.netease.nimlib.sdk;

/**
 * Result of an SDK call. The callback runs on the main thread once the call has finished (at once
 * if it already has).
 */
public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
