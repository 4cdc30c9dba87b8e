/*
 * Reads and changes one customer's limit settings through the repository manager's
 * LimitSettingService. getCustomerLimitDetail loads the detail for a customer model id. The two
 * getCustomerLimitUpdateLimit overloads send an update, one from a map of fields and one from an
 * id and a limit value. Each returns the service's Observable directly.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.fennovel.portalapp.app.base.BaseResponse;
import com.fennovel.portalapp.mvp.contract.SettingLimitDetailActivityContract;
import com.fennovel.portalapp.mvp.model.api.service.LimitSettingService;
import com.fennovel.portalapp.mvp.model.entity.CustomerDetailBean;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class SettingLimitDetailActivityModel extends BaseModel implements SettingLimitDetailActivityContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SettingLimitDetailActivityModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mGson = null;
        mApplication = null;
    }

    @Override
    public Observable<BaseResponse> getCustomerLimitUpdateLimit(Map<String, String> map) {
        // The map is handed over unchanged, and no key is checked or added here.
        return mRepositoryManager.obtainRetrofitService(LimitSettingService.class).getCustomerLimitUpdateLimit(map);
    }

    @Override
    public Observable<BaseResponse> getCustomerLimitUpdateLimit(String customerModelId, String customerLimit) {
        // This calls the service's two-String overload, the same method SettingLimitActivityModel
        // uses with an id and a status.
        return mRepositoryManager.obtainRetrofitService(LimitSettingService.class).getCustomerLimitUpdateLimit(customerModelId, customerLimit);
    }

    @Override
    public Observable<CustomerDetailBean> getCustomerLimitDetail(String customerModelId) {
        return mRepositoryManager.obtainRetrofitService(LimitSettingService.class).getCustomerLimitDetail(customerModelId);
    }
}
