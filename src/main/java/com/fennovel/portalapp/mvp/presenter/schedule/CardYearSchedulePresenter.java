/*
 * Loads year-card schedule data for a date string, either a summary or a detailed order list, and
 * hands it to the view. Both methods run the model request on the io scheduler, show loading when
 * the subscription starts, switch to the main thread, hide loading in doFinally, and bind the
 * stream to the view lifecycle. Each onNext calls the matching success callback when isSuccess is
 * true, and showErrorMsg with the server message otherwise.
 */
package com.fennovel.portalapp.mvp.presenter.schedule;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.fennovel.portalapp.mvp.contract.schedule.CardYearScheduleContract;
import com.fennovel.portalapp.mvp.model.entity.HomeOrderListBean;
import com.fennovel.portalapp.mvp.model.entity.YearCardMyScheduleBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class CardYearSchedulePresenter extends BasePresenter<CardYearScheduleContract.Model, CardYearScheduleContract.View> implements CardYearScheduleContract.Presenter{
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public CardYearSchedulePresenter(CardYearScheduleContract.Model model, CardYearScheduleContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Calls the base teardown, then drops the injected references held by this presenter.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Passes date to the model unchanged and delivers the YearCardMyScheduleBean to the view on
     * success.
     */
    @Override
    public void getYearCardMySchedule(String date) {
        mModel.getYearCardMySchedule(date)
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
                .subscribe(new ErrorHandleSubscriber<YearCardMyScheduleBean>(mErrorHandler) {
                    @Override
                    public void onNext(YearCardMyScheduleBean baseResponse) {
                        // The server can answer normally but report a failure; in that case its
                        // errmsg is shown instead of the schedule.
                        if (baseResponse.isSuccess()){
                            mRootView.getYearCardMyScheduleSuccess(baseResponse);
                        }else{
                            mRootView.showErrorMsg(baseResponse.getErrmsg());
                        }
                    }

                    // Only forwards to the base subscriber, which routes the error to
                    // mErrorHandler.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Like getYearCardMySchedule, but asks for the detailed schedule, which arrives as a
     * HomeOrderListBean.
     */
    @Override
    public void getYearCardMyScheduleDetailed(String date) {
        mModel.getYearCardMyScheduleDetailed(date)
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
                .subscribe(new ErrorHandleSubscriber<HomeOrderListBean>(mErrorHandler) {
                    @Override
                    public void onNext(HomeOrderListBean baseResponse) {
                        if (baseResponse.isSuccess()){
                            mRootView.getYearCardMyScheduleDetailedSuccess(baseResponse);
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
}
