/*
 * Declares the payment-signing endpoints, each a Retrofit POST whose arguments travel as query
 * parameters rather than a body. The ali and wx paths come in pairs that take the same arguments
 * and differ only in path and response bean. Separate methods therefore let one server call parse
 * into either AliPayBean or PayWxBean.
 */
package com.fennovel.portalapp.mvp.model.api.service;

import com.fennovel.portalapp.mvp.model.entity.AliPayBean;
import com.fennovel.portalapp.mvp.model.entity.PayWxBean;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Every payment request here is built with a leading-slash path, so Retrofit resolves it from the
 * host root of the base URL.
 */
public interface PayService {

    /**
     * 阿里微信支付APP签名接口（支持年卡支付）
     * @param catalogType YearCardOrder-年卡订单支付
     * @param orderNo
     * */
    @POST("/app/api/v2/pay/ali/charge")
    Observable<AliPayBean> payAli(@Query("catalog_type") String catalogType,
                                                @Query("orderno") String orderNo);

    /**
     * Takes the same catalog_type and orderno pair as payAli but posts to the wx path and parses
     * the reply as PayWxBean.
     */
    @POST("/app/api/v2/pay/wx/charge")
    Observable<PayWxBean> payWx(@Query("catalog_type") String catalogType,
                                                @Query("orderno") String orderNo);

    /**
     * 统一支付-APP签名接口
     * @param tradeNo 交易订单号
     * @param payType 微信支付：1 支付宝支付: 2
     * */
    @POST("/app/api/v2/pay/charge")
    Observable<AliPayBean> payChargeAli(@Query("tradeNo") String tradeNo,
                                                      @Query("payType") int payType);
    /**
     * Uses the same URL as payChargeAli, and only the declared return type differs. By the
     * documented codes, pass payType 1 with this method and 2 with payChargeAli, so the reply is
     * parsed into the bean meant for it.
     */
    @POST("/app/api/v2/pay/charge")
    Observable<PayWxBean> payChargeWx(@Query("tradeNo") String tradeNo,
                                      @Query("payType") int payType);

    /**
     * 阿里微信支付APP签名接口(用于报销)
     * @param catalogType BillExpenseCatalog：报销
     * @param amount 金额
     * @param orderNo 报销单号
     * */
    @POST("/app/api/v2/pay/ali/charge")
    Observable<AliPayBean> payAliCharge(@Query("catalog_type") String catalogType,
                                                 @Query("orderno") String orderNo,
                                                 @Query("amount") String amount);


    /**
     * Sends the same path as payWx plus an amount. The amount is a String sent exactly as given,
     * so the caller formats it.
     */
    @POST("/app/api/v2/pay/wx/charge")
    Observable<PayWxBean> payWxCharge(@Query("catalog_type") String catalogType,
                                      @Query("orderno") String orderNo,
                                      @Query("amount") String amount);

}
