/*
 * Loads schedule calendar data for an order and hands it to the fragment's view. getCalendarData
 * asks the model for a ScheduleCalendarDataBean and runs the request on the io scheduler. It shows
 * a loading indicator while the request runs and hides it afterwards. The result is delivered on
 * the main thread: a successful bean goes to showCalendarData, and any other bean's error message
 * goes to showErrorMsg. Stream failures go to the injected RxErrorHandler.
 */
package com.fennovel.portalapp.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.fennovel.portalapp.mvp.contract.YearScheduleContract;
import com.fennovel.portalapp.mvp.model.entity.ScheduleCalendarDataBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class YearSchedulePresenter extends BasePresenter<YearScheduleContract.Model, YearScheduleContract.View> implements YearScheduleContract.Presenter{

    /**
     * Handed to the ErrorHandleSubscriber below, which forwards stream failures to this shared
     * handler.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public YearSchedulePresenter(YearScheduleContract.Model model, YearScheduleContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs first, then the injected references are cleared so the presenter
        // stops holding them after destruction.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    @Override
    public void getCalendarData(int orderId) {
        mModel.getCalendarData(orderId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // Runs when the chain is subscribed, so the indicator appears before the io
                    // request finishes.
                    if(mRootView != null){
                        mRootView.showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()->{
                    // This step sits after observeOn, so hideLoading runs on the main thread
                    // whether the request completes, fails or is disposed.
                    if(mRootView != null){
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ScheduleCalendarDataBean>(mErrorHandler) {
                    @Override
                    public void onNext(ScheduleCalendarDataBean baseResponse) {
                        // The lifecycle binding above disposes the request when the view's
                        // lifecycle ends. A bean with isSuccess false still arrives here as onNext
                        // and is shown as a message rather than passed to the error handler.
                        if(baseResponse.isSuccess()){
                            mRootView.showCalendarData(baseResponse);
                        }else{
                            mRootView.showErrorMsg(baseResponse.getErrmsg());
                        }
                    }
                });
    }
}
