/*
 * Presenter for the password login screen. checkRegister asks the model whether the phone is
 * registered. A success response means the account does not exist and the view is told so;
 * otherwise it goes on to userPwdLogin with the same phone and password. userPwdLogin hashes the
 * password with formatPassword before sending it, then reports the login result or the returned
 * message to the view.
 */
package com.fennovel.portalapp.mvp.presenter.login;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.fennovel.portalapp.app.base.BaseResponse;
import com.fennovel.portalapp.app.utils.MD5;
import com.fennovel.portalapp.mvp.contract.login.PwdLoginContract;
import com.fennovel.portalapp.mvp.model.entity.UserLoginInfoBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class PwdLoginPresenter extends BasePresenter<PwdLoginContract.Model, PwdLoginContract.View> implements PwdLoginContract.Presenter {

    /**
     * Prefix placed before the raw password ahead of the first hash. Changing it changes every
     * hash that userPwdLogin sends.
     */
    public static String formatString = "YOUR_PASSWORD_SALT";

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;


    @Inject
    public PwdLoginPresenter(PwdLoginContract.Model model, PwdLoginContract.View rootView) {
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
    public void userPwdLogin(String phone, String pwd) {
        // The raw password never reaches the model; only the formatPassword result does. No
        // loading is shown in this chain, yet both branches hide it.
        mModel.userPwdLogin(phone, formatPassword(pwd))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<UserLoginInfoBean>(mErrorHandler) {
                    @Override
                    public void onNext(UserLoginInfoBean baseResponse) {
                        if (baseResponse.isSuccess()) {
                            mRootView.hideLoading();
                            mRootView.loginSuccess(baseResponse);

                        } else {
                            mRootView.hideLoading();
                            mRootView.showErrorMsg(baseResponse.getErrmsg());
                        }
                    }
                });
    }

    @Override
    public void checkRegister(String phone, String pwd) {
        mModel.checkRegister(phone)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // isSuccess here means the phone has no account, so no login is attempted.
                        if (response.isSuccess()) {
                            mRootView.hideLoading();
                            mRootView.notExistThisAccount();

                        } else {
                            // The login is chained from inside onNext, so it starts only after the
                            // check returns an unsuccessful response. A network error in the check
                            // stops at the error handler, and no login is tried.
                            userPwdLogin(phone, pwd);
                        }
                    }
                });
    }


    /**
     * Double hash: MD5 of prefix plus password, then MD5 of that result. If the first call throws,
     * the input comes back unchanged; if the second throws, the single hash comes back. A null
     * password becomes the text "null" after the prefix, per Java string concatenation.
     */
    public static String formatPassword(String password) {
        try {
            password = MD5.getStringMD5String(formatString + password);
            password = MD5.getStringMD5String(password);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return password;
    }
}
