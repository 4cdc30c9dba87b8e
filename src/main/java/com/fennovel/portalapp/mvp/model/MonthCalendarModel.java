/*
 * Fragment-scoped model for the month calendar with no request methods. It holds the repository
 * manager and field-injected Gson and Application, and nulls both fields after the base teardown
 * in onDestroy.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.fennovel.portalapp.mvp.contract.MonthCalendarContract;

import javax.inject.Inject;

@FragmentScope
public class MonthCalendarModel extends BaseModel implements MonthCalendarContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MonthCalendarModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
