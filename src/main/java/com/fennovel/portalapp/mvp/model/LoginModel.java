/*
 * Gives the login presenter two requests, each returned as an unsubscribed Observable from a
 * Retrofit service obtained through the repository manager. One reports the current
 * instant-messaging account to ImService, and the other fetches a ToPageBean from
 * MonthlyPackageService. Gson and Application are field-injected and cleared in onDestroy.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.netease.nim.uikit.api.NimUIKit;
import com.fennovel.portalapp.app.base.BaseResponse;
import com.fennovel.portalapp.mvp.contract.login.LoginContract;
import com.fennovel.portalapp.mvp.model.api.service.ImService;
import com.fennovel.portalapp.mvp.model.api.service.MonthlyPackageService;
import com.fennovel.portalapp.mvp.model.entity.ToPageBean;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class LoginModel extends BaseModel implements LoginContract.Model {
  @Inject Gson mGson;
  @Inject Application mApplication;

  @Inject
  public LoginModel(IRepositoryManager repositoryManager) {
    super(repositoryManager);
  }

  @Override
  public void onDestroy() {
    // The base teardown runs before the injected fields are set to null.
    super.onDestroy();
    this.mGson = null;
    this.mApplication = null;
  }

    @Override
    public Observable<BaseResponse> imActiveSession() {
        // NimUIKit.getAccount() is read when this method is called, not when the Observable is
        // subscribed, so the account sent is the one current at call time.
        return mRepositoryManager.obtainRetrofitService(ImService.class).activeSession(NimUIKit.getAccount());
    }

    @Override
    public Observable<ToPageBean> postToPage() {
      return mRepositoryManager.obtainRetrofitService(MonthlyPackageService.class).postToPage();
    }
}
