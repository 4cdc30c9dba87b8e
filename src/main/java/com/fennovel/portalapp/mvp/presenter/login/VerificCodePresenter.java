/*
 * Sends the dynamic login code for a phone number through the model and forwards the reply to the
 * view on the main thread. A successful reply is passed whole to changeVerificationLoginCodeView,
 * and a failed reply shows the server's errmsg. A transport error is left to the shared
 * RxErrorHandler. The call runs on the IO scheduler and is bound to the fragment's lifecycle. This
 * presenter only hides the loading dialog; it never shows it.
 */
package com.fennovel.portalapp.mvp.presenter.login;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.fennovel.portalapp.mvp.contract.login.VerificCodeContract;
import com.fennovel.portalapp.mvp.model.entity.DynamicCodeBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Phone-entry page of the code login. It asks the server to send a dynamic code and, once sent,
 * lets the view move on to code entry.
 */
@FragmentScope
public class VerificCodePresenter extends BasePresenter<VerificCodeContract.Model, VerificCodeContract.View> implements VerificCodeContract.Presenter {

    /**
     * Given to the ErrorHandleSubscriber in sendDynamicCode; it is injected into the field after
     * construction.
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
    public VerificCodePresenter(VerificCodeContract.Model model, VerificCodeContract.View rootView) {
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
    public void sendDynamicCode(String phone) {
        mModel.sendDynamicCode(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally fires on completion, on error and on disposal, so the dialog
                    // closes in every outcome. The check covers a view that is already gone.
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DynamicCodeBean>(mErrorHandler) {
                    @Override
                    public void onNext(DynamicCodeBean response) {
                        if (response.isSuccess()) {
                            // The whole DynamicCodeBean is handed over, not just a success flag.
                            mRootView.changeVerificationLoginCodeView(response);
                        } else {
                            mRootView.showErrorMsg(response.getErrmsg());
                        }
                    }
                });
    }
}
