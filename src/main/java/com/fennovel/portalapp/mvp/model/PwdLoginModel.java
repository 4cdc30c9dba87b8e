/*
 * Fragment-scoped model for phone and password login: one call logs in, the other asks whether a
 * phone number is registered. Both fetch LoginService from the repository manager and return its
 * Observable untouched. Gson and Application are field-injected and cleared in onDestroy.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.fennovel.portalapp.app.base.BaseResponse;
import com.fennovel.portalapp.mvp.contract.login.PwdLoginContract;
import com.fennovel.portalapp.mvp.model.api.service.LoginService;
import com.fennovel.portalapp.mvp.model.entity.UserLoginInfoBean;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class PwdLoginModel extends BaseModel implements PwdLoginContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PwdLoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<UserLoginInfoBean> userPwdLogin(String phone, String pwd) {
        // The shared login endpoint takes a second argument that password login leaves null, plus
        // a fixed action string.
        return mRepositoryManager.obtainRetrofitService(LoginService.class)
                .userLogin(phone, null, pwd, "login");
    }

    @Override
    public Observable<BaseResponse> checkRegister(String phone) {
        return mRepositoryManager.obtainRetrofitService(LoginService.class)
                .userCheckRegister(phone);
    }
}
