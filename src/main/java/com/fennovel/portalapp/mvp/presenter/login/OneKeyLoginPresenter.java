/*
 * Presenter for the one-key login screen: it exchanges a token for a login result and, like the
 * plain login screen, checks the session state and fetches a page target. Every request runs on
 * the io scheduler, delivers on the main thread, is bound to the view lifecycle and shows loading
 * while pending, with a null check on the view around the loading calls. A successful login goes
 * to loginSuccess after an optional registration event; a failure shows the returned message or a
 * fixed fallback text. imActiveSession reports a result on both data and error, while postToPage
 * retries and forwards only successful responses.
 */
package com.fennovel.portalapp.mvp.presenter.login;

import android.app.Application;
import android.text.TextUtils;

import com.baidu.mobads.action.BaiduAction;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.fennovel.portalapp.app.base.BaseResponse;
import com.fennovel.portalapp.mvp.contract.login.OneKeyLoginContract;
import com.fennovel.portalapp.mvp.model.entity.ToPageBean;
import com.fennovel.portalapp.mvp.model.entity.UserLoginInfoBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class OneKeyLoginPresenter extends BasePresenter<OneKeyLoginContract.Model, OneKeyLoginContract.View> implements OneKeyLoginContract.Presenter {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;
    @Inject
    RxErrorHandler rxErrorHandler;

    @Inject
    public OneKeyLoginPresenter(OneKeyLoginContract.Model model, OneKeyLoginContract.View rootView) {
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
    public void oneKeyLogin(String token) {
        mModel.oneKeyLogin(token)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mRootView!=null){
                        mRootView.showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView!=null){
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<UserLoginInfoBean>(mErrorHandler) {
                    @Override
                    public void onNext(UserLoginInfoBean response) {
                        if (response.isSuccess()){
                            // Registration is logged only when isRegister is non-empty and ends
                            // with 2. A value such as "1" logs nothing but still reaches
                            // loginSuccess.
                            if(!TextUtils.isEmpty(response.getIsRegister())&&response.getIsRegister().endsWith("2")){
                                //用户注册
                                BaiduAction.logAction("REGISTER");
                            }
                            mRootView.loginSuccess(response);
                        }else {
                            // An empty or null errmsg falls back to a fixed message, so a failed
                            // login always shows some text.
                            mRootView.showErrorMsg(TextUtils.isEmpty(response.getErrmsg())?"一键登录失败，请使用其他登录方式":response.getErrmsg());
                        }
                    }
                });
    }

    @Override
    public void imActiveSession() {
        mModel.imActiveSession()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mRootView!=null){
                        mRootView.showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView!=null){
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // The session check's content is ignored; any emitted item is treated as a
                        // result.
                        mRootView.imActiveSessionResult();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Both branches end in imActiveSessionResult, so the view is not left
                        // waiting when the check fails. super still passes the error to the
                        // RxErrorHandler first.
                        super.onError(t);
                        mRootView.imActiveSessionResult();
                    }
                });
    }

    @Override
    public void postToPage() {
        mModel.postToPage()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mRootView!=null){
                        mRootView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView!=null){
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ToPageBean>(mErrorHandler) {
                    @Override
                    public void onNext(ToPageBean baseResponse) {
                        if (baseResponse.isSuccess()){
                            mRootView.getToPageSuccess(baseResponse);
                        }else {
                            // Errcode 99990 produces neither a message nor a page callback.
                            if (baseResponse.getErrcode()!=99990){
                                mRootView.showErrorMsg(baseResponse.getErrmsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // After every retry fails, only the default handler runs and the view gets
                        // no callback.
                        super.onError(t);

                    }
                });
    }
}
