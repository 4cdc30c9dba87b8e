/*
 * Gives the transfer-out screen three network calls, each made through a RechargeWithdrawalService
 * taken from the repository manager: a cash withdrawal for a money amount, the last balance, and
 * an IsBindingWxBean lookup. Each method returns the Observable as it is, so threading and
 * subscription are left to the caller. onDestroy clears the injected Gson and Application after
 * the base teardown.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.fennovel.portalapp.app.base.BaseResponse;
import com.fennovel.portalapp.mvp.contract.TransferOutContract;
import com.fennovel.portalapp.mvp.model.api.service.RechargeWithdrawalService;
import com.fennovel.portalapp.mvp.model.entity.IsBindingWxBean;
import com.fennovel.portalapp.mvp.model.entity.LastMoneyBean;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class TransferOutModel extends BaseModel implements TransferOutContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public TransferOutModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse> getPayAjaxCashWithdrawal(String money) {
        // money is handed to the service unchanged as a String; this method neither checks nor
        // formats it.
        return mRepositoryManager.obtainRetrofitService(RechargeWithdrawalService.class).getPayAjaxCashWithdrawal(money);
    }

    @Override
    public Observable<LastMoneyBean> getLastMoney() {
        return mRepositoryManager.obtainRetrofitService(RechargeWithdrawalService.class).getLastMoney();
    }

    @Override
    public Observable<IsBindingWxBean> getIsBindingWx() {
        return mRepositoryManager.obtainRetrofitService(RechargeWithdrawalService.class).getIsBindingWx();
    }
}
