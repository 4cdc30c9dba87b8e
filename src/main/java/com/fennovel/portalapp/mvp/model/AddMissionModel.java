/*
 * Forwards task save, fetch, delete and detail requests to the TaskService and ScheduleService
 * Retrofit interfaces obtained from the repository manager. It also turns lists of selected dates,
 * weekdays and months into joined strings. The network methods return the service Observable
 * without subscribing, so the caller chooses threads and lifetime. The string methods keep no
 * state. The only held state is the injected Gson and Application, which onDestroy clears.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.haibin.calendarview.Calendar;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.fennovel.portalapp.app.base.BaseResponse;
import com.fennovel.portalapp.app.utils.TimeUtil;
import com.fennovel.portalapp.mvp.contract.AddMissionContract;
import com.fennovel.portalapp.mvp.model.api.service.ScheduleService;
import com.fennovel.portalapp.mvp.model.api.service.TaskService;
import com.fennovel.portalapp.mvp.model.entity.DiaryMissionBean;
import com.fennovel.portalapp.mvp.model.entity.GetServiceEndDateBean;
import com.fennovel.portalapp.mvp.model.entity.MyMissionBean;
import com.fennovel.portalapp.mvp.model.entity.SelectMonthBean;
import com.fennovel.portalapp.mvp.model.entity.SelectedCalendarBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Activity-scoped, so one instance serves the component of one activity.
 */
@ActivityScope
public class AddMissionModel extends BaseModel implements AddMissionContract.Model{
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AddMissionModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Runs the base teardown first, then drops both injected references so the model no longer
     * holds the Application.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


    /**
     * 录音开始
     */
    @Override
    public void startRecord() {
    }

    /**
     * The whole InfoBean is sent as the request. The service is looked up from the repository
     * manager on every call rather than kept in a field.
     */
    @Override
    public Observable<BaseResponse> uploadData(MyMissionBean.RetBean.InfoBean infoBean) {
        return mRepositoryManager.obtainRetrofitService(TaskService.class).memberTaskTemporaryAjaxSaveOrUpdate(infoBean);
    }

    @Override
    public Observable<MyMissionBean> getMission(String contentId) {
        return mRepositoryManager.obtainRetrofitService(TaskService.class).customerMemberTaskTemporaryGetById(contentId);
    }

    /**
     * 拼接的日期
     */
    @Override
    public String getFormatDate(List<SelectedCalendarBean> calendarList) {
        // Each entry becomes year, "-", month text, "-", day text, followed by a comma. Two dates
        // A and B give "A,B". An empty list returns an empty string, and a null list throws
        // NullPointerException at size().
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < calendarList.size(); i++) {
            Calendar calendar = calendarList.get(i).getCalendar();
            sb.append(calendar.getYear());
            sb.append("-");
            sb.append(TimeUtil.getMonthText(calendar.getMonth()));
            sb.append("-");
            sb.append(TimeUtil.getDayText(calendar.getDay()));
            sb.append(",");
        }
        // The trailing comma is removed only when something was appended; deleteCharAt on an empty
        // builder would throw StringIndexOutOfBoundsException.
        if(sb.length() > 0){
            sb.deleteCharAt(sb.length()-1);
        }
        return sb.toString();
    }

    @Override
    public String getFormatWeek(List<SelectWeekBean> list) {
        // Only selected entries contribute their index. With indexes 1, 2 and 3 and only 1 and 3
        // selected, the result is "1,3".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            SelectWeekBean selectWeekBean = list.get(i);
            if(selectWeekBean.isSelect()){
                sb.append(selectWeekBean.getIndex());
                sb.append(",");
            }
        }
        // Returning early when nothing was selected avoids deleteCharAt(-1), which would throw.
        if(sb.length()==0){
            return sb.toString();
        }
        sb.deleteCharAt(sb.toString().length()-1);
        return sb.toString();
    }

    @Override
    public String getFormatMonth(List<SelectMonthBean> selectMonthBeans) {
        // Joins the text of the selected months with commas; for the same list it yields the same
        // string as getMonthText.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < selectMonthBeans.size(); i++) {
            SelectMonthBean selectMonthBean = selectMonthBeans.get(i);
            if(selectMonthBean.isSelect()){
                sb.append(selectMonthBeans.get(i).getText());
                sb.append(",");
            }
        }
        if(sb.length() > 0){
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    @Override
    public String getMonthText(List<SelectMonthBean> beanList) {
        // Uses the same select-then-join steps as getFormatMonth, so an empty or all-unselected
        // list yields an empty string.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < beanList.size(); i++) {
            SelectMonthBean selectMonthBeanList = beanList.get(i);
            if(selectMonthBeanList.isSelect()){
                sb.append(beanList.get(i).getText());
                sb.append(",");
            }
        }
        if(sb.length() > 0){
            sb.deleteCharAt(sb.length()-1);
        }
        return sb.toString();
    }

    @Override
    public String getWeekText(List<SelectWeekBean> list) {
        // Uses the one-character "、" as the separator, so a single deleteCharAt removes it whole.
        // Selected texts A and C give "A、C".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {

            SelectWeekBean selectWeekBean = list.get(i);
            if (selectWeekBean.isSelect()) {
                sb.append(selectWeekBean.getText() + "、");
            }

        }
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();

    }

    @Override
    public Observable<DiaryMissionBean> getDailyMission(String taskId, int requestType, String date) {
        // The task id, request type and date are passed through unchanged.
        return mRepositoryManager.obtainRetrofitService(TaskService.class).weekViewGetById(taskId,requestType,date);
    }

    @Override
    public Observable<BaseResponse> memberWeekViewAjaxUpdateContent(DiaryMissionBean.RetBean.InfoBean infoBean) {
        return mRepositoryManager.obtainRetrofitService(TaskService.class).memberWeekViewAjaxUpdateContent(infoBean);
    }

    /**
     * This is the one request routed to ScheduleService; the other network methods here go to
     * TaskService.
     */
    @Override
    public Observable<BaseResponse> deleteAllTemporaryTask(String temporaryId) {
        return mRepositoryManager.obtainRetrofitService(ScheduleService.class).deleteAllTemporaryTask(temporaryId);
    }

    @Override
    public Observable<DiaryMissionBean> memberServicePlanGetTaskDetail(Map<String, Object> params) {
        // The parameter map is forwarded as-is.
        return mRepositoryManager.obtainRetrofitService(TaskService.class).memberServicePlanGetTaskDetail(params);
    }

    @Override
    public Observable<BaseResponse> servicePlanSaveUpdateCycleTask(DiaryMissionBean.RetBean.InfoBean infoBean) {
        // Takes the same InfoBean type as memberWeekViewAjaxUpdateContent but sends it to a
        // different TaskService method.
        return mRepositoryManager.obtainRetrofitService(TaskService.class).servicePlanSaveUpdateCycleTask(infoBean);
    }

    @Override
    public Observable<GetServiceEndDateBean> getServiceEndData(String orderId) {
        return mRepositoryManager.obtainRetrofitService(TaskService.class).getServiceEndData(orderId);
    }
}
