/*
 * Defines the roles for fetching a member's schedule and its detailed entries, both keyed only by
 * memberId. Each result goes to the view through its own success callback.
 */
package com.fennovel.portalapp.mvp.contract.schedule;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.fennovel.portalapp.mvp.model.entity.HomeOrderListBean;
import com.fennovel.portalapp.mvp.model.entity.YearCardMyScheduleBean;

import io.reactivex.Observable;

public interface CardYearScheduleContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中
    interface View extends IView {
        void getYearCardMyScheduleSuccess(YearCardMyScheduleBean myScheduleBean);

        void getYearCardMyScheduleDetailedSuccess(HomeOrderListBean data);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<YearCardMyScheduleBean> getYearCardMySchedule(String memberId);

        /**
         * The detailed call returns a HomeOrderListBean, not a schedule bean, so the view receives
         * order-list data for it.
         */
        Observable<HomeOrderListBean> getYearCardMyScheduleDetailed(String memberId);
    }

    interface Presenter {
        void getYearCardMySchedule(String memberId);

        void getYearCardMyScheduleDetailed(String memberId);
    }
}
