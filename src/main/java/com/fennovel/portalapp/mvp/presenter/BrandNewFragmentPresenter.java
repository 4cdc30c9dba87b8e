/*
 * Fetches three separate pieces of a new-member screen: classification data for a type id, header
 * data, and advertisements for an extend area. Each method runs its model call on the io scheduler
 * and shows the view's loading indicator on subscribe. It hides the indicator in doFinally and
 * delivers results on the main thread, bound to the view's lifecycle. A successful response goes
 * to that method's own view callback, and an unsuccessful one sends the server's errmsg to
 * showErrorMsg. Thrown errors pass to the injected RxErrorHandler through ErrorHandleSubscriber.
 */
package com.fennovel.portalapp.mvp.presenter;

import android.app.Application;
import android.util.Log;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.fennovel.portalapp.mvp.contract.BrandNewFragmentContract;
import com.fennovel.portalapp.mvp.model.entity.BaseAdBean;
import com.fennovel.portalapp.mvp.model.entity.NewMemberClassificationBean;
import com.fennovel.portalapp.mvp.model.entity.NewMemberHeadBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class BrandNewFragmentPresenter extends BasePresenter<BrandNewFragmentContract.Model, BrandNewFragmentContract.View> implements BrandNewFragmentContract.Presenter {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;


    /**
     * Model and view come from the fragment-scoped graph. The four injected fields are filled only
     * after construction, so they are still null inside this constructor.
     */
    @Inject
    public BrandNewFragmentPresenter(BrandNewFragmentContract.Model model, BrandNewFragmentContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, and then the injected references are dropped.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    @Override
    public void postNewMemberClassification(int typeIds) {
        // Logs every call at error level under the TAG field; the message does not include
        // typeIds.
        Log.e(TAG, "postNewMemberClassification: " );
        // typeIds goes to the model unchanged.
        mModel.postNewMemberClassification(typeIds).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // Each view access in this chain is null-checked, so nothing touches the view
                    // once mRootView has been cleared.
                    if (mRootView != null) {
                        mRootView.showLoading();
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs on completion, error or disposal, so the indicator is hidden
                    // even when the lifecycle binding cancels the request.
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                }) //隐藏进度条
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<NewMemberClassificationBean>(mErrorHandler) {
                    @Override
                    public void onNext(NewMemberClassificationBean baseResponse) {
                        // On success the whole response goes to the view; otherwise only the
                        // server's errmsg is shown.
                        if (baseResponse.isSuccess()) {
                            if (mRootView != null) {
                                mRootView.postNewMemberClassificationSuccess(baseResponse);
                            }
                        } else {
                            if (mRootView != null) {
                                mRootView.showErrorMsg(baseResponse.getErrmsg());
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        // Passes the error to ErrorHandleSubscriber, which routes it through
                        // mErrorHandler.
                        super.onError(t);
                    }
                });
    }

    @Override
    public void postNewMemberHead() {
        // This follows the same flow as the classification request, but takes no parameter and
        // writes no log line.
        mModel.postNewMemberHead().subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mRootView != null) {
                        mRootView.showLoading();
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Like the other doFinally blocks, this hides the indicator no matter how the
                    // request ends.
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                }) //隐藏进度条
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<NewMemberHeadBean>(mErrorHandler) {
                    @Override
                    public void onNext(NewMemberHeadBean baseResponse) {
                        if (baseResponse.isSuccess()) {
                            if (mRootView != null) {
                                mRootView.postNewMemberHeadSuccess(baseResponse);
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

    @Override
    public void postBaseAd(int extendArea) {
        // extendArea goes to the model unchanged; the chain matches the two requests above.
        mModel.postBaseAd(extendArea).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mRootView != null) {
                        mRootView.showLoading();
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                }) //隐藏进度条
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseAdBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseAdBean baseResponse) {
                        // Unlike the two callbacks above, these view calls have no null check on
                        // mRootView.
                        if (baseResponse.isSuccess()) {
                            mRootView.getBaseAdSuccess(baseResponse);
                        } else {
                            mRootView.showErrorMsg(baseResponse.getErrmsg());
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        // Errors go to mErrorHandler through the superclass.
                        super.onError(t);
                    }
                });
    }
}
