/*
 * Transfer-out contract: the Model fetches the remaining balance and the binding status, and it
 * submits a cash withdrawal for an amount. Each call returns an Observable whose result goes to a
 * matching View callback.
 */
package com.fennovel.portalapp.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.fennovel.portalapp.app.base.BaseResponse;
import com.fennovel.portalapp.mvp.model.entity.IsBindingWxBean;
import com.fennovel.portalapp.mvp.model.entity.LastMoneyBean;

import io.reactivex.Observable;

public interface TransferOutContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void getLastMoneySuccess(LastMoneyBean data);

        void getIsBindingWxSuccess(IsBindingWxBean data);

        void getPayAjaxCashWithdrawalSuccess(BaseResponse data);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<LastMoneyBean> getLastMoney();

        Observable<IsBindingWxBean> getIsBindingWx();

        Observable<BaseResponse> getPayAjaxCashWithdrawal(String amount);
    }

    interface Presenter {
        void getLastMoney();

        void getIsBindingWx();

        /**
         * Takes the amount as a String, the same type the Model's withdrawal call takes.
         */
        void getPayAjaxCashWithdrawal(String amount);
    }
}
