/*
 * Network access for a weekly schedule view. Every method fetches ScheduleService from the
 * inherited repository manager and returns its Observable without transforming it. The calls load
 * a week's list or calendar data, delete one or all occurrences of a one-off task, and urge a
 * task. Gson and Application are injected and cleared in onDestroy.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.fennovel.portalapp.app.base.BaseResponse;
import com.fennovel.portalapp.mvp.contract.WeekScheduleContract;
import com.fennovel.portalapp.mvp.model.api.service.ScheduleService;
import com.fennovel.portalapp.mvp.model.entity.ScheduleCalendarDataBean;
import com.fennovel.portalapp.mvp.model.entity.ScheduleDayBean;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class WeekScheduleModel extends BaseModel implements WeekScheduleContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public WeekScheduleModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * 获取周视图列表
     */
    @Override
    public Observable<ScheduleDayBean> getWeekViewList(int orderId, String date) {
        // orderId is an int here while the task methods use string ids. date is passed as given,
        // so its format must match what the service expects.
        return mRepositoryManager.obtainRetrofitService(ScheduleService.class).weekViewList(orderId, date);
    }

    /**
     * 删除一个一次性任务
     */
    @Override
    public Observable<BaseResponse> deleteOneTemporaryTask(String id, String update_date) {
        // Sends the id together with update_date, whereas deleteAllTemporaryTask sends only the
        // id.
        return mRepositoryManager.obtainRetrofitService(ScheduleService.class).deleteTemporaryTask(id, update_date);
    }

    /**
     * 删除全部一次性任务
     */
    @Override
    public Observable<BaseResponse> deleteAllTemporaryTask(String id) {
        return mRepositoryManager.obtainRetrofitService(ScheduleService.class).deleteAllTemporaryTask(id);
    }

    /**
     * 获取日历数据
     */
    @Override
    public Observable<ScheduleCalendarDataBean> getCalendarData(String serviceDate, int serviceId) {
        // Watch the argument order: the date string comes before the int service id, both here and
        // in the service call.
        return mRepositoryManager.obtainRetrofitService(ScheduleService.class).getCalendarData(serviceDate,
                serviceId);
    }

    @Override
    public Observable<BaseResponse> taskUrge(String id) {
        // Only the task id is sent, and the result is a bare BaseResponse.
        return mRepositoryManager.obtainRetrofitService(ScheduleService.class).taskUrge(id);
    }

}
