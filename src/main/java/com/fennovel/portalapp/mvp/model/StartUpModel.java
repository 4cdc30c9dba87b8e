/*
 * Fetches two start-up values, an access time and configuration info, through the repository
 * manager's StartUpService and returns each as an Observable. These calls do not use the injected
 * Gson and Application. onDestroy sets them to null once BaseModel's cleanup has run.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.fennovel.portalapp.mvp.contract.StartUpContract;
import com.fennovel.portalapp.mvp.model.api.service.StartUpService;
import com.fennovel.portalapp.mvp.model.entity.AccessTimeBean;
import com.fennovel.portalapp.mvp.model.entity.ConfigInfoBean;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class StartUpModel extends BaseModel implements StartUpContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public StartUpModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mGson = null;
        mApplication = null;
    }

    @Override
    public Observable<AccessTimeBean> getAccessTime() {
        // Neither request takes an argument, and obtainRetrofitService is called on each request
        // rather than the service being kept in a field.
        return mRepositoryManager.obtainRetrofitService(StartUpService.class).getAccessTime();
    }

    @Override
    public Observable<ConfigInfoBean> getConfigInfo() {
        return mRepositoryManager.obtainRetrofitService(StartUpService.class).getConfigInfo();
    }
}
