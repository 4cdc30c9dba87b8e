/*
 * Presenter for the weekly schedule fragment: it loads a day's schedule list and a month's
 * calendar data, deletes one or all occurrences of a temporary task, and sends an urge for a task.
 * Each method runs the model call on an io thread, shows loading while it runs, and delivers the
 * result on the main thread, bound to the view's lifecycle. A response with isSuccess false
 * becomes showErrorMsg with the server's errmsg, while transport errors go to the injected
 * RxErrorHandler through the default subscriber behaviour.
 */
package com.fennovel.portalapp.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.fennovel.portalapp.app.base.BaseResponse;
import com.fennovel.portalapp.mvp.contract.WeekScheduleContract;
import com.fennovel.portalapp.mvp.model.entity.ScheduleCalendarDataBean;
import com.fennovel.portalapp.mvp.model.entity.ScheduleDayBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Fragment-scoped, so each fragment component gets its own presenter and injected helpers.
 */
@FragmentScope
public class WeekSchedulePresenter extends BasePresenter<WeekScheduleContract.Model, WeekScheduleContract.View> implements WeekScheduleContract.Presenter {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    @Inject
    public WeekSchedulePresenter(WeekScheduleContract.Model model, WeekScheduleContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Teardown runs in the base class first; the injected helpers are then dropped so the
        // destroyed fragment's presenter keeps no references.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    @Override
    public void getWeekViewList(int orderId, String date) {
        // orderId and date are passed through unchanged; a successful ScheduleDayBean goes to
        // showScheduleList. No onError override exists, so failures use the subscriber's default
        // reporting, and doFinally still hides loading.
        mModel.getWeekViewList(orderId, date)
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
                .subscribe(new ErrorHandleSubscriber<ScheduleDayBean>(mErrorHandler) {
                    @Override
                    public void onNext(ScheduleDayBean baseResponse) {
                        if (baseResponse.isSuccess()) {
                            mRootView.showScheduleList(baseResponse);
                        } else {
                            mRootView.showErrorMsg(baseResponse.getErrmsg());
                        }
                    }
                });
    }


    @Override
    public void deleteOneTemporaryTask(String temporaryListId, String date) {
        // Removes a single occurrence, identified by list id and date; success ends in
        // deleteTemporaryTaskSuccess, the same callback deleteAllTemporaryTask uses, so the view
        // refreshes in the same way after either delete.
        mModel.deleteOneTemporaryTask(temporaryListId, date)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.isSuccess()) {
                            mRootView.deleteTemporaryTaskSuccess();
                        } else {
                            mRootView.showErrorMsg(baseResponse.getErrmsg());
                        }
                    }
                });
    }

    @Override
    public void deleteAllTemporaryTask(String temporaryListId) {
        // Only the list id is sent, with no date, which is what separates this from
        // deleteOneTemporaryTask.
        mModel.deleteAllTemporaryTask(temporaryListId)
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
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.isSuccess()) {
                            mRootView.deleteTemporaryTaskSuccess();
                        } else {
                            mRootView.showErrorMsg(baseResponse.getErrmsg());
                        }
                    }
                });
    }

    @Override
    public void getCalendarData(String month, int orderId) {
        // month is a string and orderId an int, in the opposite order to getWeekViewList's
        // parameters; a successful result goes to showCalendarData.
        mModel.getCalendarData(month, orderId)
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
                .subscribe(new ErrorHandleSubscriber<ScheduleCalendarDataBean>(mErrorHandler) {
                    @Override
                    public void onNext(ScheduleCalendarDataBean baseResponse) {
                        if (baseResponse.isSuccess()) {
                            mRootView.showCalendarData(baseResponse);
                        } else {
                            mRootView.showErrorMsg(baseResponse.getErrmsg());
                        }
                    }
                });
    }

    @Override
    public void taskUrge(String temporaryTaskListId) {
        mModel.taskUrge(temporaryTaskListId)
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
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.isSuccess()) {
                            // On success the server message is shown as feedback first, then
                            // taskUrgeSuccess runs; a failure shows the message only.
                            mRootView.showErrorMsg(baseResponse.getErrmsg());
                            mRootView.taskUrgeSuccess();
                        } else {
                            mRootView.showErrorMsg(baseResponse.getErrmsg());
                        }
                    }
                });
    }
}
