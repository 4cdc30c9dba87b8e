package com.fennovel.portalapp.mvp.model.api.service;

/**
 * url接口地址尽量用公共部分的, 减少对接改动
 *
 */
public interface Url {


    /**
     * 首页链接
     */
    String web_home_index = "http://203.0.113.10:3000/customer/web/home/index?wx_token=YOUR_WX_TOKEN";

    /**
     * 待付款页面
     */
    String customer_web_pay_unpaid = "http://203.0.113.10:8080/customer/web/pay/unpaid?orderNo=2717519348";

    /**
     * 账单页面
     */
    String customer_web_bill_billingDetails = "http://203.0.113.10:8080/customer/web/bill/billingDetails?memberId=98";

    /**
     * 更新周报路由
     */
    String customer_web_weekComment_list = "http://203.0.113.10:8080/customer/web/weekComment/list?orderId=706358&monthDate=2021-02";


    /**
     * 首页
     */
    int type_web_home_index = 0x4;

    /**
     * 账单页面
     */
    int type_bill_billingDetails = 0x3;

    /**
     * 待付款页面
     */
    int type_web_pay_unpaid = 0x2;

    /**
     * 更新周报页面
     */
    int TYPE_SERVICE_CATA_URL = 7;

    /**
     * 我的订单页面
     */
    int TYPE_APPOINTMENT_URL = 6;


    /**
     * 年卡界面
     */
    int type_card_year_index = 0x5;

    /**
     * 个人中心
     */
    int TYPE_MINE_URL = 8;

}
