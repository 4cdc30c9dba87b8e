/*
 * Serves as the fragment-scoped model for the waterfall screen. It has no data methods of its own,
 * only the repository manager from its base class plus injected Gson and Application.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.fennovel.portalapp.mvp.contract.BrandNewWaterfallContract;

import javax.inject.Inject;

@FragmentScope
public class BrandNewWaterfallModel extends BaseModel implements BrandNewWaterfallContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public BrandNewWaterfallModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Runs the base teardown and then clears both injected references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
