/*
 * Declares the attendance statistics contract. The Model fetches an AttendanceStatisticBean1 by
 * worker id and search type, and the View receives that bean in getAttendanceStatisticSuccess.
 * Besides the request, the Presenter declares a second method that takes such a bean together with
 * a list of BaseNode items.
 */
package com.fennovel.portalapp.mvp.contract.attendance;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.fennovel.portalapp.mvp.model.entity.AttendanceStatisticBean1;

import io.reactivex.Observable;

import java.util.List;

public interface ServiceStatisticsContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void getAttendanceStatisticSuccess(AttendanceStatisticBean1 data);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {
        Observable<AttendanceStatisticBean1> postAttendanceStatistic(String workerId, String searchType);
    }

    interface Presenter {
        /**
         * isReset is not passed to Model.postAttendanceStatistic, whose signature has no such
         * argument, so the flag can only shape Presenter-side handling of the request or result.
         */
        void postAttendanceStatistic(String workerId, String searchType, boolean isReset);
        /**
         * This returns void, so any nodes built from data must reach the caller through the passed
         * firstLevel list or through the View; this contract gives type no fixed meaning.
         */
        void getRealData(AttendanceStatisticBean1 data, List<BaseNode> firstLevel, int type);

    }
}
