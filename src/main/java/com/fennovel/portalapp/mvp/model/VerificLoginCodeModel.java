/*
 * Handles the code-login flow through a LoginService taken from the repository manager.
 * sendDynamicCode requests a code for a phone number, and userDynamicCodeLogin then submits the
 * phone and the code to the login endpoint. Both return the Observable as it is for the caller to
 * subscribe to. onDestroy clears the injected Gson and Application after the base teardown.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.fennovel.portalapp.mvp.contract.login.VerificLoginCodeContract;
import com.fennovel.portalapp.mvp.model.api.service.LoginService;
import com.fennovel.portalapp.mvp.model.entity.DynamicCodeBean;
import com.fennovel.portalapp.mvp.model.entity.UserLoginInfoBean;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class VerificLoginCodeModel extends BaseModel implements VerificLoginCodeContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public VerificLoginCodeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<DynamicCodeBean> sendDynamicCode(String phone) {
        return mRepositoryManager.obtainRetrofitService(LoginService.class).sendDynamicCode(phone);
    }

    @Override
    public Observable<UserLoginInfoBean> userDynamicCodeLogin(String phone, String verificationCode) {
        // The third argument is always null and the fourth is the fixed string "login", so this
        // reuses the general userLogin call for code login; what those values mean is up to
        // LoginService.
        return mRepositoryManager.obtainRetrofitService(LoginService.class).userLogin(phone, verificationCode, null, "login");
    }
}
