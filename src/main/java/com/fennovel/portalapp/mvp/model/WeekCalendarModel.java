/*
 * Model for the week calendar fragment that has no data operations of its own. It only keeps the
 * inherited repository manager and the injected Gson and Application, and onDestroy clears the
 * last two after the base teardown.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.fennovel.portalapp.mvp.contract.WeekCalendarContract;

import javax.inject.Inject;

@FragmentScope
public class WeekCalendarModel extends BaseModel implements WeekCalendarContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public WeekCalendarModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
