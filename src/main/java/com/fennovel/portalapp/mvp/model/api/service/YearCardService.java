/*
 * Declares the year-card endpoints as Retrofit calls that return Observables. They serve the home
 * page summaries, order and schedule lists, the review steps for a renewal order, photo upload,
 * and reward amounts with a reward payment. A schedule month goes in as incomingTime to both the
 * summary and the detail call. The review steps (preview, skip, report and photo edit) are
 * separate calls keyed by orderno, and the code enforces no order among them.
 */
package com.fennovel.portalapp.mvp.model.api.service;

import com.fennovel.portalapp.app.base.BaseResponse;
import com.fennovel.portalapp.mvp.model.entity.AmountConfigBean;
import com.fennovel.portalapp.mvp.model.entity.HomeOrderListBean;
import com.fennovel.portalapp.mvp.model.entity.MoreOrderListBean;
import com.fennovel.portalapp.mvp.model.entity.OrderListBean;
import com.fennovel.portalapp.mvp.model.entity.PayWxBean;
import com.fennovel.portalapp.mvp.model.entity.PreviewImgBean;
import com.fennovel.portalapp.mvp.model.entity.ReportBean;
import com.fennovel.portalapp.mvp.model.entity.YearCardBean;
import com.fennovel.portalapp.mvp.model.entity.YearCardMyScheduleBean;
import com.fennovel.portalapp.mvp.model.entity.YearCardPlanBean;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * getOrderList and getPackageOrderList hit the same path. The second adds timeType and parses into
 * MoreOrderListBean rather than OrderListBean. postOrderPhotoAdd is multipart: orderno travels as
 * a named RequestBody part, and the file goes as an unnamed MultipartBody.Part, which carries its
 * own name and filename. postPayRewardCharge returns PayWxBean, the same bean the wx payment calls
 * use.
 */
public interface YearCardService {

    /**
     * 年卡首页（一年订单）
     */
    @GET("/app/api/v2/package/year_card_indexs")
    Observable<YearCardBean> getYearCardInfo();

    /**
     * 年卡首页(我的订单)
     * @param i 0,1 在使用中,2 即将过期 3,即使过期
     */
    @GET("/app/api/v2/package/order_list")
    Observable<OrderListBean> getOrderList(@Query("type") int i,@Query("pageno") int page);


    /**
     * 获取手机套餐订单数据（主要是为了排程使用）
     * @param num 0 表示当前未过期 1 过期
     * @param page 分页
     * @param active 是否只有可续约
     */
    @GET("/app/api/v2/package/order_list")
    Observable<MoreOrderListBean> getPackageOrderList(@Query("type") int num,@Query("pageno") int page,@Query("timeType") int active);




    /**
     * 年卡首页（服务概览）
     */
    @GET("/app/api/v2/package/year_card_plan_todo")
    Observable<YearCardPlanBean> getYearCardPlanInfo();


    /**
     * 首页我的排程
     * @param verifyType
     */
    @GET("/app/api/v2/package/yearcard_my_schedule")
    Observable<YearCardMyScheduleBean> getYearCardMySchedule(@Query("incomingTime") String verifyType);



    /**
     * 我的排程 >> 排程详情
     * @param incomingTime 年月
     */
    @GET("/app/api/v2/package/schedule_detailed")
    Observable<HomeOrderListBean> getYearCardMyScheduleDetailed(@Query("incomingTime") String incomingTime);

    /**
     * 首页订单列表(年卡、储值卡首页共用)
     * @param recently 1 最近订单
     */
    @GET("/app/api/v2/package/home_order_list")
    Observable<HomeOrderListBean> getHomeOrderInfo(@Query("recently") int recently);



    /**
     * 等待我的审核续约点击预览按钮
     * @param orderno
     */
    @GET("/app/api/v2/package/preview_img")
    Observable<PreviewImgBean> getPackagePreviewImg(@Query("orderno") String orderno);


    /**
     * 等待我的审核上一页
     * @param orderno
     */
    @GET("/app/api/v2/package/skip_verification")
    Observable<BaseResponse> getPackageSkipVerification(@Query("orderno") String orderno);


    /**
     * 等待我的审核
     * @param orderNo
     */
    @GET("/app/api/v2/package/service_reportBut")
    Observable<ReportBean> getPackageServiceReportBut(@Query("orderno") String orderNo);

    /**
     * 等待我的审核完成按钮
     * @param orderno
     * @param orderPhoto
     */
    @POST("/app/api/v2/package/order_photo_edit")
    Observable<BaseResponse> postPackageOrderPhotoEdit(@Query("orderno") String orderno,@Query("orderPhoto") int orderPhoto);

    /**
     * 年卡报备审单成功上传图片
     * @param requestFile
     * @param file
     */
    @Multipart
    @POST("/app/api/v2/package/orderPhotoAdd")
    Observable<BaseResponse> postOrderPhotoAdd(@Part("orderno") RequestBody requestFile, @Part MultipartBody.Part file);


    /**
     * 获取打赏金额头像
     */
    @POST("/app/api/v2/reward/amount_config")
    Observable<AmountConfigBean> postRewardAmountConfig();

    /**
     * 打赏付款（微信支付）
     */
    @POST("/app/api/v2/pay/reward/charge")
    Observable<PayWxBean> postPayRewardCharge(@Query("orderNum") String orderNum,@Query("amount") String amount);


}
