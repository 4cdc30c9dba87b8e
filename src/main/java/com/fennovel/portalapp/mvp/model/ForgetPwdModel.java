/*
 * Model behind the ForgetPwd contract: it passes a phone number to LoginService.sendCode and hands
 * the resulting Observable of BaseResponse back to the presenter without changing it. Gson and
 * Application are field-injected after construction and cleared in onDestroy.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.fennovel.portalapp.app.base.BaseResponse;
import com.fennovel.portalapp.mvp.contract.login.ForgetPwdContract;
import com.fennovel.portalapp.mvp.model.api.service.LoginService;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ForgetPwdModel extends BaseModel  implements ForgetPwdContract.Model {
    /**
     * Set by field injection after the constructor returns, so it is null inside the constructor
     * and again after onDestroy.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ForgetPwdModel(IRepositoryManager repositoryManager) {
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
        // The phone value is not checked for null or format here, and obtainRetrofitService is
        // called again on every request.
        return mRepositoryManager.obtainRetrofitService(LoginService.class).sendCode(phone);
    }
}
