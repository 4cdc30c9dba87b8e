// Stand-in for the RxErrorHandler library's ErrorHandleSubscriber (me.jessyan:rxerrorhandler is not served here); written from this app's call sites.
package me.jessyan.rxerrorhandler.handler;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * An Observer whose errors go to the app-wide {@link RxErrorHandler}; subclasses write onNext
 * (and may add to onError, calling super).
 */
public abstract class ErrorHandleSubscriber<T> implements Observer<T> {
    private final RxErrorHandler mErrorHandler;

    public ErrorHandleSubscriber(RxErrorHandler rxErrorHandler) {
        this.mErrorHandler = rxErrorHandler;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable t) {
        if (mErrorHandler != null) {
            mErrorHandler.handleError(t);
        }
    }
}
