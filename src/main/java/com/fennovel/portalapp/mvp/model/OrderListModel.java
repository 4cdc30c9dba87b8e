/*
 * Activity-scoped model that fetches one page of orders from either of two back-end services, both
 * of which return OrderListBean. It only forwards calls to Retrofit interfaces obtained from the
 * repository manager. The Gson and Application fields come from field injection and are cleared in
 * onDestroy.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.fennovel.portalapp.mvp.contract.OrderListContract;
import com.fennovel.portalapp.mvp.model.api.service.StoredCardService;
import com.fennovel.portalapp.mvp.model.api.service.YearCardService;
import com.fennovel.portalapp.mvp.model.entity.OrderListBean;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class OrderListModel extends BaseModel implements OrderListContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public OrderListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<OrderListBean> getOrderList(int pageno, int type) {
        // The service takes type before pageno, the reverse of this method's parameters. Keep that
        // order if either signature changes.
        return mRepositoryManager.obtainRetrofitService(YearCardService.class)
                .getOrderList(type, pageno);
    }

    @Override
    public Observable<OrderListBean> getOrderListRecharge(int pageno, int type) {
        return mRepositoryManager.obtainRetrofitService(StoredCardService.class)
                .getOrderList(type, pageno);
    }
}
