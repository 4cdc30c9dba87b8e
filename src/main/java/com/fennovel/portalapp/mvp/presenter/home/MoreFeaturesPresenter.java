/*
 * Runs this screen's two KingBean requests, one querying the current data and one posting an
 * update keyed by an index string. Both use the same RxJava chain: the model call runs on an IO
 * thread, a loading indicator shows on subscribe and hides when the stream ends, and results are
 * observed on the main thread and dropped once the view's lifecycle ends. A successful response
 * goes to a view callback, any failed response shows the server's message, and transport errors go
 * only to the injected error handler.
 */
package com.fennovel.portalapp.mvp.presenter.home;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.fennovel.portalapp.mvp.contract.home.MoreFeaturesContract;
import com.fennovel.portalapp.mvp.model.entity.KingBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class MoreFeaturesPresenter extends BasePresenter<MoreFeaturesContract.Model, MoreFeaturesContract.View> implements MoreFeaturesContract.Presenter {

    /**
     * Passed to each ErrorHandleSubscriber, which forwards stream errors to it.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    @Inject
    public MoreFeaturesPresenter(MoreFeaturesContract.Model model, MoreFeaturesContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Drops the injected references after the base teardown so none outlive the screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    @Override
    public void postUpdateKing(String index) {
        // There is no retryWhen here, so a failed request is not sent again.
        mModel.postUpdateKing(index)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mRootView != null) {
                        mRootView.showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<KingBean>(mErrorHandler) {
                    @Override
                    public void onNext(KingBean baseResponse) {
                        // Unlike the home screen, every unsuccessful response shows its error
                        // message, with no error code held back.
                        if (baseResponse.isSuccess()) {
                            // The null checks guard the callbacks in case the view is already
                            // released when the result arrives.
                            if (mRootView != null) {
                                mRootView.postUpdateKingSuccess(baseResponse);
                                // Hides the indicator right after the success callback; doFinally
                                // hides it again when the stream completes.
                                mRootView.hideLoading();
                            }
                        } else {
                            if (mRootView != null) {
                                mRootView.showErrorMsg(baseResponse.getErrmsg());
                            }
                        }
                    }
                    @Override
                    public void onError(Throwable t) {
                        // Only the base behaviour runs, so the error reaches mErrorHandler and the
                        // view shows nothing more.
                        super.onError(t);
                    }
                });
    }

    @Override
    public void getQueryKing() {
        // Same chain as postUpdateKing; it takes no argument and routes a success to
        // getQueryKingSuccess instead.
        mModel.getQueryKing()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mRootView != null) {
                        mRootView.showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<KingBean>(mErrorHandler) {
                    @Override
                    public void onNext(KingBean baseResponse) {
                        if (baseResponse.isSuccess()) {
                            if (mRootView != null) {
                                mRootView.getQueryKingSuccess(baseResponse);
                            }
                        } else {
                            if (mRootView != null) {
                                mRootView.showErrorMsg(baseResponse.getErrmsg());
                            }
                        }
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }
}
