/*
 * Supplies yearly calendar data: getCalendarData asks the repository manager for the
 * ScheduleService Retrofit interface and returns its yearly calendar Observable for one business
 * order id. onDestroy releases the injected Gson and Application references after the base class
 * cleanup.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.fennovel.portalapp.mvp.contract.YearScheduleContract;
import com.fennovel.portalapp.mvp.model.api.service.ScheduleService;
import com.fennovel.portalapp.mvp.model.entity.ScheduleCalendarDataBean;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class YearScheduleModel extends BaseModel implements YearScheduleContract.Model {
    /**
     * These are set by field injection after the constructor returns, so they are null inside the
     * constructor and again after onDestroy.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public YearScheduleModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<ScheduleCalendarDataBean> getCalendarData(int businessOrderId) {
        return mRepositoryManager.obtainRetrofitService(ScheduleService.class).getCalendarYearData(businessOrderId);
    }
}
