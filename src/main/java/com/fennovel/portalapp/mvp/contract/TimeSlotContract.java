/*
 * Time slot contract for authorization settings: Model and Presenter each return hour and minute
 * values as integer lists, synchronously rather than as Observables, and the View adds nothing.
 */
package com.fennovel.portalapp.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * 授权设置 时段附属层
 */
public interface TimeSlotContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        List<Integer> getHourData();
        List<Integer> getMinuteData();
    }

    interface Presenter {
        List<Integer> getHourData();
        List<Integer> getMinuteData();
    }
}
