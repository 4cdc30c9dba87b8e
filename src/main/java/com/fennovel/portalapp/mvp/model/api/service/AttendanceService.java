/*
 * Retrofit interface for attendance data. Four POST endpoints send month, order number, to-do id
 * or date as query-string parameters, and each returns an RxJava Observable of its bean:
 * statistics, monthly report, calendar and a worker's daily information.
 */
package com.fennovel.portalapp.mvp.model.api.service;

import com.fennovel.portalapp.mvp.model.entity.AttendanceGetWorkerInfoBean;
import com.fennovel.portalapp.mvp.model.entity.AttendanceStatisticBean1;
import com.fennovel.portalapp.mvp.model.entity.MonthlyReportBean;
import com.fennovel.portalapp.mvp.model.entity.StatisticsCalendarBean;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AttendanceService {

    /**
     * 考勤统计
     */
    @POST("/app/api/v2/attendance/statistic")
    Observable<AttendanceStatisticBean1> postAttendanceStatistic(@Query("month") String month,
                                                                 @Query("orderNo") String orderNo
    );

    /** 考勤月报*/
    @POST("/app/api/v2/attendance/monthly_report")
    Observable<MonthlyReportBean> postAttendanceMonthlyReport(@Query("month") String month,
                                                              @Query("orderNo") String orderNo,
                                                              @Query("todoId") String todoId
    );


    /** 考勤日历图*/
    @POST("/app/api/v2/attendance/calendar")
    Observable<StatisticsCalendarBean> attendanceCalendar(@Query("month") String month,
                                                          @Query("orderNo") String orderNo,
                                                          @Query("todoId") String todoId
    );

    /** 查询阿姨当日异常考勤信息*/
    @POST("/app/api/v2/attendance/get_worker_info")
    Observable<AttendanceGetWorkerInfoBean> attendanceGetWorkerInfo(@Query("orderNo") String orderNo,
                                                                    @Query("date") String month
    );

}
