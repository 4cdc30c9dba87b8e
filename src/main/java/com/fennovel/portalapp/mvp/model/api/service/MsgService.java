/*
 * Declares the message-centre endpoints as Retrofit calls that return RxJava Observables. They
 * cover a head summary, a paged list by group code, marking one or all messages as read, and
 * fetching a customer-service QR code for an order. Each Observable sends its request only when
 * subscribed, and the interface itself imposes no call order.
 */
package com.fennovel.portalapp.mvp.model.api.service;

import com.fennovel.portalapp.app.base.BaseResponse;
import com.fennovel.portalapp.mvp.model.entity.MsgHeadBean;
import com.fennovel.portalapp.mvp.model.entity.MsgNotificationBean;
import com.fennovel.portalapp.mvp.model.entity.QRCodeBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * getCustomerQrcode is the only path here outside the /app/api/v2 prefix, and it sends its Long id
 * under the orderNo key. Retrofit leaves out a query parameter whose value is null.
 */
public interface MsgService {

    /**
     * 消息首页
     * */
    @POST("/app/api/v2/message/get_message_head")
    Observable<MsgHeadBean> getMsgHead();

    /**
     * 消息列表
     * @param code 消息组编号
     * @param pageno 页数
     * */
    @GET("/app/api/v2/message/list")
    Observable<MsgNotificationBean> messageList(@Query("code") String code, @Query("pageno") int pageno);

    /**
     * 查看消息
     * @param id 消息id
     * */
    @GET("/app/api/v2/message/update_status")
    Observable<BaseResponse> updateStatus(@Query("id") int id);

    /**
     * 获取扫码客服微信二维码
     * @param id 订单id (orderNo)
     * */
    @GET("/open/web/customer_qrcode")
    Observable<QRCodeBean> getCustomerQrcode(@Query("orderNo") Long id);

    /**
     * 所有消息设为已读
     * */
    @POST("/app/api/v2/message/update_all_status")
    Observable<BaseResponse> updateAllStatus();

}
