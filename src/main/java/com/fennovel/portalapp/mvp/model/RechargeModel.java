/*
 * Activity-scoped model for a recharge flow backed by RechargeWithdrawalService. One call gets a
 * trade number for an amount, and the other requests a charge given an amount and an outTrade
 * value. Both return the Retrofit Observable unchanged. Gson and Application are field-injected
 * and cleared in onDestroy.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.fennovel.portalapp.mvp.contract.RechargeContract;
import com.fennovel.portalapp.mvp.model.api.service.RechargeWithdrawalService;
import com.fennovel.portalapp.mvp.model.entity.GetTradeNoBean;
import com.fennovel.portalapp.mvp.model.entity.PayWxChargeBean;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class RechargeModel extends BaseModel implements RechargeContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public RechargeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<GetTradeNoBean> getCustomerPayGetTradeNo(String amount) {
        return mRepositoryManager.obtainRetrofitService(RechargeWithdrawalService.class)
                .getCustomerPayGetTradeNo(amount);
    }

    @Override
    public Observable<PayWxChargeBean> getCustomerPayWxCharge(String amount, String outTrade) {
        return mRepositoryManager.obtainRetrofitService(RechargeWithdrawalService.class)
                .getCustomerPayWxCharge(amount, outTrade);
    }
}
