/*
 * Fragment-scoped data source for schedule screens. Each method fetches ScheduleService from the
 * repository manager, forwards its arguments unchanged and returns the service's Observable.
 * Nothing is subscribed, cached or threaded here, so callers decide when the request is made and
 * on which scheduler. onDestroy clears the injected Gson and Application after the base cleanup.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.fennovel.portalapp.app.base.BaseResponse;
import com.fennovel.portalapp.mvp.contract.MonthScheduleContract;
import com.fennovel.portalapp.mvp.model.api.service.ScheduleService;
import com.fennovel.portalapp.mvp.model.entity.ScheduleCalendarDataBean;
import com.fennovel.portalapp.mvp.model.entity.ScheduleDayBean;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class MonthScheduleModel extends BaseModel implements MonthScheduleContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MonthScheduleModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


    /**
     * orderId comes first here, while getCalendarData takes the month before the order id. Each
     * method forwards its arguments to the service in its own order.
     */
    @Override
    public Observable<ScheduleDayBean> getWeekViewList(int orderId, String date) {
        return mRepositoryManager.obtainRetrofitService(ScheduleService.class).weekViewList(orderId, date);
    }

    /**
     * Sends an id plus a date, whereas deleteAllTemporaryTask below sends the id alone.
     */
    @Override
    public Observable<BaseResponse> deleteOneTemporaryTask(String temporaryId, String date) {
        return mRepositoryManager.obtainRetrofitService(ScheduleService.class).deleteTemporaryTask(temporaryId, date);
    }

    @Override
    public Observable<BaseResponse> deleteAllTemporaryTask(String temporaryId) {
        return mRepositoryManager.obtainRetrofitService(ScheduleService.class).deleteAllTemporaryTask(temporaryId);
    }

    @Override
    public Observable<ScheduleCalendarDataBean> getCalendarData(String month, int orderId) {
        return mRepositoryManager.obtainRetrofitService(ScheduleService.class).getCalendarData(month, orderId);
    }

    /**
     * Like the two delete calls, this yields a BaseResponse stream rather than an entity bean.
     */
    @Override
    public Observable<BaseResponse> taskUrge(String temporaryId) {
        return mRepositoryManager.obtainRetrofitService(ScheduleService.class).taskUrge(temporaryId);
    }
}
