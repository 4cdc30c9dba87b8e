/*
 * Defines the add-mission contract. The Model exposes mission, daily-task, service-plan, deletion
 * and upload requests as RxJava Observables, plus helpers that turn selected days, weeks and
 * months into strings. The Presenter repeats each Model method with the same name and parameter
 * types, but the requests return void. The View receives results through callbacks whose parameter
 * types match the Observables' element types. The View's no-argument callbacks carry no response
 * data.
 */
package com.fennovel.portalapp.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.fennovel.portalapp.app.base.BaseResponse;
import com.fennovel.portalapp.mvp.model.SelectWeekBean;
import com.fennovel.portalapp.mvp.model.entity.DiaryMissionBean;
import com.fennovel.portalapp.mvp.model.entity.GetServiceEndDateBean;
import com.fennovel.portalapp.mvp.model.entity.MyMissionBean;
import com.fennovel.portalapp.mvp.model.entity.SelectMonthBean;
import com.fennovel.portalapp.mvp.model.entity.SelectedCalendarBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface AddMissionContract {
  //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
  interface View extends IView {

    void showMission(MyMissionBean myMissionBean);

    void recordSuccess();

    /**
     * Takes the same DiaryMissionBean type as getServicePlanGetTaskDetailSuccess, so daily and
     * service-plan task details share one shape.
     */
    void getDailyMission(DiaryMissionBean diaryMissionBean);

    void getServicePlanGetTaskDetailSuccess(DiaryMissionBean diaryMissionBean);

    void deleteTemporaryTaskSuccess();

    void servicePlanSaveUpdateCycleTaskSuccess();

    void getServiceEndDataSuccess(GetServiceEndDateBean getServiceEndDateBean);

    void uploadDataSuccess();

  }

  //定义Model返回的数据类型并继承BaseModel,让IModel能感知到Model,并管理它
  interface Model extends IModel {
    /**
     * Looks up missions by a string member id; MyMissionBean is also the type that showMission
     * accepts.
     */
    Observable<MyMissionBean> getMission(String memberId);

    Observable<DiaryMissionBean> getDailyMission(String memberId, int day, String missionType);

    /**
     * The request body is a free-form map, so the compiler does not check which keys are sent.
     */
    Observable<DiaryMissionBean> memberServicePlanGetTaskDetail(Map<String, Object> map);

    Observable<BaseResponse> deleteAllTemporaryTask(String serviceTaskId);

    Observable<GetServiceEndDateBean> getServiceEndData(String servicePlanId);

    /**
     * Sends a MyMissionBean info record, while the two methods below send a DiaryMissionBean info
     * record; use the one that matches the bean being edited.
     */
    Observable<BaseResponse> uploadData(MyMissionBean.RetBean.InfoBean missionBean);

    Observable<BaseResponse> memberWeekViewAjaxUpdateContent(DiaryMissionBean.RetBean.InfoBean missionBean);

    Observable<BaseResponse> servicePlanSaveUpdateCycleTask(DiaryMissionBean.RetBean.InfoBean missionBean);

    /**
     * These helpers return plain strings synchronously rather than Observables, and startRecord
     * returns nothing.
     */
    String getFormatDate(List<SelectedCalendarBean> selectedDayList);

    void startRecord();

    String getMonthText(List<SelectMonthBean> selectedMonthList);

    String getWeekText(List<SelectWeekBean> selectedWeekList);

    String getFormatWeek(List<SelectWeekBean> selectedWeekList);

    String getFormatMonth(List<SelectMonthBean> selectedMonthList);

  }

  /**
   * Extends no base type, unlike View and Model.
   */
  interface Presenter {
    void getMission(String memberId);

    void getDailyMission(String memberId, int day, String missionType);

    void deleteAllTemporaryTask(String serviceTaskId);

    void getServiceEndData(String servicePlanId);

      void memberServicePlanGetTaskDetail(Map<String, Object> dataBody);

    void uploadData(MyMissionBean.RetBean.InfoBean missionBean);

    void memberWeekViewAjaxUpdateContent(DiaryMissionBean.RetBean.InfoBean missionBean);

    void servicePlanSaveUpdateCycleTask(DiaryMissionBean.RetBean.InfoBean missionBean);

      String getFormatDate(List<SelectedCalendarBean> selectedDayList);

      void startRecord();

      String getMonthText(List<SelectMonthBean> selectedMonthList);

      String getWeekText(List<SelectWeekBean> selectedWeekList);

      String getFormatWeek(List<SelectWeekBean> selectedWeekList);

      String getFormatMonth(List<SelectMonthBean> selectedMonthList);

  }
}
