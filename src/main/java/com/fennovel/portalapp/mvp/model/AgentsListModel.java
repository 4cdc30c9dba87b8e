/*
 * Holds injected Gson and Application references for a BaseModel subclass that declares no data
 * methods here. onDestroy clears both references after the base teardown.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.fennovel.portalapp.mvp.contract.AgentsListContract;

import javax.inject.Inject;

@ActivityScope
public class AgentsListModel extends BaseModel implements AgentsListContract.Model{
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AgentsListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
