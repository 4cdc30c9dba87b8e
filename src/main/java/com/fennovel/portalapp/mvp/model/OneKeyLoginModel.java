/*
 * Activity-scoped data layer for a one-key login screen. Each method asks the repository manager
 * for a Retrofit service interface and returns that interface's Observable unchanged, so the
 * request only runs when the caller subscribes. Gson and Application are injected into fields
 * after construction and cleared in onDestroy, so they must not be used once the model is
 * destroyed.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.netease.nim.uikit.api.NimUIKit;
import com.fennovel.portalapp.app.base.BaseResponse;
import com.fennovel.portalapp.mvp.contract.login.OneKeyLoginContract;
import com.fennovel.portalapp.mvp.model.api.service.ImService;
import com.fennovel.portalapp.mvp.model.api.service.LoginService;
import com.fennovel.portalapp.mvp.model.api.service.MonthlyPackageService;
import com.fennovel.portalapp.mvp.model.entity.ToPageBean;
import com.fennovel.portalapp.mvp.model.entity.UserLoginInfoBean;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class OneKeyLoginModel extends BaseModel implements OneKeyLoginContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public OneKeyLoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<UserLoginInfoBean> oneKeyLogin(String token) {
        return mRepositoryManager.obtainRetrofitService(LoginService.class)
                .oneKeyLogin(token);
    }

    @Override
    public Observable<BaseResponse> imActiveSession() {
        // The account is read from NimUIKit at call time, so the request carries whichever account
        // the IM kit holds when this method runs.
        return mRepositoryManager.obtainRetrofitService(ImService.class)
                .activeSession(NimUIKit.getAccount());
    }

    @Override
    public Observable<ToPageBean> postToPage() {
        return mRepositoryManager.obtainRetrofitService(MonthlyPackageService.class)
                .postToPage();
    }
}
