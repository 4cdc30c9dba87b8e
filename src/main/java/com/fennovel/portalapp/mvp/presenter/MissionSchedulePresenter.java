/*
 * Serves the schedule host with two requests: the renewal tip for an order and saving one task
 * bean. Both use the same pipeline. The model's call runs on the io scheduler, loading is shown at
 * subscribe, results are observed on the main thread, loading is hidden in doFinally, and the
 * stream is bound to the view's lifecycle. Success goes to the view's own callback, a failed
 * response shows its errmsg, and transport errors go to the RxErrorHandler.
 */
package com.fennovel.portalapp.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.fennovel.portalapp.app.base.BaseResponse;
import com.fennovel.portalapp.mvp.contract.MissionScheduleContract;
import com.fennovel.portalapp.mvp.model.entity.MyMissionBean;
import com.fennovel.portalapp.mvp.model.entity.ShowRenewBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Schedule host screen: the renewal tip and saving a task from the add-task dialog.
 */
@ActivityScope
public class MissionSchedulePresenter extends BasePresenter<MissionScheduleContract.Model, MissionScheduleContract.View> implements MissionScheduleContract.Presenter {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public MissionSchedulePresenter(MissionScheduleContract.Model model, MissionScheduleContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The teardown runs in the base first, and then the injected references are released.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    @Override
    public void showRenew(int orderId) {
        // orderId goes to the model as given, with no range or zero check here.
        mModel.showRenew(orderId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mRootView != null) {
                        mRootView.showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // This also runs when the lifecycle binding disposes the stream, so loading is
                    // hidden after the screen closes; the null check covers a view that has been
                    // cleared.
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ShowRenewBean>(mErrorHandler) {
                    @Override
                    public void onNext(ShowRenewBean response) {
                        if (response.isSuccess()) {
                            // The whole ShowRenewBean is handed to the view, which decides what to
                            // show.
                            mRootView.showRenew(response);
                        } else {
                            mRootView.showErrorMsg(response.getErrmsg());
                        }
                    }
                });
    }

    @Override
    public void uploadData(MyMissionBean.RetBean.InfoBean missionBean) {
        // The task bean is handed to the model whole, and nothing here validates its fields.
        mModel.uploadData(missionBean)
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
                            // uploadDataSuccess takes no argument, so beyond isSuccess the
                            // response body is not passed on.
                            mRootView.uploadDataSuccess();
                        } else {
                            // A rejected save only shows its errmsg, and uploadDataSuccess is not
                            // called.
                            mRootView.showErrorMsg(response.getErrmsg());
                        }
                    }
                });
    }
}
