/*
 * Recharge contract: one Model call fetches a trade number for an amount, and another requests a
 * charge for a trade number and amount. Each returns an Observable and has its own View callback.
 */
package com.fennovel.portalapp.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.fennovel.portalapp.mvp.model.entity.GetTradeNoBean;
import com.fennovel.portalapp.mvp.model.entity.PayWxChargeBean;

import io.reactivex.Observable;

public interface RechargeContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void getTradeNoSuccess(GetTradeNoBean data);

        void getCustomerPayWxChargeSuccess(PayWxChargeBean data);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {

        Observable<GetTradeNoBean> getCustomerPayGetTradeNo(String amount);

        Observable<PayWxChargeBean> getCustomerPayWxCharge(String tradeNo, String amount);
    }

    interface Presenter {
        void getCustomerPayGetTradeNo(String balanceChargeInput);

        /**
         * Takes the trade number first and the amount second, the same order as the Model call.
         */
        void getCustomerPayWxCharge(String tradeNo, String balanceChargeInput);
    }
}
