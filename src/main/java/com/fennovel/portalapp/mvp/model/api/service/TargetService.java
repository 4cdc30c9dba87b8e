package com.fennovel.portalapp.mvp.model.api.service;

import com.fennovel.portalapp.app.base.BaseResponse;
import com.fennovel.portalapp.mvp.model.entity.IsChangeOrderBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * @Description: 年卡进度目标相关接口
 */
public interface TargetService {

    /**
     * 取消订单
     * @param orderNo 订单id
     */
    @GET("/app/api/v2/package/cancel_order")
    Observable<BaseResponse> cancelOrder(@Query("orderNo") String orderNo);

    /**
     * 获取是否可以修改订单备注信息
     * @param id 订单id
     */
    @GET("/app/api/v2/package/is_change_order")
    Observable<IsChangeOrderBean> isChangeOrder(@Query("orderNo") String id);

    /**
     * 保存订单备注信息
     */
    @GET("/app/api/v2/package/ajax_change_requirements")
    Observable<BaseResponse> saveOrderRemark(@Query("orderNo") String id,@Query("requirements") String requirements);


}
