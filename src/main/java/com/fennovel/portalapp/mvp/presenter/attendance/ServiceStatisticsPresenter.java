/*
 * Fetches attendance statistics for a month and order, and turns one entry of the response into
 * expandable tree nodes for a node-based list. postAttendanceStatistic runs the model's request on
 * the io scheduler and delivers an AttendanceStatisticBean1 on the main thread. That bean goes to
 * getAttendanceStatisticSuccess, or its error message goes to showErrorMsg, and no loading
 * indicator is shown. getRealData takes such a response and a position. It copies the rest,
 * attendance, illness-leave and matter-leave sections from AttendanceStatisticBean1 types into
 * matching AttendanceStatisticBean node types and appends them to the caller's list. Its helpers
 * share only that list, so the order of calls sets the order of the groups.
 */
package com.fennovel.portalapp.mvp.presenter.attendance;

import android.app.Application;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.fennovel.portalapp.mvp.contract.attendance.ServiceStatisticsContract;
import com.fennovel.portalapp.mvp.model.entity.AttendanceStatisticBean;
import com.fennovel.portalapp.mvp.model.entity.AttendanceStatisticBean1;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class ServiceStatisticsPresenter extends BasePresenter<ServiceStatisticsContract.Model, ServiceStatisticsContract.View> implements ServiceStatisticsContract.Presenter {
    /**
     * Passed to the ErrorHandleSubscriber so stream failures are handled by this shared handler.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public ServiceStatisticsPresenter(ServiceStatisticsContract.Model model, ServiceStatisticsContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs first, then the injected references are cleared.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    @Override
    public void postAttendanceStatistic(String month, String orderno, boolean pullToRefresh) {
        // This chain has no showLoading or hideLoading steps, so any progress display for this
        // request is left to the view.
        mModel.postAttendanceStatistic(month, orderno)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<AttendanceStatisticBean1>(mErrorHandler) {
                    @Override
                    public void onNext(AttendanceStatisticBean1 baseResponse) {
                        // The view may already be gone when the response arrives, and returning
                        // here avoids calling into it.
                        if (mRootView == null) {
                            return;
                        }
                        // A false isSuccess is a normal response carrying a message, not a stream
                        // error.
                        if (baseResponse.isSuccess()) {
                            mRootView.getAttendanceStatisticSuccess(baseResponse);
                        } else {
                            mRootView.showErrorMsg(baseResponse.getErrmsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Delegating to the base class hands the throwable to the RxErrorHandler.
                        super.onError(t);
                    }
                });
    }

    @Override
    public void getRealData(AttendanceStatisticBean1 bean, List<BaseNode> list, int position) {
        // When the response has no ret, the method returns before touching list, so the caller's
        // list stays as it was.
        final AttendanceStatisticBean1.RetBean ret = bean.getRet();
        if (ret == null) {
            return;
        }
        // position must be a valid index into ret's list; it picks which entry's sections are
        // converted.
        List<AttendanceStatisticBean1.RetBean.ListBean> list1 = ret.getList();
        final AttendanceStatisticBean1.RetBean.ListBean.RestBean rest = list1.get(position).getRest();
        // A missing rest section is skipped and the other sections are still added. When rest is
        // present, its items list is iterated, so it is expected to be non-null.
        if (rest != null) {
            final List<AttendanceStatisticBean1.RetBean.ListBean.RestBean.ItemsBean> items = rest.getItems();
            // Groups are built as AttendanceStatisticBean node types so they fit the BaseNode
            // list; the response objects themselves are never added.
            final AttendanceStatisticBean.RetBean.ListBean.RestBean restBean = new AttendanceStatisticBean.RetBean.ListBean.RestBean();
            final List<BaseNode> itemsBeans = new ArrayList<>();
            // Each child copies only date and day, and the children keep the response's order
            // within the group.
            for (int j = 0; j < items.size(); j++) {
                final AttendanceStatisticBean.RetBean.ListBean.RestBean.ItemsBean bean1 = new AttendanceStatisticBean.RetBean.ListBean.RestBean.ItemsBean();
                final AttendanceStatisticBean1.RetBean.ListBean.RestBean.ItemsBean itemsBean = items.get(j);
                final String date = itemsBean.getDate();
                bean1.setDate(date);
                final String day = itemsBean.getDay();
                bean1.setDay(day);
                itemsBeans.add(bean1);
            }
            restBean.setItems(itemsBeans);
            final String days = rest.getDays();
            restBean.setDays(days);
            final String title = rest.getTitle();
            restBean.setTitle(title);
            // Groups start collapsed, so their children show only after the group is expanded.
            restBean.setExpanded(false);
            // The group is appended and list is never cleared here, so calling getRealData twice
            // with the same list adds every group twice.
            list.add(restBean);
        }
        // The final group order is rest, attendance, illness leave, then matter leave, each only
        // if present. Example: rest with two items, attendance null, illness leave with one item
        // and matter leave null add two nodes: a rest group with two children, then an
        // illness-leave group with one child.
        添加请假天数(list, list1, position);

        添加病假天数(list, list1, position);

        添加事假天数(list, list1, position);
    }

    /**
     * Adds entry i's getAttendance section as a collapsed group whose children carry date and day.
     * It adds nothing when that section is null, and i must index list1.
     */
    private void 添加请假天数(List<BaseNode> list, List<AttendanceStatisticBean1.RetBean.ListBean> list1, int i) {
        final AttendanceStatisticBean1.RetBean.ListBean.AttendanceBean attendance = list1.get(i).getAttendance();
        if (attendance != null) {
            final List<AttendanceStatisticBean1.RetBean.ListBean.AttendanceBean.ItemsBeanX> items2 = attendance.getItems();
            final AttendanceStatisticBean.RetBean.ListBean.AttendanceBean restBean2 = new AttendanceStatisticBean.RetBean.ListBean.AttendanceBean();
            final List<BaseNode> itemsBeans2 = new ArrayList<>();
            for (int j = 0; j < items2.size(); j++) {
                final AttendanceStatisticBean.RetBean.ListBean.AttendanceBean.ItemsBeanX bean2 = new AttendanceStatisticBean.RetBean.ListBean.AttendanceBean.ItemsBeanX();
                final AttendanceStatisticBean1.RetBean.ListBean.AttendanceBean.ItemsBeanX itemsBean = items2.get(j);
                final String date = itemsBean.getDate();
                bean2.setDate(date);
                final String day = itemsBean.getDay();
                bean2.setDay(day);
                itemsBeans2.add(bean2);
            }
            restBean2.setItems(itemsBeans2);
            final String days = attendance.getDays();
            restBean2.setDays(days);
            final String title = attendance.getTitle();
            restBean2.setTitle(title);
            restBean2.setExpanded(false);
            list.add(restBean2);
        }
    }

    /**
     * Works like the attendance helper but reads getIllnessLeave, and each child carries date and
     * time instead of day.
     */
    private void 添加病假天数(List<BaseNode> list, List<AttendanceStatisticBean1.RetBean.ListBean> list1, int i) {
        final AttendanceStatisticBean1.RetBean.ListBean.IllnessBean attendance = list1.get(i).getIllnessLeave();
        if (attendance != null) {
            final List<AttendanceStatisticBean1.RetBean.ListBean.IllnessBean.ItemsBeanX> items2 = attendance.getItems();
            final AttendanceStatisticBean.RetBean.ListBean.IllnessLeaveBean restBean2 = new AttendanceStatisticBean.RetBean.ListBean.IllnessLeaveBean();
            final List<BaseNode> itemsBeans2 = new ArrayList<>();
            for (int j = 0; j < items2.size(); j++) {
                final AttendanceStatisticBean.RetBean.ListBean.IllnessLeaveBean.ItemsBeanX bean2 = new AttendanceStatisticBean.RetBean.ListBean.IllnessLeaveBean.ItemsBeanX();
                final AttendanceStatisticBean1.RetBean.ListBean.IllnessBean.ItemsBeanX itemsBean = items2.get(j);

                String date = itemsBean.getDate();
                bean2.setDate(date);


                final String time = itemsBean.getTime();
                bean2.setTime(time);
                itemsBeans2.add(bean2);
            }
            restBean2.setItems(itemsBeans2);
            final String days = attendance.getDays();
            restBean2.setDays(days);
            final String title = attendance.getTitle();
            restBean2.setTitle(title);
            restBean2.setExpanded(false);
            list.add(restBean2);
        }
    }


    /**
     * Converts getMatterLeave the same way, with children carrying date and time. Nothing is added
     * when the section is absent.
     */
    private void 添加事假天数(List<BaseNode> list, List<AttendanceStatisticBean1.RetBean.ListBean> list1, int i) {
        final AttendanceStatisticBean1.RetBean.ListBean.MatterLeaveBean attendance = list1.get(i).getMatterLeave();
        if (attendance != null) {
            final List<AttendanceStatisticBean1.RetBean.ListBean.MatterLeaveBean.ItemsBeanX> items2 = attendance.getItems();
            final AttendanceStatisticBean.RetBean.ListBean.MatterLeaveBean restBean2 = new AttendanceStatisticBean.RetBean.ListBean.MatterLeaveBean();
            final List<BaseNode> itemsBeans2 = new ArrayList<>();
            for (int j = 0; j < items2.size(); j++) {
                final AttendanceStatisticBean.RetBean.ListBean.MatterLeaveBean.ItemsBeanX bean2 = new AttendanceStatisticBean.RetBean.ListBean.MatterLeaveBean.ItemsBeanX();
                final AttendanceStatisticBean1.RetBean.ListBean.MatterLeaveBean.ItemsBeanX itemsBean = items2.get(j);
                final String date = itemsBean.getDate();
                bean2.setDate(date);
                final String time = itemsBean.getTime();
                bean2.setTime(time);
                itemsBeans2.add(bean2);
            }
            restBean2.setItems(itemsBeans2);
            final String days = attendance.getDays();
            restBean2.setDays(days);
            final String title = attendance.getTitle();
            restBean2.setTitle(title);
            restBean2.setExpanded(false);
            list.add(restBean2);
        }
    }
}
