/*
 * Activity-scoped model that fetches a monthly attendance report by calling
 * postAttendanceMonthlyReport on the AttendanceService that the repository manager supplies. The
 * repository manager comes in through the constructor, while Gson and Application are set as
 * fields after construction and are dropped in onDestroy.
 */
package com.fennovel.portalapp.mvp.model.attendance;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.fennovel.portalapp.mvp.contract.attendance.ServiceDailyContract;
import com.fennovel.portalapp.mvp.model.api.service.AttendanceService;
import com.fennovel.portalapp.mvp.model.entity.MonthlyReportBean;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ServiceDailyModel extends BaseModel implements ServiceDailyContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ServiceDailyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared only after the base cleanup has run, so the destroyed model keeps no reference
        // to either object.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<MonthlyReportBean> postAttendanceMonthlyReport(String month, String orderNo) {
        // Passes an empty string as the third argument; StatisticsNewModel calls the same service
        // method with a template id from its caller instead.
        return mRepositoryManager.obtainRetrofitService(AttendanceService.class).postAttendanceMonthlyReport(month,orderNo,"");
    }
}
