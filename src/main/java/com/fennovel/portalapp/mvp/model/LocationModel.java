/*
 * Exposes address lookups to the location presenter. Each method gets the AddressService Retrofit
 * interface from the repository manager and returns its Observable unsubscribed, so the request
 * only runs when the caller subscribes. Gson and Application are set into fields after
 * construction and cleared in onDestroy, and no method here reads them.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.fennovel.portalapp.mvp.contract.LocationContract;
import com.fennovel.portalapp.mvp.model.api.service.AddressService;
import com.fennovel.portalapp.mvp.model.entity.AddressCityBean;
import com.fennovel.portalapp.mvp.model.entity.SeachCommunityBean;
import com.fennovel.portalapp.mvp.model.entity.SeachCoordintBean;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class LocationModel extends BaseModel implements LocationContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LocationModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the injected references are set to null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<AddressCityBean> postJsonAddressCity() {
        // Takes no input and returns the city data stream directly.
        return mRepositoryManager.obtainRetrofitService(AddressService.class).postJsonAddressCity();
    }

    @Override
    public Observable<SeachCoordintBean> postSeachCoordinate(double longitude, double latitude) {

        // Coordinates are passed in the order received, longitude first; swapping them at a call
        // site, such as 120.1 and 30.2, would send a different point.
        return mRepositoryManager.obtainRetrofitService(AddressService.class).postSeachCoordinate(longitude, latitude);
    }

    @Override
    public Observable<SeachCommunityBean> postSeachCommunity(String code, String communityName) {

        // code and communityName reach the service unchanged, with no null or empty check here.
        return mRepositoryManager.obtainRetrofitService(AddressService.class).postSeachCommunity(code, communityName);
    }
}
