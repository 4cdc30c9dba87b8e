/*
 * Fetches address city data and searches communities by name through the repository manager's
 * AddressService, returning each result as an Observable. These calls do not use the injected Gson
 * and Application, which are set to null in onDestroy.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.fennovel.portalapp.mvp.contract.SearchLocationContract;
import com.fennovel.portalapp.mvp.model.api.service.AddressService;
import com.fennovel.portalapp.mvp.model.entity.AddressCityBean;
import com.fennovel.portalapp.mvp.model.entity.SeachCommunityBean;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class SearchLocationModel extends BaseModel implements SearchLocationContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SearchLocationModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mGson = null;
        mApplication = null;
    }

    @Override
    public Observable<AddressCityBean> postJsonAddressCity() {
        // obtainRetrofitService is called on every request rather than the service being kept in a
        // field.
        return mRepositoryManager.obtainRetrofitService(AddressService.class).postJsonAddressCity();
    }

    @Override
    public Observable<SeachCommunityBean> postSeachCommunity(String token, String communityName) {
        // The token and community name are passed through unchanged, and no check is made on them
        // here.
        return mRepositoryManager.obtainRetrofitService(AddressService.class).postSeachCommunity(token,communityName);
    }
}
