/*
 * Backs the send-code screen with two LoginService calls taken from the repository manager: one
 * sends a code to a phone number, and one checks a phone and code pair. Both yield a BaseResponse
 * Observable returned unsubscribed. onDestroy clears the injected Gson and Application after the
 * base teardown.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.fennovel.portalapp.app.base.BaseResponse;
import com.fennovel.portalapp.mvp.contract.login.VerificSendCodeContract;
import com.fennovel.portalapp.mvp.model.api.service.LoginService;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class VerificSendCodeModel extends BaseModel implements VerificSendCodeContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public VerificSendCodeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse> sendCode(String phone) {
        return mRepositoryManager.obtainRetrofitService(LoginService.class).sendCode(phone);
    }

    @Override
    public Observable<BaseResponse> userCheckCode(String phone,String code) {
        // Phone and code are forwarded unchanged and in this order; any match check happens in the
        // service call, not here.
        return mRepositoryManager.obtainRetrofitService(LoginService.class).userCheckCode(phone, code);
    }
}
