/*
 * Loads data for a fragment-scoped new-member screen. There are three requests: classification by
 * id, the header, and an advertisement block. The classification and header calls go through
 * BrandNewService, and the advertisement call goes through MonthlyPackageService. Each method
 * fetches its service from the repository manager on demand and returns that service's Observable
 * unchanged. The injected Gson and Application are cleared in onDestroy.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.fennovel.portalapp.mvp.contract.BrandNewFragmentContract;
import com.fennovel.portalapp.mvp.model.api.service.BrandNewService;
import com.fennovel.portalapp.mvp.model.api.service.MonthlyPackageService;
import com.fennovel.portalapp.mvp.model.entity.BaseAdBean;
import com.fennovel.portalapp.mvp.model.entity.NewMemberClassificationBean;
import com.fennovel.portalapp.mvp.model.entity.NewMemberHeadBean;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class BrandNewFragmentModel extends BaseModel implements BrandNewFragmentContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public BrandNewFragmentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The base teardown comes first; after that the model no longer holds the Application or Gson.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The id is forwarded as given; no range or existence check happens here.
     */
    @Override
    public Observable<NewMemberClassificationBean> postNewMemberClassification(int id) {
        return mRepositoryManager.obtainRetrofitService(BrandNewService.class).postNewMemberClassification(id);
    }

    /**
     * Takes no parameters, so it returns whatever the service's header endpoint gives.
     */
    @Override
    public Observable<NewMemberHeadBean> postNewMemberHead() {

        return mRepositoryManager.obtainRetrofitService(BrandNewService.class).postNewMemberHead();
    }

    /**
     * This request uses a different service from the other two, calling postCustomerBaseAd with
     * extendArea unchanged.
     */
    @Override
    public Observable<BaseAdBean> postBaseAd(int extendArea) {
        return mRepositoryManager.obtainRetrofitService(MonthlyPackageService.class).postCustomerBaseAd(extendArea);
    }
}
