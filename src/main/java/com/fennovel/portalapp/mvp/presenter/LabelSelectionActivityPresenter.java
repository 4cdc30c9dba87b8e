/*
 * Runs the label screen's two requests through the same pipeline. The model's call is subscribed
 * on the io scheduler, the loading indicator is shown at subscribe and hidden in doFinally,
 * results are observed on the main thread, and the stream is tied to the view's lifecycle. A
 * successful response goes to the view's matching success callback, and a response that arrives
 * but reports failure shows its errmsg. A transport error goes to ErrorHandleSubscriber and its
 * RxErrorHandler instead.
 */
package com.fennovel.portalapp.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.fennovel.portalapp.app.base.BaseResponse;
import com.fennovel.portalapp.mvp.contract.LabelSelectionActivityContract;
import com.fennovel.portalapp.mvp.model.entity.LabelSelectionBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Service-label choice after login: loads the labels and saves the chosen ones (or the skip).
 */
@ActivityScope
public class LabelSelectionActivityPresenter extends BasePresenter<LabelSelectionActivityContract.Model, LabelSelectionActivityContract.View> implements LabelSelectionActivityContract.Presenter {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public LabelSelectionActivityPresenter(LabelSelectionActivityContract.Model model, LabelSelectionActivityContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    @Override
    public void postGeneratingOpportunities() {
        // Fetches the label list. doOnSubscribe sits below subscribeOn, so showLoading runs on the
        // subscribing thread rather than on io.
        mModel.postGeneratingOpportunities()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mRootView != null) {
                        mRootView.showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally also fires when bindToLifecycle disposes the stream, so the
                    // indicator is hidden even if the screen closes mid-request; the null check
                    // covers a view that has already been cleared.
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<LabelSelectionBean>(mErrorHandler) {
                    @Override
                    public void onNext(LabelSelectionBean response) {
                        // isSuccess() decides between the success callback and an error message,
                        // and the whole LabelSelectionBean is passed on untouched.
                        if (response.isSuccess()) {
                            mRootView.postGeneratingOpportunitiesSuccess(response);
                        } else {
                            mRootView.showErrorMsg(response.getErrmsg());
                        }
                    }
                });
    }

    @Override
    public void postChooseOpportunities(String labelId, String labelName, Boolean isCustomized) {
        // Saves the chosen label. The three arguments reach the model unchanged, and isCustomized
        // is a boxed Boolean, so a null is not rejected here.
        mModel.postChooseOpportunities(labelId, labelName, isCustomized)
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
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            // On success the screen receives only the base response, which carries
                            // no label data.
                            mRootView.postChooseOpportunitiesSuccess(response);
                        } else {
                            mRootView.showErrorMsg(response.getErrmsg());
                        }
                    }
                });
    }
}
