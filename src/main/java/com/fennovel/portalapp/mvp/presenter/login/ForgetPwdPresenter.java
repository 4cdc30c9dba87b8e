/*
 * Asks the model to send a reset code to the given phone and handles the reply on the main thread.
 * Success tells the view to open code entry, a failed reply shows the server's message, and
 * transport errors go to the shared RxErrorHandler. The request runs on the IO scheduler and is
 * bound to the view's lifecycle, so it is dropped if the page is destroyed first.
 */
package com.fennovel.portalapp.mvp.presenter.login;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.fennovel.portalapp.app.base.BaseResponse;
import com.fennovel.portalapp.mvp.contract.login.ForgetPwdContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * First step of the password reset: sends a code to the phone, then lets the view open code entry.
 */
@ActivityScope
public class ForgetPwdPresenter extends BasePresenter<ForgetPwdContract.Model, ForgetPwdContract.View> implements ForgetPwdContract.Presenter {

    /**
     * Handed to the ErrorHandleSubscriber in sendCode; it is set by field injection after the
     * constructor.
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
    public ForgetPwdPresenter(ForgetPwdContract.Model model, ForgetPwdContract.View rootView) {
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
     * The view opens the loading dialog before calling this; it is closed here when the request
     * ends.
     */
    @Override
    public void sendCode(String phone) {
        // doFinally also runs when the lifecycle binding disposes the stream, so the dialog the
        // view opened is closed even if no reply arrives. The null check covers a view that has
        // already been released.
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
                        if (response.isSuccess()) {
                            mRootView.goToVerificCode();
                        } else {
                            mRootView.showErrorMsg(response.getErrmsg());
                        }
                    }
                });
    }
}
