/*
 * Activity-scoped model that fetches a monthly attendance report for a month, an order number and
 * a template id through postAttendanceMonthlyReport on the repository manager's AttendanceService.
 * Gson and Application are injected as fields after construction and cleared in onDestroy.
 */
package com.fennovel.portalapp.mvp.model.attendance;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.fennovel.portalapp.mvp.contract.attendance.StatisticsNewContract;
import com.fennovel.portalapp.mvp.model.api.service.AttendanceService;
import com.fennovel.portalapp.mvp.model.entity.MonthlyReportBean;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class StatisticsNewModel extends BaseModel implements StatisticsNewContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public StatisticsNewModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<MonthlyReportBean> postAttendanceMonthlyReport(String month, String orderno, String templateId) {
        // Unlike ServiceDailyModel, which sends an empty string here, this model forwards the
        // caller's template id unchanged.
        return mRepositoryManager.obtainRetrofitService(AttendanceService.class).postAttendanceMonthlyReport(month, orderno, templateId);
    }
}
