// Stand-in for the NetEase NIM SDK's RequestCallback (not served here); written from this app's call sites.
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {
    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}
