/*
 * Supplies the statistics screen with three kinds of data: a StatisticsTopBean list built from a
 * calendar response's statistics section, the calendar data for a month, order number and to-do
 * id, and a worker's info. getTopData is synchronous: the model builds the list and it goes
 * straight to showTopData. getData and getAttendanceGetWorkerInfo each run a model request on the
 * io scheduler with a loading indicator. Then, on the main thread, they cast a successful
 * BaseResponse to its concrete bean and pass it to the view, or show the error message. Stream
 * failures go to the injected RxErrorHandler.
 */
package com.fennovel.portalapp.mvp.presenter.attendance;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.fennovel.portalapp.app.base.BaseResponse;
import com.fennovel.portalapp.mvp.contract.attendance.StatisticsContract;
import com.fennovel.portalapp.mvp.model.entity.AttendanceGetWorkerInfoBean;
import com.fennovel.portalapp.mvp.model.entity.StatisticsCalendarBean;
import com.fennovel.portalapp.mvp.model.entity.StatisticsTopBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class StatisticsPresenter extends BasePresenter<StatisticsContract.Model, StatisticsContract.View> implements StatisticsContract.Presenter {
    /**
     * Passed to each ErrorHandleSubscriber so stream failures are handled by this shared handler.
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
    public StatisticsPresenter(StatisticsContract.Model model, StatisticsContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs first, then the injected references are cleared.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    @Override
    public void getTopData(StatisticsCalendarBean.RetBean.StatisticsBean statistics) {
        // Runs on the calling thread with no request. Whatever the model returns, including an
        // empty list, is passed on unchanged.
        List<StatisticsTopBean> topData = mModel.getTopData(statistics);
        mRootView.showTopData(topData);
    }

    @Override
    public void getData(String month, String orderno, String todoId) {
        mModel.getData(month,orderno,todoId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // Fires on subscription, so the indicator is up before the io request returns.
                    if(mRootView != null){
                        mRootView.showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()->{
                    // This step comes after observeOn, so hideLoading runs on the main thread
                    // after success, failure or disposal.
                    if(mRootView != null){
                        mRootView.hideLoading();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if(baseResponse.isSuccess()){
                            // The cast relies on the model emitting a StatisticsCalendarBean for
                            // this request; any other BaseResponse subtype would throw
                            // ClassCastException here.
                            StatisticsCalendarBean statisticsCalendarBean = (StatisticsCalendarBean)baseResponse;
                            if(mRootView!= null){
                                mRootView.showData(statisticsCalendarBean);
                            }
                        } else{
                            if(mRootView!= null){
                                mRootView.showErrorMsg(baseResponse.getErrmsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Delegating to the base class routes the throwable to the RxErrorHandler.
                        super.onError(t);
                    }
                });
    }

    @Override
    public void getAttendanceGetWorkerInfo(String green, String paramId) {
        mModel.getAttendanceGetWorkerInfo(green,paramId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // The same loading pattern as getData: shown on subscription and hidden in
                    // doFinally on the main thread.
                    if(mRootView != null){
                        mRootView.showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()->{
                    if(mRootView != null){
                        mRootView.hideLoading();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if(baseResponse.isSuccess()){
                            // The cast relies on the model emitting an AttendanceGetWorkerInfoBean
                            // for this request. A failed bean skips the cast and only its error
                            // message is shown.
                            AttendanceGetWorkerInfoBean attendanceGetWorkerInfoBean = (AttendanceGetWorkerInfoBean)baseResponse;
                            if(mRootView!= null){
                                mRootView.getAttendanceGetWorkerInfoSuccess(attendanceGetWorkerInfoBean);
                            }
                        } else{
                            if(mRootView!= null){
                                mRootView.showErrorMsg(baseResponse.getErrmsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Delegating to the base class routes the throwable to the RxErrorHandler.
                        super.onError(t);
                    }
                });
    }
}
