/*
 * Customer limit list contract: the Model loads a customer's limits and updates one limit's state
 * by id.
 */
package com.fennovel.portalapp.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.fennovel.portalapp.app.base.BaseResponse;
import com.fennovel.portalapp.mvp.model.entity.CustomerLimitListBean;

import io.reactivex.Observable;

public interface SettingLimitActivityContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        void showListBean(BaseResponse data);

        void updateCheck(BaseResponse v, int position, int isOpen);
    }
    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<CustomerLimitListBean> getCustomerLimitList(String customerId);
        Observable<BaseResponse> getCustomerLimitUpdateLimit(String id,String state);
    }

    interface Presenter {
        void getCustomerLimitList(String customerId);
        /**
         * The position is not sent with the request; the View's updateCheck takes a position and
         * an open flag besides the response, which lets the callback address one row.
         */
        void getCustomerLimitUpdateLimit(String id,String state,int position);
    }
}
