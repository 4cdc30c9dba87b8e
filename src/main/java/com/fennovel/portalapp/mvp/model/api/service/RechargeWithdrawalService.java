/*
 * Declares the balance, withdrawal and recharge endpoints as Retrofit GETs. This includes the
 * withdrawal call, so its money value rides in the query string.
 */
package com.fennovel.portalapp.mvp.model.api.service;

import com.fennovel.portalapp.app.base.BaseResponse;
import com.fennovel.portalapp.mvp.model.entity.GetTradeNoBean;
import com.fennovel.portalapp.mvp.model.entity.IsBindingWxBean;
import com.fennovel.portalapp.mvp.model.entity.LastMoneyBean;
import com.fennovel.portalapp.mvp.model.entity.PayWxChargeBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Amounts are Strings sent exactly as given. getCustomerPayWxCharge needs a trade number as
 * outTrade, and getCustomerPayGetTradeNo is the call documented to fetch one for an amount. Its
 * Java parameter outTadeNO goes out under the key outTrade.
 */
public interface RechargeWithdrawalService {
    /**
     * 获取余额信息
     */
    @GET("/app/api/v2/customer/pay/get_last_money")
    Observable<LastMoneyBean> getLastMoney();

    /**
     * 获取提现
     * @param money 提现金额
     */
    @GET("/app/api/v2/customer/pay/ajax_cash_withdrawal")
    Observable<BaseResponse> getPayAjaxCashWithdrawal(@Query("money") String money);

    /**
     * 是否绑定微信
     */
    @GET("/app/api/v2/customer/pay/is_binding_wx")
    Observable<IsBindingWxBean> getIsBindingWx();

    /**
     * 微信充值-APP签名接口
     * @param amount 金额
     * @param outTadeNO 交易订单号
     */
    @GET("/app/api/v2/customer/pay/wx/charge")
    Observable<PayWxChargeBean> getCustomerPayWxCharge(@Query("amount") String amount,@Query("outTrade") String outTadeNO);

    /**
     * 获取交易订单号
     * @param amount 金额
     */
    @GET("/app/api/v2/customer/pay/get_trade_no")
    Observable<GetTradeNoBean> getCustomerPayGetTradeNo(@Query("amount") String amount);
}
