/*
 * An activity-scoped model, unlike the fragment-scoped ones beside it, with no data methods. It
 * keeps the repository manager in BaseModel and takes Gson and Application through field
 * injection.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.fennovel.portalapp.mvp.contract.MoreOrderListActivityContract;

import javax.inject.Inject;

@ActivityScope
public class MoreOrderListActivityModel extends BaseModel implements MoreOrderListActivityContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MoreOrderListActivityModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropped after super.onDestroy(), so the destroyed model holds neither reference.
        this.mGson = null;
        this.mApplication = null;
    }
}
