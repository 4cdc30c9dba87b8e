/*
 * Sends the home screen's two server requests, each an RxJava stream from the model with the same
 * steps: the call runs on an IO thread, a loading indicator shows on subscribe and hides when the
 * stream ends, and results arrive on the main thread tied to the view's lifecycle. A successful
 * response goes to a view callback; a failed one shows its error message unless its error code is
 * 99990.
 */
package com.fennovel.portalapp.mvp.presenter.home;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.fennovel.portalapp.mvp.contract.home.HomeContract;
import com.fennovel.portalapp.mvp.model.entity.QRCodeBean;
import com.fennovel.portalapp.mvp.model.entity.ToPageBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class HomePresenter extends BasePresenter<HomeContract.Model, HomeContract.View> implements HomeContract.Presenter {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    @Inject
    public HomePresenter(HomeContract.Model model, HomeContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Clears the injected references after the base teardown so the presenter stops holding them
     * once the screen is gone.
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
    public void postToPage() {
        // The first subscribeOn puts the network call on the IO scheduler; the later subscribeOn
        // to the main thread only moves the doOnSubscribe above it, so showLoading runs on the UI
        // thread.
        mModel.postToPage()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mRootView!=null){
                        mRootView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2,2))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()->{
                    if (mRootView!=null){
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ToPageBean>(mErrorHandler) {
                    @Override
                    public void onNext(ToPageBean baseResponse) {
                        // A failed response with error code 99990 is dropped without a word:
                        // neither the success callback nor showErrorMsg is called.
                        if (baseResponse.isSuccess()){
                            mRootView.getToPageSuccess(baseResponse);
                        }else if (baseResponse.getErrcode() != 99990){
                            mRootView.showErrorMsg(baseResponse.getErrmsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base subscriber reports the error to mErrorHandler first; the view
                        // then also shows a fixed failure message.
                        super.onError(t);
                        mRootView.showErrorMsg("连接服务器失败");
                    }
                });
    }

    @Override
    public void loadQRCodeOrder(Long orderNo) {
        // Same flow as postToPage but with no retry, so the first error ends the stream.
        mModel.loadQRCodeOrder(orderNo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mRootView!=null){
                        mRootView.showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()->{
                    if (mRootView!=null){
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<QRCodeBean>(mErrorHandler) {
                    @Override
                    public void onNext(QRCodeBean baseResponse) {
                        if (baseResponse.isSuccess()){
                            mRootView.getQRCodeOrderSuccess(baseResponse);
                        }else if (baseResponse.getErrcode() != 99990){
                            mRootView.showErrorMsg(baseResponse.getErrmsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Only the shared handler reacts to a failure here; unlike postToPage, the
                        // view gets no extra message.
                        super.onError(t);
                    }
                });
    }
}
