/*
 * Loads a paged list of customer limits and toggles the status of a single limit. Each request is
 * sent through the model on an IO thread. A loading indicator is shown on subscribe and hidden in
 * doFinally. The reply is handled on the main thread and disposed with the view's lifecycle. A
 * successful list reply goes to showListBean, and a successful toggle goes to updateCheck with the
 * row position and the new status as an int. Unsuccessful replies show their errmsg.
 */
package com.fennovel.portalapp.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.fennovel.portalapp.app.base.BaseResponse;
import com.fennovel.portalapp.mvp.contract.SettingLimitActivityContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class SettingLimitActivityPresenter extends BasePresenter<SettingLimitActivityContract.Model, SettingLimitActivityContract.View>
        implements SettingLimitActivityContract.Presenter {

    /**
     * Injected by Dagger after the constructor runs and cleared again in onDestroy.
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
    public SettingLimitActivityPresenter(SettingLimitActivityContract.Model model, SettingLimitActivityContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing these after super.onDestroy means a request started later would hand a null
        // handler to ErrorHandleSubscriber.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    @Override
    public void getCustomerLimitList(String pageNum) {
        // pageNum is a string and is passed through untouched, so page arithmetic is left to the
        // caller. Every page arrives as the whole BaseResponse.
        mModel.getCustomerLimitList(pageNum)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // Shown once per request; a page request issued while another is running shows
                    // the indicator again, and each doFinally hides it.
                    if (mRootView != null){
                        mRootView.showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null){
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // Only a reply flagged successful is handed to showListBean, and a failed
                        // reply is reduced to its errmsg.
                        if(baseResponse.isSuccess()){
                            mRootView.showListBean(baseResponse);
                        }else{
                            mRootView.showErrorMsg(baseResponse.getErrmsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    @Override
    public void getCustomerLimitUpdateLimit(String id, String status, int position) {
        // Only id and status reach the model. position stays in this method and is captured by the
        // subscriber for use when the reply arrives.
        mModel.getCustomerLimitUpdateLimit(id,status)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mRootView != null){
                        mRootView.showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null){
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if(baseResponse.isSuccess()){
                            // status is parsed only on success. A status of "1" reaches
                            // updateCheck as 1, while a non-numeric status makes Integer.valueOf
                            // throw inside onNext.
                            mRootView.updateCheck(baseResponse,position,Integer.valueOf(status));
                        }else{
                            mRootView.showErrorMsg(baseResponse.getErrmsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Transport failures skip updateCheck entirely, so the view is not told
                        // the toggle failed beyond what RxErrorHandler does.
                        super.onError(t);
                    }
                });
    }

}
