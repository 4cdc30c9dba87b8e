// Stand-in for the RxErrorHandler library's RxErrorHandler (me.jessyan:rxerrorhandler is not served here); written from this app's call sites.
package me.jessyan.rxerrorhandler.core;

import android.util.Log;

/**
 * Where every {@link me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber} sends the errors of
 * its stream. The app registers no error listener of its own, so errors are logged.
 */
public class RxErrorHandler {
    private static final String TAG = "RxErrorHandler";

    public void handleError(Throwable throwable) {
        Log.w(TAG, "request failed: " + throwable, throwable);
    }
}
