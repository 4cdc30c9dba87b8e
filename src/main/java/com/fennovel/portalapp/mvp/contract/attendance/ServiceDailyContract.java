/*
 * Declares the monthly attendance report contract. A Presenter request takes a worker id and a
 * search type. A Model method with the same name and arguments returns an
 * Observable<MonthlyReportBean>, and a View callback takes that bean.
 */
package com.fennovel.portalapp.mvp.contract.attendance;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.fennovel.portalapp.mvp.model.entity.MonthlyReportBean;

import io.reactivex.Observable;

public interface ServiceDailyContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void postAttendanceMonthlyReportSuccess(MonthlyReportBean data);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {
        /**
         * Both arguments are plain strings, and nothing here fixes a format or a set of allowed
         * values for searchType.
         */
        Observable<MonthlyReportBean> postAttendanceMonthlyReport(String workerId, String searchType);
    }

    interface Presenter {
        void postAttendanceMonthlyReport(String workerId, String searchType);
    }
}
