/*
 * Requests a dynamic code for a phone number through a LoginService taken from the repository
 * manager, and returns the Observable as it is for the caller to subscribe to. The injected Gson
 * and Application are cleared in onDestroy after the base teardown.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.fennovel.portalapp.mvp.contract.login.VerificCodeContract;
import com.fennovel.portalapp.mvp.model.api.service.LoginService;
import com.fennovel.portalapp.mvp.model.entity.DynamicCodeBean;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class VerificCodeModel extends BaseModel implements VerificCodeContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public VerificCodeModel(IRepositoryManager repositoryManager) {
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
        // The phone string is passed through unchanged; no format or empty check is done here.
        return mRepositoryManager.obtainRetrofitService(LoginService.class).sendDynamicCode(phone);
    }
}
