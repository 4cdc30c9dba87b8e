/*
 * Handles phone login for an activity-scoped screen. It has two requests on LoginService: one
 * sends a dynamic code to a phone number, and one logs in with phone, code and pwd. The service is
 * fetched from the repository manager for each call. The injected Gson and Application are set
 * after construction and cleared in onDestroy.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.fennovel.portalapp.mvp.contract.login.DynamicCodeContract;
import com.fennovel.portalapp.mvp.model.api.service.LoginService;
import com.fennovel.portalapp.mvp.model.entity.DynamicCodeBean;
import com.fennovel.portalapp.mvp.model.entity.UserLoginInfoBean;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class DynamicCodeModel extends BaseModel implements DynamicCodeContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public DynamicCodeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * After the parent teardown, both injected references are set to null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<DynamicCodeBean> sendDynamicCode(String phone) {
        // 发送动态码
        return mRepositoryManager.obtainRetrofitService(LoginService.class).sendDynamicCode(phone);
    }

    /**
     * Adds the fixed string "login" as the fourth argument to userLogin and forwards the other
     * three arguments unchanged.
     */
    @Override
    public Observable<UserLoginInfoBean> addUserLogin(String phone, String code, String pwd) {
        return mRepositoryManager.obtainRetrofitService(LoginService.class).userLogin(phone, code, pwd, "login");
    }
}
