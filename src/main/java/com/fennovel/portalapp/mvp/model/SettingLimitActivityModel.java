/*
 * Loads a page of customer limit entries and updates one entry's status through the repository
 * manager's LimitSettingService, returning each reply as an Observable. Gson and Application
 * arrive by field injection. onDestroy sets them to null after BaseModel's own cleanup.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.fennovel.portalapp.app.base.BaseResponse;
import com.fennovel.portalapp.mvp.contract.SettingLimitActivityContract;
import com.fennovel.portalapp.mvp.model.api.service.LimitSettingService;
import com.fennovel.portalapp.mvp.model.entity.CustomerLimitListBean;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class SettingLimitActivityModel extends BaseModel implements SettingLimitActivityContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SettingLimitActivityModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mGson = null;
        mApplication = null;
    }

    @Override
    public Observable<CustomerLimitListBean> getCustomerLimitList(String pageNum) {
        // pageNum travels as a String and is passed through as is, with no parsing or range check
        // here.
        return mRepositoryManager.obtainRetrofitService(LimitSettingService.class).getCustomerLimitList(pageNum);
    }

    @Override
    public Observable<BaseResponse> getCustomerLimitUpdateLimit(String id, String status) {
        // The id and status go to the service unchanged.
        return mRepositoryManager.obtainRetrofitService(LimitSettingService.class).getCustomerLimitUpdateLimit(id, status);
    }
}
