/*
 * Temporary limit increase contract: a paged list of temporary limits for a customer, an update of
 * one entry's state by id, and saving a new entry from a map of fields. Month and day choices come
 * back synchronously as integer lists rather than as Observables.
 */
package com.fennovel.portalapp.mvp.contract;

import com.jess.arms.mvp.BaseListView;
import com.jess.arms.mvp.IModel;
import com.fennovel.portalapp.app.base.BaseResponse;
import com.fennovel.portalapp.mvp.model.entity.CustomerLimitTemporaryLimitListBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface TemporaryIncreaseContract {
    interface View extends BaseListView<CustomerLimitTemporaryLimitListBean.RetBean.ListBean> {
        void showListBean(BaseResponse data);

        void addDataSuccess();

        void updateTemporaryLimitSuccess();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        /**
         * The page number is passed as a String, unlike the int page numbers in the other list
         * contracts.
         */
        Observable<CustomerLimitTemporaryLimitListBean> getCustomerLimitTemporaryLimitList(String customerId, String pageNo);

        List<Integer> getMonthData();

        List<Integer> getDayData();

        Observable<BaseResponse> postCustomerLimitUpdateTemporaryLimit(String id, String state);

        Observable<BaseResponse> postCustomerLimitSaveTemporaryLimit(Map<String, String> map);
    }

    interface Presenter {
        void getCustomerLimitTemporaryLimitList(String customerId, boolean isRefresh);

        List<Integer> getMonthData();

        List<Integer> getDayData();

        void postCustomerLimitUpdateTemporaryLimit(String id, String state);

        void postCustomerLimitSaveTemporaryLimit(Map<String, String> map);
    }
}
