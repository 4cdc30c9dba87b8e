/*
 * Declares the stored-value-card endpoints as Retrofit GETs. They return the card's member info,
 * the balance with booked service orders, the opening rules, the member service list and a paged
 * order list.
 */
package com.fennovel.portalapp.mvp.model.api.service;

import com.fennovel.portalapp.mvp.model.entity.GetRechargeCardRuleBean;
import com.fennovel.portalapp.mvp.model.entity.HomeOrderListBean;
import com.fennovel.portalapp.mvp.model.entity.OrderListBean;
import com.fennovel.portalapp.mvp.model.entity.StoredCardTopBean;
import com.fennovel.portalapp.mvp.model.entity.StoredServiceCardListBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * getFindCardPageList names its argument page but sends it under the key status. getOrderList
 * sends its status argument as type and its page as pageno. Both ints are always sent.
 */
public interface StoredCardService {

    /**
     * 储值卡首页(会员信息)
     */
    @GET("/app/api/v2/recharge/recharge_card_member_info_index")
    Observable<StoredCardTopBean> getFindJsonList();

    /**
     * 储值卡首页(会员充值余额以及预约服务订单列表)
     * @param page
     */
    @GET("/app/api/v2/recharge/recharge_card_appointment_index")
    Observable<HomeOrderListBean> getFindCardPageList(@Query("status") int page);


    /**
     * 储值卡首页(开通储值卡服务规则)
     */
    @GET("/app/api/v2/recharge/get_recharge_card_rule")
    Observable<GetRechargeCardRuleBean> getRechargeCardRule();

    /**
     * 储值卡首页(储值卡会员服务)
     */
    @GET("/app/api/v2/recharge/recharge_card_service_list")
    Observable<StoredServiceCardListBean> getFindCardServiceList();


    /**
     * 订单列表(所有和已完成的订单列表)
     * @param status
     */
    @GET("/app/api/v2/recharge/json_code_more_service")
    Observable<OrderListBean> getOrderList(@Query("type") int status,@Query("pageno") int page);



}
