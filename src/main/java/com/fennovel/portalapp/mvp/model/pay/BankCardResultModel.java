/*
 * Activity-scoped model that only holds its injected collaborators. The repository manager arrives
 * through the constructor, and Gson and Application arrive through field injection. It declares no
 * request methods of its own.
 */
package com.fennovel.portalapp.mvp.model.pay;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.fennovel.portalapp.mvp.contract.pay.BankCardResultContract;

import javax.inject.Inject;

@ActivityScope
public class BankCardResultModel extends BaseModel implements BankCardResultContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public BankCardResultModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        // The base cleanup runs first. The two injected references are then set to null, so the
        // destroyed model no longer holds the Application.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
