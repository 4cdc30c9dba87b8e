/*
 * Model with no data calls of its own: it only keeps the repository manager through BaseModel,
 * plus injected Gson and Application references that onDestroy clears.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.fennovel.portalapp.mvp.contract.GuideActivityContract;

import javax.inject.Inject;

@ActivityScope
public class GuideActivityModel extends BaseModel implements GuideActivityContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public GuideActivityModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy(), so any later use of these fields on this instance gets
        // null.
        this.mGson = null;
        this.mApplication = null;
    }
}
