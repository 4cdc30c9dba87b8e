package com.fennovel.portalapp.mvp.presenter.login;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.fennovel.portalapp.app.base.BaseResponse;
import com.fennovel.portalapp.app.utils.SpUtils;
import com.fennovel.portalapp.mvp.contract.login.ResetPwdContract;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Last step of the password reset: sends phone, new password and the checked code as one JSON body.
 */
@ActivityScope
public class ResetPwdPresenter extends BasePresenter<ResetPwdContract.Model, ResetPwdContract.View> implements ResetPwdContract.Presenter {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public ResetPwdPresenter(ResetPwdContract.Model model, ResetPwdContract.View rootView) {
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
     * The password is salted and hashed the way the password login sends it, so the new password
     * logs in. The request carries the access sign saved at start-up. The view opens the loading
     * dialog before calling this; it is closed here.
     */
    @Override
    public void resetPwd(String phone, String password, String code) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("password", PwdLoginPresenter.formatPassword(password));
        params.put("code", code);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
        String sign = (String) SpUtils.get(mApplication, "wx_access_sign", "");

        // The model hands back null when it could not build the call.
        Observable<BaseResponse> observable = mModel.resetPwd(sign, body);
        if (observable == null) {
            mRootView.hideLoading();
            mRootView.showErrorMsg("修改密码失败");
            return;
        }
        observable.subscribeOn(Schedulers.io())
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
                            mRootView.resetPwdSuccess();
                        } else {
                            mRootView.showErrorMsg(response.getErrmsg());
                        }
                    }
                });
    }
}
