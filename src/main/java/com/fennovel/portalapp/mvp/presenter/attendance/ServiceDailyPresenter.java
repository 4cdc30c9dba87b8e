/*
 * Requests an attendance monthly report for a month and order number and passes it to the
 * activity's view. postAttendanceMonthlyReport runs the model's request on the io scheduler and
 * brackets it with showLoading and hideLoading. It handles the MonthlyReportBean on the main
 * thread: a successful bean goes to postAttendanceMonthlyReportSuccess, otherwise its error
 * message is shown. Each view call checks first that the view is not null.
 */
package com.fennovel.portalapp.mvp.presenter.attendance;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.fennovel.portalapp.mvp.contract.attendance.ServiceDailyContract;
import com.fennovel.portalapp.mvp.model.entity.MonthlyReportBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class ServiceDailyPresenter extends BasePresenter<ServiceDailyContract.Model, ServiceDailyContract.View> implements ServiceDailyContract.Presenter {
    /**
     * Given to the ErrorHandleSubscriber, which forwards stream failures to it.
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
    public ServiceDailyPresenter(ServiceDailyContract.Model model, ServiceDailyContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs first, then the injected references are released.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    @Override
    public void postAttendanceMonthlyReport(String month, String orderno) {
        mModel.postAttendanceMonthlyReport(month, orderno)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // Fires when the chain is subscribed, so the indicator is up before the io
                    // request returns.
                    if (mRootView != null) {
                        mRootView.showLoading();
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // This step is placed after observeOn, so hideLoading runs on the main thread
                    // once the request completes, fails or is disposed.
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<MonthlyReportBean>(mErrorHandler) {
                    @Override
                    public void onNext(MonthlyReportBean baseResponse) {
                        // A server-side failure arrives as a normal bean with isSuccess false and
                        // is shown as text; only stream errors reach onError.
                        if (baseResponse.isSuccess()) {
                            if (mRootView != null) {
                                mRootView.postAttendanceMonthlyReportSuccess(baseResponse);
                            }
                        } else {
                            if (mRootView != null) {
                                mRootView.showErrorMsg(baseResponse.getErrmsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Delegating to the base class hands the throwable to the RxErrorHandler.
                        super.onError(t);
                    }
                });
    }
}
