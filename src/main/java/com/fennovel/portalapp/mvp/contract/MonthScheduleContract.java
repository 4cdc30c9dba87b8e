/*
 * Month schedule screen contract: the Model returns RxJava Observables for calendar data, a day's
 * schedule list, deletion of one or all temporary tasks, and urging. The Presenter methods take
 * the same inputs but return nothing, so results can only reach the screen through the View
 * callbacks, which take the same bean types the Model emits.
 */
package com.fennovel.portalapp.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.fennovel.portalapp.app.base.BaseResponse;
import com.fennovel.portalapp.mvp.model.entity.ScheduleCalendarDataBean;
import com.fennovel.portalapp.mvp.model.entity.ScheduleDayBean;

import io.reactivex.Observable;

/**
 * 月 日程
 */
public interface MonthScheduleContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void showCalendarData(ScheduleCalendarDataBean data);

        void showScheduleList(ScheduleDayBean data);

        /**
         * Takes no argument, so the View learns only that a single or a bulk deletion succeeded,
         * not which one ran.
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

        void getWeekViewList(int type, String time);

        void deleteOneTemporaryTask(String id, String scheduleDate);

        void deleteAllTemporaryTask(String date);

        void taskUrge(String customerId);
    }
}
