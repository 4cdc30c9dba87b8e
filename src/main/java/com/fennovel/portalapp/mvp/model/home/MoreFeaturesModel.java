/*
 * Gives the activity-scoped more-features screen two server calls, both on MonthlyPackageService
 * and both returning a KingBean Observable: one posts an index string, the other queries with no
 * arguments. The injected Gson and Application are set to null in onDestroy after the base
 * teardown.
 */
package com.fennovel.portalapp.mvp.model.home;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.fennovel.portalapp.mvp.contract.home.MoreFeaturesContract;
import com.fennovel.portalapp.mvp.model.api.service.MonthlyPackageService;
import com.fennovel.portalapp.mvp.model.entity.KingBean;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class MoreFeaturesModel extends BaseModel implements MoreFeaturesContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MoreFeaturesModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The service is looked up on every call and the Observable is returned unsubscribed, so the
     * request is sent only when the caller subscribes.
     */
    @Override
    public Observable<KingBean> postUpdateKing(String index) {
        return mRepositoryManager.obtainRetrofitService(MonthlyPackageService.class).postUpdateKing(index);
    }

    @Override
    public Observable<KingBean> getQueryKing() {
        return mRepositoryManager.obtainRetrofitService(MonthlyPackageService.class).getQueryKing();
    }
}
