/*
 * Week schedule contract, with the same Model and View members as the month schedule contract. It
 * covers calendar data, a schedule list by type and customer id, deletion of one or all temporary
 * tasks, and urging, all as Observables reported through View callbacks.
 */
package com.fennovel.portalapp.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.fennovel.portalapp.app.base.BaseResponse;
import com.fennovel.portalapp.mvp.model.entity.ScheduleCalendarDataBean;
import com.fennovel.portalapp.mvp.model.entity.ScheduleDayBean;

import io.reactivex.Observable;

public interface WeekScheduleContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        void showScheduleList(ScheduleDayBean data);

        void showCalendarData(ScheduleCalendarDataBean data);

        /**
         * One callback serves both deleteOneTemporaryTask and deleteAllTemporaryTask and takes no
         * argument, so it does not say which one ran.
         */
        void deleteTemporaryTaskSuccess();

        void taskUrgeSuccess();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {

        Observable<ScheduleCalendarDataBean> getCalendarData(String time, int pageSize);

        Observable<ScheduleDayBean> getWeekViewList(int type, String customerId);

        Observable<BaseResponse> deleteOneTemporaryTask(String id, String scheduleDate);

        Observable<BaseResponse> deleteAllTemporaryTask(String date);

        Observable<BaseResponse> taskUrge(String customerId);
    }

    interface Presenter {
        void getCalendarData(String time, int pageSize);

        void getWeekViewList(int type, String customerId);

        void deleteOneTemporaryTask(String id, String scheduleDate);

        void deleteAllTemporaryTask(String date);

        void taskUrge(String customerId);
    }
}
