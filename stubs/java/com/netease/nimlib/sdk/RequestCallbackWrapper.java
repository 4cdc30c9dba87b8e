// Stand-in for the NetEase NIM SDK's RequestCallbackWrapper (not served here); written from this app's call sites.
package com.netease.nimlib.sdk;

/**
 * Folds the three outcomes into one call: success arrives as code 200, a failure as its code with a
 * null result, an exception as code 1000 with the exception.
 */
public abstract class RequestCallbackWrapper<T> implements RequestCallback<T> {
    public static final int CODE_SUCCESS = 200;
    public static final int CODE_EXCEPTION = 1000;

    public abstract void onResult(int code, T result, Throwable exception);

    @Override
    public void onSuccess(T param) {
        onResult(CODE_SUCCESS, param, null);
    }

    @Override
    public void onFailed(int code) {
        onResult(code, null, null);
    }

    @Override
    public void onException(Throwable exception) {
        onResult(CODE_EXCEPTION, null, exception);
    }
}
