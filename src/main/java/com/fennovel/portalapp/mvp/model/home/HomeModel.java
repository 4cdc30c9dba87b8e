/*
 * Gives the home screen's presenter two Observables, one from MonthlyPackageService and one from
 * MsgService, each obtained through the repository manager given to the constructor. Arguments go
 * through unchanged, and no mapping or scheduling happens here. Gson and Application are injected
 * after construction and cleared in onDestroy.
 */
package com.fennovel.portalapp.mvp.model.home;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.fennovel.portalapp.mvp.contract.home.HomeContract;
import com.fennovel.portalapp.mvp.model.api.service.MonthlyPackageService;
import com.fennovel.portalapp.mvp.model.api.service.MsgService;
import com.fennovel.portalapp.mvp.model.entity.QRCodeBean;
import com.fennovel.portalapp.mvp.model.entity.ToPageBean;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class HomeModel extends BaseModel implements HomeContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public HomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Runs the base teardown, then clears both injected references; later access sees null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<ToPageBean> postToPage() {
        return mRepositoryManager.obtainRetrofitService(MonthlyPackageService.class).postToPage();
    }

    /**
     * The boxed Long orderNo is handed to getCustomerQrcode as is; nothing here checks it for
     * null.
     */
    @Override
    public Observable<QRCodeBean> loadQRCodeOrder(Long orderNo) {
        return mRepositoryManager.obtainRetrofitService(MsgService.class).getCustomerQrcode(orderNo);
    }
}
