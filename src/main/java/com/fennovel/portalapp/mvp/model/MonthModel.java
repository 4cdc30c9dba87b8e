/*
 * A fragment-scoped model that declares no data calls. It keeps the repository manager in
 * BaseModel and receives Gson and Application by field injection after construction.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.fennovel.portalapp.mvp.contract.MonthContract;

import javax.inject.Inject;

@FragmentScope
public class MonthModel extends BaseModel implements MonthContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MonthModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base cleanup, so neither reference outlives the model's destruction.
        this.mGson = null;
        this.mApplication = null;
    }
}
