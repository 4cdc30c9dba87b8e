/*
 * Retrofit interface for the monthly-package home page and related flows: home info and detail,
 * shortcut functions, service switching, first-order booking and review, appointment process
 * steps, ads, opportunity labels, the double_eleven campaign calls and a page-jump lookup. Calls
 * mix GET and POST, but every argument goes in the URL query string, and each returns an RxJava
 * Observable of its bean. Most ids are primitive ints and so are always sent. String, Boolean and
 * map arguments are sent only when the caller supplies a value.
 */
package com.fennovel.portalapp.mvp.model.api.service;

import com.fennovel.portalapp.app.base.BaseResponse;
import com.fennovel.portalapp.mvp.model.entity.AppointStatusBean;
import com.fennovel.portalapp.mvp.model.entity.AppointmentBean;
import com.fennovel.portalapp.mvp.model.entity.AppointmentProcessGetUrlBean;
import com.fennovel.portalapp.mvp.model.entity.BaseAdBean;
import com.fennovel.portalapp.mvp.model.entity.DoubleElvenBean;
import com.fennovel.portalapp.mvp.model.entity.FirstOrderBean;
import com.fennovel.portalapp.mvp.model.entity.GetChangeServiceBean;
import com.fennovel.portalapp.mvp.model.entity.IndexInfoBean;
import com.fennovel.portalapp.mvp.model.entity.IndexInfoDetailBean;
import com.fennovel.portalapp.mvp.model.entity.KingBean;
import com.fennovel.portalapp.mvp.model.entity.LabelSelectionBean;
import com.fennovel.portalapp.mvp.model.entity.ToPageBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * postAppointmentProcessGetUrl and postAppointmentProcessJudgeAppointPayStatus send the same GET
 * to the same get_url path with the same id and process parameters. They differ only in the bean
 * the reply is parsed into, so any change to that endpoint's reply affects both. getIndexInfo
 * builds its query from a map of Integer values, and a null value there makes Retrofit throw. In
 * postChooseOpportunities, a null noSort drops that parameter, while true or false is sent as
 * text. getFirstOrderDetail takes its ids as Strings, unlike the int ids elsewhere.
 */
public interface MonthlyPackageService {

    /** 包月智能首页*/
    @GET("/app/api/v2/customer/index/get_info")
    Observable<IndexInfoBean> getIndexInfo(@QueryMap Map<String, Integer> body);

    /** 包月智能首页详情*/
    @GET("/app/api/v2/customer/index/get_info_detail")
    Observable<IndexInfoDetailBean> getIndexInfoDetail(@Query("memberId") int memberId,
                                                       @Query("orderId") int orderId,
                                                       @Query("orderStatus") int orderStatus
    );

    /** 快捷功能数据获取*/
    @GET("/app/api/v2/customer/index/query_king")
    Observable<KingBean> getQueryKing();

    /** 快捷功能修改*/
    @POST("/app/api/v2/customer/index/update_king")
    Observable<KingBean> postUpdateKing(@Query("index") String index);

    /** 切换服务获取*/
    @GET("/app/api/v2/customer/index/get_change_service")
    Observable<GetChangeServiceBean> getChangeService();

    /** 首单时间预约*/
    @GET("/app/api/v2/customer/index/ajax_date_sub")
    Observable<BaseResponse> getSaveDate(@Query("appointmentExperienceId") int appointmentExperienceId,
                                         @Query("firstOrderIntentDate") String firstOrderIntentDate
    );

    /** 待首单评论*/
    @GET("/app/api/v2/customer/index/ajax_evaluation_sub")
    Observable<BaseResponse> getSaveEvaluate(@Query("orderid") int orderid,
                                             @Query("workerid") int workerid,
                                             @Query("content") String content,
                                             @Query("tagContent") String tagContent,
                                             @Query("satisfaction") int satisfaction
    );

    /** 获取包月订单首单详情*/
    @GET("/app/api/v2/customer/index/ajax_first_order_get")
    Observable<FirstOrderBean> getFirstOrderDetail(@Query("orderId") String orderId,
                                                   @Query("orderNo") String orderNo,
                                                   @Query("orderStatus") String orderStatus
    );

    /** 预约流程信息（包月）预约流程-获取一条*/
    @POST("/app/api/v2/appointment/process/get_one")
    Observable<AppointmentBean> postAppointmentProcessGetOne(@Query("id") int id);

    /** 预约流程-获取url*/
    @GET("/app/api/v2/appointment/process/get_url")
    Observable<AppointmentProcessGetUrlBean> postAppointmentProcessGetUrl(@Query("id") int id, @Query("process") int process);

    /** 预约流程-判断是否需要预约支付*/
    @GET("/app/api/v2/appointment/process/get_url")
    Observable<AppointStatusBean> postAppointmentProcessJudgeAppointPayStatus(@Query("id") int id, @Query("process") int process);

    /** 广告信息*/
    @POST("/app/api/v2/customer/base_ad")
    Observable<BaseAdBean> postCustomerBaseAd(@Query("extendArea") int extendArea);
    /** 生成不同机会列表*/
    @POST("/app/api/v2/newMember/generating_opportunities")
    Observable<LabelSelectionBean> postGeneratingOpportunities();
    /** 选择机会*/
    @POST("/app/api/v2/newMember/choose_opportunities")
    Observable<BaseResponse> postChooseOpportunities(@Query("label") String label,
                                                     @Query("plan") String plan,
                                                     @Query("noSort") Boolean noSort);

    /** 双11活动*/
    @GET("/app/api/v2/customer/double_eleven")
    Observable<DoubleElvenBean> getDoubleElevenDialog();

    /** 双11活动使用*/
    @POST("/app/api/v2/customer/double_eleven_update")
    Observable<BaseResponse> updateDoubleElevenDialog(@Query("type") String type,
                                                      @Query("couponId") int couponId);

    /** 其他页面跳转归一*/
    @POST("/app/api/v2/to_page")
    Observable<ToPageBean> postToPage();
}
