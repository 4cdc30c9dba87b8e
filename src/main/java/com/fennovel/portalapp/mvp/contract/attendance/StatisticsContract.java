/*
 * Declares the attendance statistics calendar contract. getData fetches a StatisticsCalendarBean
 * for a month, worker and status, and showData takes the same bean type. getTopData turns that
 * bean's nested StatisticsBean into a list of the type showTopData takes. A separate worker-info
 * lookup by worker id and src returns the bean that getAttendanceGetWorkerInfoSuccess receives.
 */
package com.fennovel.portalapp.mvp.contract.attendance;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.fennovel.portalapp.mvp.model.entity.AttendanceGetWorkerInfoBean;
import com.fennovel.portalapp.mvp.model.entity.StatisticsCalendarBean;
import com.fennovel.portalapp.mvp.model.entity.StatisticsTopBean;

import io.reactivex.Observable;

import java.util.List;

public interface StatisticsContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void showTopData(List<StatisticsTopBean> topBeans);

        void showData(StatisticsCalendarBean data);

        void getAttendanceGetWorkerInfoSuccess(AttendanceGetWorkerInfoBean data);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {
        /**
         * Unlike the other Model methods, this returns a plain list rather than an Observable, so
         * the result is computed and returned on the calling thread.
         */
        List<StatisticsTopBean> getTopData(StatisticsCalendarBean.RetBean.StatisticsBean data);

        /**
         * month, workerId and status are all strings, and the contract fixes no format for the
         * month value.
         */
        Observable<StatisticsCalendarBean> getData(String month, String workerId, String status);

        Observable<AttendanceGetWorkerInfoBean> getAttendanceGetWorkerInfo(String workerId, String src);
    }

    interface Presenter {
        void getTopData(StatisticsCalendarBean.RetBean.StatisticsBean data);

        void getData(String month, String workerId, String status);

        void getAttendanceGetWorkerInfo(String  workerId, String src);
    }
}
