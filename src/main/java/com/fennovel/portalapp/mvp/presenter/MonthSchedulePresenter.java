/*
 * Loads and changes the schedule data shown on the month page: calendar data for a month, the list
 * for one date, two kinds of temporary-task deletion and a task urge. Each method takes the
 * model's Observable and runs the request on the IO scheduler. It shows loading when subscribed,
 * hides it when the stream ends, and delivers the reply on the main thread. Streams are bound to
 * the view's lifecycle, and transport errors go to the shared RxErrorHandler. A reply that reports
 * failure is shown through showErrorMsg with the server's message.
 */
package com.fennovel.portalapp.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.fennovel.portalapp.app.base.BaseResponse;
import com.fennovel.portalapp.mvp.contract.MonthScheduleContract;
import com.fennovel.portalapp.mvp.model.entity.ScheduleCalendarDataBean;
import com.fennovel.portalapp.mvp.model.entity.ScheduleDayBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Month page of the schedule. It does what WeekSchedulePresenter does for the week page.
 */
@FragmentScope
public class MonthSchedulePresenter extends BasePresenter<MonthScheduleContract.Model, MonthScheduleContract.View> implements MonthScheduleContract.Presenter {

    /**
     * Passed to every ErrorHandleSubscriber below, so request failures reach the app's shared
     * error handler rather than the view. It is set by field injection after construction.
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
    public MonthSchedulePresenter(MonthScheduleContract.Model model, MonthScheduleContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Clearing these after the base teardown leaves no framework object held by a presenter
        // the fragment no longer uses.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    @Override
    public void getCalendarData(String month, int orderId) {
        // Note the argument order (month, orderId), the reverse of getWeekViewList's (orderId,
        // date). On success the whole bean goes to the view.
        mModel.getCalendarData(month, orderId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // doOnSubscribe sits below subscribeOn, so it runs on the thread that calls
                    // this method, not on the IO thread. That keeps showLoading on the caller's
                    // thread.
                    if (mRootView != null) {
                        mRootView.showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs after completion, after an error, or when the lifecycle
                    // binding disposes the stream, so the dialog is hidden in every case. The view
                    // may already be gone by then, hence the check.
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ScheduleCalendarDataBean>(mErrorHandler) {
                    @Override
                    public void onNext(ScheduleCalendarDataBean response) {
                        // Only onNext is overridden: the RxErrorHandler deals with transport
                        // errors, while a reply that arrives but reports failure is shown here
                        // with its own message.
                        if (response.isSuccess()) {
                            mRootView.showCalendarData(response);
                        } else {
                            mRootView.showErrorMsg(response.getErrmsg());
                        }
                    }
                });
    }

    @Override
    public void getWeekViewList(int orderId, String date) {
        // Loads the list for one date of an order; the result reaches the view through
        // showScheduleList.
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
                    public void onNext(ScheduleDayBean response) {
                        // Same reply handling as getCalendarData: success passes the whole bean
                        // on, failure shows its errmsg.
                        if (response.isSuccess()) {
                            mRootView.showScheduleList(response);
                        } else {
                            mRootView.showErrorMsg(response.getErrmsg());
                        }
                    }
                });
    }

    @Override
    public void deleteOneTemporaryTask(String temporaryListId, String date) {
        // Both delete methods end in the same deleteTemporaryTaskSuccess callback, so the view
        // reacts the same way whichever delete succeeded.
        mModel.deleteOneTemporaryTask(temporaryListId, date)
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
                            mRootView.deleteTemporaryTaskSuccess();
                        } else {
                            mRootView.showErrorMsg(response.getErrmsg());
                        }
                    }
                });
    }

    @Override
    public void deleteAllTemporaryTask(String temporaryListId) {
        // Takes only the list id, unlike deleteOneTemporaryTask, which also sends a date.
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
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            mRootView.deleteTemporaryTaskSuccess();
                        } else {
                            mRootView.showErrorMsg(response.getErrmsg());
                        }
                    }
                });
    }

    /**
     * As on the week page, the server's message is shown as the confirmation text.
     */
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
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            // The message is shown before taskUrgeSuccess, so any view update that
                            // callback triggers follows the confirmation text.
                            mRootView.showErrorMsg(response.getErrmsg());
                            mRootView.taskUrgeSuccess();
                        } else {
                            mRootView.showErrorMsg(response.getErrmsg());
                        }
                    }
                });
    }
}
