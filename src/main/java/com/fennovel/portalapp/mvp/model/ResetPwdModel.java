/*
 * Sends a password reset request through the repository manager's LoginService and returns the
 * response stream. The Gson and Application fields are filled after construction and cleared again
 * in onDestroy.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.fennovel.portalapp.app.base.BaseResponse;
import com.fennovel.portalapp.mvp.contract.login.ResetPwdContract;
import com.fennovel.portalapp.mvp.model.api.service.LoginService;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class ResetPwdModel extends BaseModel implements ResetPwdContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ResetPwdModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping these references ends the model's hold on the Application and Gson, so nothing
        // here may read them after onDestroy.
        mGson = null;
        mApplication = null;
    }

    /**
     * 重置密码model
     *
     * @param wx_access_sign 请求签名
     * @param requestBody    请求参数体
     */
    @Override
    public Observable<BaseResponse> resetPwd(String wx_access_sign, RequestBody requestBody) {
        // This stays null if obtaining the service or building the call throws. The exception is
        // only printed, so callers get null rather than an Observable.
        Observable<BaseResponse> baseResponseObservable = null;
        try {
            baseResponseObservable = mRepositoryManager.obtainRetrofitService(LoginService.class).userResetPasswordNew(wx_access_sign, requestBody);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseResponseObservable;
    }

}
