/*
 * Drives the code-entry step of the code login through two requests: resending the dynamic code,
 * and logging in with phone and code. Both run on the IO scheduler, deliver on the main thread,
 * are bound to the fragment's lifecycle, and hide the loading dialog when they end; showing it is
 * left to the view. A successful login is passed whole to the view, after a REGISTER action is
 * first reported to BaiduAction when isRegister ends with "2". A rejected login flags the code
 * boxes and, if the reply carries a message, shows it too.
 */
package com.fennovel.portalapp.mvp.presenter.login;

import android.app.Application;
import android.text.TextUtils;

import com.baidu.mobads.action.BaiduAction;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.fennovel.portalapp.mvp.contract.login.VerificLoginCodeContract;
import com.fennovel.portalapp.mvp.model.entity.DynamicCodeBean;
import com.fennovel.portalapp.mvp.model.entity.UserLoginInfoBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Code-entry page of the code login: resends the dynamic code and logs in with phone and code.
 */
@FragmentScope
public class VerificLoginCodePresenter extends BasePresenter<VerificLoginCodeContract.Model, VerificLoginCodeContract.View> implements VerificLoginCodeContract.Presenter {

    /**
     * Shared by both ErrorHandleSubscribers below; it is set by field injection after the
     * constructor runs.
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
    public VerificLoginCodePresenter(VerificLoginCodeContract.Model model, VerificLoginCodeContract.View rootView) {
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

    @Override
    public void sendDynamicCode(String phone) {
        // Same pipeline shape as the login below, but success goes to showCode instead of
        // verificSuccess.
        mModel.sendDynamicCode(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DynamicCodeBean>(mErrorHandler) {
                    @Override
                    public void onNext(DynamicCodeBean response) {
                        if (response.isSuccess()) {
                            mRootView.showCode(response);
                        } else {
                            mRootView.showErrorMsg(response.getErrmsg());
                        }
                    }
                });
    }

    /**
     * Called by the fragment as (phone, code), which is also the model's order; the contract's
     * parameter names say otherwise.
     */
    @Override
    public void userDynamicCodeLogin(String phone, String code) {
        mModel.userDynamicCodeLogin(phone, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally also runs when the lifecycle binding disposes the stream, so the
                    // dialog is hidden even if the page leaves mid-request.
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<UserLoginInfoBean>(mErrorHandler) {
                    @Override
                    public void onNext(UserLoginInfoBean response) {
                        if (response.isSuccess()) {
                            // isEmpty guards endsWith against a null flag. Traced: "2" and "12"
                            // log the action, "1" does not, and null or "" skip the check.
                            // verificSuccess follows in every success case.
                            if (!TextUtils.isEmpty(response.getIsRegister()) && response.getIsRegister().endsWith("2")) {
                                //用户注册
                                BaiduAction.logAction("REGISTER");
                            }
                            mRootView.verificSuccess(response);
                        } else {
                            // A rejected code shows the error line under the code boxes.
                            mRootView.showVerificError();
                            // showVerificError runs even when errmsg is null or empty, so a
                            // rejected code always marks the boxes. The message itself is shown
                            // only when there is one.
                            if (!TextUtils.isEmpty(response.getErrmsg())) {
                                mRootView.showErrorMsg(response.getErrmsg());
                            }
                        }
                    }
                });
    }
}
