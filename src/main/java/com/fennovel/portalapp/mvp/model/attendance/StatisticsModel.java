/*
 * Activity-scoped model for attendance statistics: it fetches calendar data and worker info
 * through the AttendanceService from the repository manager, and turns one statistics record into
 * the five label and value rows of a top summary. getTopData pairs each label in a fixed array
 * with the field that setValue picks for the same index, so the array and the switch must stay in
 * step. Gson and Application are injected as fields and cleared in onDestroy.
 */
package com.fennovel.portalapp.mvp.model.attendance;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.fennovel.portalapp.mvp.contract.attendance.StatisticsContract;
import com.fennovel.portalapp.mvp.model.api.service.AttendanceService;
import com.fennovel.portalapp.mvp.model.entity.AttendanceGetWorkerInfoBean;
import com.fennovel.portalapp.mvp.model.entity.StatisticsCalendarBean;
import com.fennovel.portalapp.mvp.model.entity.StatisticsTopBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class StatisticsModel extends BaseModel implements StatisticsContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public StatisticsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public List<StatisticsTopBean> getTopData(StatisticsCalendarBean.RetBean.StatisticsBean beanStatisticsBean) {
        List<StatisticsTopBean> mList = new ArrayList<>();
        String[] descArray = {"出勤天数", "消耗工时/小时", "剩余工时/小时", "请假/小时", "休息/天"};
        for (int i = 0; i < descArray.length; i++) {
            StatisticsTopBean topBean = new StatisticsTopBean();
            topBean.setDesc(descArray[i]);
            setValue(topBean, beanStatisticsBean, i);
            mList.add(topBean);
        }
        return mList;
    }

    /**
     * Maps a row index to the matching getter and stores the result as text by concatenating it
     * with an empty string; an index outside 0 to 4 matches no case and leaves the value unset.
     */
    private void setValue(StatisticsTopBean topBean, StatisticsCalendarBean.RetBean.StatisticsBean statisticsBean, int position) {
        switch (position) {
            case 0://"出勤天数"
                topBean.setValue(statisticsBean.getAttendanceDay() + "");
                break;
            case 1://"消耗工时/小时"
                topBean.setValue(statisticsBean.getConsume() + "");
                break;
            case 2://"剩余工时/小时"
                topBean.setValue(statisticsBean.getSurplusWork() + "");
                break;
            case 3://"请假/小时"
                topBean.setValue(statisticsBean.getLeave() + "");
                break;
            case 4://"休息/天"
                topBean.setValue(statisticsBean.getRest() + "");
                break;

        }
    }

    @Override
    public Observable<StatisticsCalendarBean> getData(String pdate, String mworkerId, String orderno) {
        // Forwards date, worker id and order number unchanged and in the same order to
        // attendanceCalendar.
        return mRepositoryManager.obtainRetrofitService(AttendanceService.class).attendanceCalendar(pdate, mworkerId, orderno);
    }

    @Override
    public Observable<AttendanceGetWorkerInfoBean> getAttendanceGetWorkerInfo(String gln, String orderno) {
        return mRepositoryManager.obtainRetrofitService(AttendanceService.class).attendanceGetWorkerInfo(gln, orderno);
    }
}
