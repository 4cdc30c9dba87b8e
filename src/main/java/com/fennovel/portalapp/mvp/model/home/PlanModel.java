/*
 * Holds only the repository manager from BaseModel plus injected Gson and Application for the plan
 * fragment, with no data methods of its own. onDestroy runs the base teardown first, then drops
 * both injected references.
 */
package com.fennovel.portalapp.mvp.model.home;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.fennovel.portalapp.mvp.contract.home.PlanContract;

import javax.inject.Inject;

@FragmentScope
public class PlanModel extends BaseModel implements PlanContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PlanModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
