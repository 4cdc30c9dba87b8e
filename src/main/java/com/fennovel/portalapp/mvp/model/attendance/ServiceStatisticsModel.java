/*
 * Activity-scoped model that fetches attendance statistics for a month and an order number by
 * calling postAttendanceStatistic on the AttendanceService from the repository manager. The
 * repository manager arrives through the constructor, and Gson and Application arrive as fields
 * set afterwards; onDestroy releases both after the base cleanup.
 */
package com.fennovel.portalapp.mvp.model.attendance;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.fennovel.portalapp.mvp.contract.attendance.ServiceStatisticsContract;
import com.fennovel.portalapp.mvp.model.api.service.AttendanceService;
import com.fennovel.portalapp.mvp.model.entity.AttendanceStatisticBean1;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ServiceStatisticsModel extends BaseModel implements ServiceStatisticsContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ServiceStatisticsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling happens after super.onDestroy so the base class finishes its own teardown first.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<AttendanceStatisticBean1> postAttendanceStatistic(String month, String orderno) {
        // Both arguments pass through unchanged, and the service's Observable is returned without
        // added threading or error handling.
        return mRepositoryManager.obtainRetrofitService(AttendanceService.class).postAttendanceStatistic(month,orderno);
    }
}
