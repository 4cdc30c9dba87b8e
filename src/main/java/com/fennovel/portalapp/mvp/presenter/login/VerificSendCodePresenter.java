/*
 * Handles the code step of the password reset with two requests: resending the code to a phone,
 * and checking a phone and code pair. Each runs on the IO scheduler, delivers on the main thread,
 * is tied to the view's lifecycle, and hides the loading dialog when it ends. A check that passes
 * lets the view go on to the next page. Any reply reporting failure shows the server's errmsg, and
 * transport errors go to the shared RxErrorHandler.
 */
package com.fennovel.portalapp.mvp.presenter.login;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.fennovel.portalapp.app.base.BaseResponse;
import com.fennovel.portalapp.mvp.contract.login.VerificSendCodeContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Code entry of the password reset: resends the code and checks the typed one against the server.
 */
@ActivityScope
public class VerificSendCodePresenter extends BasePresenter<VerificSendCodeContract.Model, VerificSendCodeContract.View> implements VerificSendCodeContract.Presenter {

    /**
     * Used by both ErrorHandleSubscribers; it is field-injected after construction and cleared in
     * onDestroy.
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
    public VerificSendCodePresenter(VerificSendCodeContract.Model model, VerificSendCodeContract.View rootView) {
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

    /**
     * Resends the code. A sent code needs no view change: the countdown is already running.
     */
    @Override
    public void sendCode(String phone) {
        mModel.sendCode(phone)
                .subscribeOn(Schedulers.io())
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
                        // Only a failed reply reaches the view; on success the dialog is still
                        // closed by doFinally.
                        if (!response.isSuccess()) {
                            mRootView.showErrorMsg(response.getErrmsg());
                        }
                    }
                });
    }

    @Override
    public void userCheckCode(String phone, String code) {
        // A rejected code leads only to showErrorMsg, so goToNextPage is called only after the
        // server accepts the pair.
        mModel.userCheckCode(phone, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally also runs on error and on disposal by the lifecycle binding, so
                    // the dialog never stays open; the view may be gone by then.
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            mRootView.goToNextPage();
                        } else {
                            mRootView.showErrorMsg(response.getErrmsg());
                        }
                    }
                });
    }
}
