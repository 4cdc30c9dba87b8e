/*
 * Drives the phone-code login screen: it asks the model to send a one-time code to a phone, then
 * submits the phone, code and key to log the user in or register them. Each call builds an RxJava
 * chain that runs the request on the io scheduler, shows loading on subscribe, delivers results on
 * the main thread, hides loading however the stream ends, and is bound to the view's lifecycle.
 * Network errors go to the injected RxErrorHandler. When a response's isSuccess is false, its
 * errmsg is shown on the view.
 */
package com.fennovel.portalapp.mvp.presenter.login;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.mobads.action.BaiduAction;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.fennovel.portalapp.app.base.BaseResponse;
import com.fennovel.portalapp.mvp.contract.login.DynamicCodeContract;
import com.fennovel.portalapp.mvp.model.entity.UserLoginInfoBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class DynamicCodePresenter extends BasePresenter<DynamicCodeContract.Model, DynamicCodeContract.View> implements DynamicCodeContract.Presenter {

    /**
     * Handed to every ErrorHandleSubscriber below, so it must be injected before either request
     * starts. onDestroy clears it.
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
    public DynamicCodePresenter(DynamicCodeContract.Model model, DynamicCodeContract.View rootView) {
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
     * 发送验证码
     *
     * @param phone
     */
    @Override
    public void sendDynamicCode(String phone) {
        // Only failure is reported. A successful send leads to no view call here.
        mModel.sendDynamicCode(phone)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // showLoading runs on the thread that calls sendDynamicCode, because no
                    // subscribeOn sits below doOnSubscribe.
                    mRootView.showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                    Log.e(TAG, "验证码: 111");
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (!baseResponse.isSuccess()) {
                            mRootView.showErrorMsg(baseResponse.getErrmsg());
                        }
                    }
                });
    }

    /**
     * 用户登录 注册
     * @param phone
     * @param dynamicCode
     */
    @Override
    public void addUserLogin(String phone, String dynamicCode, String phoneKey) {
        mModel.addUserLogin(phone, dynamicCode, phoneKey)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<UserLoginInfoBean>(mErrorHandler) {
                    @Override
                    public void onNext(UserLoginInfoBean baseResponse) {
                        if (baseResponse.isSuccess()) {
                            // A registration is counted only when isRegister is non-empty and ends
                            // in 2, for example "2" or "12". Null or "" are caught by isEmpty
                            // before endsWith is reached. Every successful response still reaches
                            // addUserLoginSuccess.
                            if(!TextUtils.isEmpty(baseResponse.getIsRegister())&&baseResponse.getIsRegister().endsWith("2")){
                                //用户注册
                                BaiduAction.logAction("REGISTER");
                            }
                            mRootView.addUserLoginSuccess(baseResponse);
                        } else {
                            mRootView.showErrorMsg(baseResponse.getErrmsg());
                        }
                    }
                });
    }
}
