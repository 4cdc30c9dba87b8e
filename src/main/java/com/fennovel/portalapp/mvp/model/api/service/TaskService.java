package com.fennovel.portalapp.mvp.model.api.service;

import com.fennovel.portalapp.app.base.BaseResponse;
import com.fennovel.portalapp.mvp.model.entity.DiaryMissionBean;
import com.fennovel.portalapp.mvp.model.entity.GetServiceEndDateBean;
import com.fennovel.portalapp.mvp.model.entity.MyMissionBean;
import com.fennovel.portalapp.mvp.model.entity.ShowRenewBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * @Description: 任务接口
 */
public interface TaskService {

    /**
     * 任务详情(id 编辑时调用)
     * @param map 查询参数
     */
    @POST("/app/api/v2/customer/member/service/plan/get_task_detail")
    Observable<DiaryMissionBean> memberServicePlanGetTaskDetail(@QueryMap Map<String,Object> map);

    /**
     * 我的任务-详情
     * @param temporaryId 主题id
     */
    @POST("/app/api/v2/customer/member/task/temporary/get_by_id")
    Observable<MyMissionBean> customerMemberTaskTemporaryGetById(@Query("temporaryId") String temporaryId);

    /**
     * 临时任务保存/更新
     *
     */
    @POST("/app/api/v2/customer/member/task/temporary/ajax_save_or_update")
    Observable<BaseResponse> memberTaskTemporaryAjaxSaveOrUpdate(@Body MyMissionBean.RetBean.InfoBean bean);

    /**
     * 获取任务详情接口
     * @param orderId 立刻获取人员id
     */
    @POST("/app/api/v2/customer/member/week/view/show_renew")
    Observable<ShowRenewBean> showRenewInfo(@Query("orderId") int orderId);

    /**
     * 获取服务结束日期
     * @param orderId 获取服务结束日期
     */
    @POST("app/api/v2/customer/member/task/temporary/get_service_end_data")
    Observable<GetServiceEndDateBean> getServiceEndData(@Query("orderId") String orderId);

    /**
     * 日程按日期查看接口
     * @param contentId 主题id
     * @param orderId 用户id
     * @param date 日期 时间选择器选择的日期(yyyy-MM-dd)
     */
    @POST("/app/api/v2/customer/member/week/view/get_by_id")
    Observable<DiaryMissionBean> weekViewGetById(@Query("contentId") String contentId,@Query("orderId") int orderId,@Query("date") String date);

    /**
     * 任务编辑保存
     *
     */
    @POST("/app/api/v2/customer/member/week/view/ajax_update_content")
    Observable<BaseResponse> memberWeekViewAjaxUpdateContent(@Body DiaryMissionBean.RetBean.InfoBean bean);

    /**
     * 周期维护
     *
     */
    @POST("/app/api/v2/customer/member/service/plan/ajax_save_update_cycle_task")
    Observable<BaseResponse> servicePlanSaveUpdateCycleTask(@Body DiaryMissionBean.RetBean.InfoBean bean);

}
