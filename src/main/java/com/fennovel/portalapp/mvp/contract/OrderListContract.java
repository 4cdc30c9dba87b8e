/*
 * Two paged order lists, ordinary and recharge, share one Model bean type and are shown in a
 * BaseListView of HomeOrderItemBean.
 */
package com.fennovel.portalapp.mvp.contract;

import com.jess.arms.mvp.BaseListView;
import com.jess.arms.mvp.IModel;
import com.fennovel.portalapp.mvp.model.entity.HomeOrderItemBean;
import com.fennovel.portalapp.mvp.model.entity.OrderListBean;

import io.reactivex.Observable;

public interface OrderListContract {

    interface View extends BaseListView<HomeOrderItemBean> {

    }

    interface Model extends IModel {
        Observable<OrderListBean> getOrderList(int pageSize, int pageNo);//订单列表
        Observable<OrderListBean> getOrderListRecharge(int pageSize, int pageNo);//充值订单列表
    }

    interface Presenter {
        /**
         * Takes isRefresh where the Model takes a page number, so the caller never passes the page
         * itself.
         */
        void getOrderList(int pageSize, boolean isRefresh);//订单列表
        void getOrderListRecharge(int pageSize, boolean isRefresh);//充值订单列表
    }
}
