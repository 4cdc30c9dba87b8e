/*
 * Declares the schedule endpoints behind a week-view calendar. getCalendarYearData returns the
 * selectable months for an order, getCalendarData returns day data for one month, and weekViewList
 * returns one day's task list. Other calls delete, inspect or urge temporary tasks.
 */
package com.fennovel.portalapp.mvp.model.api.service;

import com.fennovel.portalapp.app.base.BaseResponse;
import com.fennovel.portalapp.mvp.model.entity.ScheduleCalendarDataBean;
import com.fennovel.portalapp.mvp.model.entity.ScheduleDayBean;
import com.fennovel.portalapp.mvp.model.entity.TemporaryInfoBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Both calendar queries parse into ScheduleCalendarDataBean, so one bean carries both the
 * month-level and year-level replies. The orderId is a primitive int and is always sent, while
 * String ids and dates that are null are left out by Retrofit. deleteTemporaryTask removes a
 * temporary task for the given date only. deleteAllTemporaryTask takes no date and, by its doc,
 * removes every date. Dates are plain Strings passed through unchanged, so the caller supplies the
 * server's format.
 */
public interface ScheduleService {

    /**
     * 查询周视图日历
     * (获取每天的任务数量,专注事项清单,每日服务,待反馈的临时任务)(月份日期显示下面出现点代表这一天可选择,没有点代表这一天不可选择)
     * @param month 月份
     * @param orderId 订单id
     * */
    @POST("/app/api/v2/customer/member/week/view/calendar_month")
    Observable<ScheduleCalendarDataBean> getCalendarData(@Query("month") String month,
                                                         @Query("orderId") int orderId);

    /**
     * 查询周视图日历
     * (查询有可选择月份)
     * @param orderId 订单id
     * */
    @POST("/app/api/v2/customer/member/week/view/calendar_year")
    Observable<ScheduleCalendarDataBean> getCalendarYearData(@Query("orderId") int orderId);

    /**
     * 查询周视图此日列表
     * (获取任务详情)(每日服务)
     * @param orderId 订单id
     * @param date 日期
     * */
    @POST("/app/api/v2/customer/member/week/view/list")
    Observable<ScheduleDayBean> weekViewList(@Query("orderId") int orderId,
                                             @Query("date") String date);

    /**
     * 删除临时任务
     * (删除临时任务明细和临时任务主题)
     * @param temporaryId 临时任务id
     * @param date 日期
     * */
    @POST("/app/api/v2/customer/member/task/temporary/delete")
    Observable<BaseResponse> deleteTemporaryTask(@Query("temporaryId") String temporaryId,
                                                 @Query("date") String date);

    /**
     * 删除临时任务
     * (删除临时任务明细和临时任务主题)(删除所有日期)
     * @param temporaryId 临时任务id
     * */
    @POST("/app/api/v2/customer/member/task/temporary/delete_all")
    Observable<BaseResponse> deleteAllTemporaryTask(@Query("temporaryId") String temporaryId);

    /**
     * 获取临时任务主题信息
     * (根据主题id获取临时任务主题信息)
     * @param temporaryId 临时任务id
     * */
    @GET("/app/api/v2/customer/member/task/temporary/get_temporary_info")
    Observable<TemporaryInfoBean> getTemporaryInfo(@Query("temporaryId") String temporaryId);

    /**
     * 催任务
     * (催任务)
     * @param temporaryId 临时任务id
     * */
    @POST("/app/api/v2/customer/member/week/view/task_urge")
    Observable<BaseResponse> taskUrge(@Query("temporaryId") String temporaryId);

}
