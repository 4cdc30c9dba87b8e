/*
 * Supplies the label-selection presenter with two network calls. Each method gets the Retrofit
 * MonthlyPackageService interface from the inherited repository manager and returns that service's
 * Observable without subscribing, so no request runs until the caller subscribes. Gson and
 * Application are set into fields after the constructor runs and are cleared in onDestroy.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.fennovel.portalapp.app.base.BaseResponse;
import com.fennovel.portalapp.mvp.contract.LabelSelectionActivityContract;
import com.fennovel.portalapp.mvp.model.api.service.MonthlyPackageService;
import com.fennovel.portalapp.mvp.model.entity.LabelSelectionBean;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class LabelSelectionActivityModel extends BaseModel implements LabelSelectionActivityContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LabelSelectionActivityModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the injected references are dropped; any later use of
        // mGson or mApplication on this instance sees null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<LabelSelectionBean> postGeneratingOpportunities() {
        // A fresh call to obtainRetrofitService is made on each invocation rather than holding the
        // service in a field.
        Observable<LabelSelectionBean> observable = mRepositoryManager.obtainRetrofitService(MonthlyPackageService.class).postGeneratingOpportunities();
        return observable;
    }

    @Override
    public Observable<BaseResponse> postChooseOpportunities(String label, String plan, Boolean noSort) {
        // label, plan and noSort are forwarded unchanged, including a null noSort, because nothing
        // here validates them.
        Observable<BaseResponse> basedsad = mRepositoryManager.obtainRetrofitService(MonthlyPackageService.class).postChooseOpportunities(label, plan, noSort);

        return basedsad;
    }
}
