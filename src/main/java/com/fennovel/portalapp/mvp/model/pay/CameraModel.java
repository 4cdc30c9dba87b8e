/*
 * Passes the repository manager to BaseModel and, at teardown, releases the two values injected
 * into its fields; no request is made through it.
 */
package com.fennovel.portalapp.mvp.model.pay;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.fennovel.portalapp.mvp.contract.pay.CameraContract;

import javax.inject.Inject;

/**
 * One instance per activity scope. The camera screen's contract declares no requests.
 */
@ActivityScope
public class CameraModel extends BaseModel implements CameraContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CameraModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, and then the injected Gson and Application are dropped so
        // the destroyed model keeps no reference to them.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
