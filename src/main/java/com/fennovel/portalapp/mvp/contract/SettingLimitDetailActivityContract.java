/*
 * Limit detail contract: the Model loads a customer's limit detail and updates limits in two ways,
 * either by id and one value or by a map of fields.
 */
package com.fennovel.portalapp.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.fennovel.portalapp.app.base.BaseResponse;
import com.fennovel.portalapp.mvp.model.entity.CustomerDetailBean;

import io.reactivex.Observable;

import java.util.Map;

public interface SettingLimitDetailActivityContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        void getCustomerDetailSuccess(BaseResponse data);

        void updateLimitSuccess();
        void updateLimitSuccessTop();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<CustomerDetailBean> getCustomerLimitDetail(String customerId);
        Observable<BaseResponse> getCustomerLimitUpdateLimit(String id,String e);
        Observable<BaseResponse> getCustomerLimitUpdateLimit(Map<String,String> m);
    }

    interface Presenter {
        void getCustomerLimitDetail(String customerId);
        void getCustomerLimitUpdateLimit(String id,String e);
        /**
         * Only the map form takes isTop, and the View has separate updateLimitSuccess and
         * updateLimitSuccessTop callbacks.
         */
        void getCustomerLimitUpdateLimit(Map<String,String> m,boolean isTop);

        /**
         * A synchronous helper that returns a String for a double; it has no Model counterpart.
         */
        String doubleToString(double num);
    }
}
