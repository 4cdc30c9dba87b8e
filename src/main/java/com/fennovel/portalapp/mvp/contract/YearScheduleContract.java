/*
 * Year schedule contract: the Model loads calendar data by page size alone, with no time argument,
 * and the View shows it through showCalendarData.
 */
package com.fennovel.portalapp.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.fennovel.portalapp.mvp.model.entity.ScheduleCalendarDataBean;

import io.reactivex.Observable;

/**
 * 年 日程
 */
public interface YearScheduleContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void showCalendarData(ScheduleCalendarDataBean data);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {

        Observable<ScheduleCalendarDataBean> getCalendarData(int pageSize);


    }

    interface Presenter {
        void getCalendarData(int pageSize);

    }
}
