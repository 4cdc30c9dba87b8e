/*
 * Shows one service order's plan for a chosen day beside a week calendar. initData wires the
 * calendar, the temporary-task list and the daily-plan view, builds today's "yyyy-MM-dd" key, and
 * asks the presenter for the month's day marks and the day's tasks. The presenter answers through
 * showCalendarData, which fills the per-date status map, and showScheduleList, which reads that
 * map to pick a placeholder when a day has no data. The selected and current dates are shared by
 * click handlers, the detail dialog, reloads and EventBus messages that keep this calendar in step
 * with another view. orderId comes only from setData and is sent with the calendar and day
 * requests, so it should be set before initData issues them.
 */
package com.fennovel.portalapp.mvp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.EventBusMessage;
import com.jess.arms.callback.ScheduleListEmptyCallback;
import com.jess.arms.callback.ScheduleListRestCallback;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ProgressDialogUtils;
import com.jess.arms.utils.ToastUtil;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.utils.ClickUtil;
import com.fennovel.portalapp.app.utils.TimeUtil;
import com.fennovel.portalapp.app.utils.UIUtils;
import com.fennovel.portalapp.di.component.DaggerWeekScheduleComponent;
import com.fennovel.portalapp.mvp.contract.WeekScheduleContract;
import com.fennovel.portalapp.mvp.model.entity.EventBusObject;
import com.fennovel.portalapp.mvp.model.entity.ScheduleCalendarDataBean;
import com.fennovel.portalapp.mvp.model.entity.ScheduleDayBean;
import com.fennovel.portalapp.mvp.presenter.WeekSchedulePresenter;
import com.fennovel.portalapp.mvp.ui.activity.mission.AddMissionActivity;
import com.fennovel.portalapp.mvp.ui.adapter.DayTemporaryTaskAdapter;
import com.fennovel.portalapp.mvp.ui.widget.calendar.CustomMissionDayView;
import com.fennovel.portalapp.mvp.ui.widget.calendar.CustomMissionTimeAxisView;
import com.fennovel.portalapp.mvp.ui.widget.dialog.DailyTaskDetailDialog;
import com.fennovel.portalapp.mvp.ui.widget.dialog.TemporaryTaskDetailDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class WeekScheduleFragment extends BaseFragment<WeekSchedulePresenter> implements WeekScheduleContract.View, CalendarView.OnCalendarSelectListener, CalendarView.OnMonthChangeListener {


    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.scroll)
    NestedScrollView scroll;

    @BindView(R.id.rv_schedule)
    RecyclerView rvTemporarySchedule;
    private ProgressDialogUtils mProgressDialogUtils;//原生的dialog

    private int orderId;//当前服务单id

    private List<ScheduleDayBean.RetBean.TemporaryTaskBean> mWeekTemporaryData = new ArrayList<>();//临时任务

    private DayTemporaryTaskAdapter mDayTemporaryTaskAdapter;

    /**
     * Today's date as "yyyy-MM-dd", set once in initData; it is compared with mSelectedData to
     * decide the history and future flags passed to the task editor.
     */
    private String mCurrentData;

    /**
     * Set when message id 4 arrives with index 1; while it is true, onCalendarSelect skips its own
     * notify-and-fetch block, and setUserVisibleHint does the fetch once the fragment is shown,
     * then clears it.
     */
    private boolean isNeedReloadData = false;
    private String mSelectedData;//当前选择日期
    private TemporaryTaskDetailDialog mTemporaryTaskDetailDialog;
    private int mClickTemporaryTaskPos; //点击的临时任务pos
    private DailyTaskDetailDialog mDailyTaskDetailDialog;
    /**
     * Keyed by the toString of the built Calendar and handed whole to calendarView.setSchemeDate,
     * so each fetch replaces every mark of the month.
     */
    private Map<String, Calendar> mCalendarMap = new HashMap<>();
    private String mMonthData;
    /**
     * Date string to workStatus for the most recently fetched month only, because showCalendarData
     * clears it first; showScheduleList reads it when a day returns no data.
     */
    private HashMap<String, Integer> mDateStatusMap = new HashMap<>();
    @BindView(R.id.dayView)
    CustomMissionDayView orderDailyTaskView;
    @BindView(R.id.timeAxis)
    CustomMissionTimeAxisView orderDailyTaskTimeAxis;
    private LoadService loadService;
    @BindView(R.id.calendarLayout)
    CalendarLayout calendarLayout;

    public static WeekScheduleFragment newInstance() {
        WeekScheduleFragment fragment = new WeekScheduleFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerWeekScheduleComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_week_schedule, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mProgressDialogUtils = ProgressDialogUtils.getInstance(mContext);
        calendarView.setBackground(Color.parseColor("#ffffff"), Color.parseColor("#ffffff"), Color.parseColor("#DEDEDE"));
        /**
         * 选择事件监听
         */
        calendarView.setOnCalendarSelectListener(this);

        calendarView.setOnMonthChangeListener(this);
        //cn:单临时任务适配器
        rvTemporarySchedule.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is given mWeekTemporaryData itself, so showScheduleList refills that list in
        // place and only needs notifyDataSetChanged; the lambda sends urge requests, and on
        // success taskUrgeSuccess posts id 31, which reloads the day in updateUser.
        mDayTemporaryTaskAdapter = new DayTemporaryTaskAdapter(mWeekTemporaryData, temporaryId ->
        {
            mPresenter.taskUrge(temporaryId);
        });

        mDayTemporaryTaskAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Recorded before the click gate, so even a rejected click changes it;
            // deleteTemporaryTaskSuccess removes the row at whatever position was last recorded
            // here.
            mClickTemporaryTaskPos = position;
            if (ClickUtil.isFastClick()) {
                Intent intent = new Intent(getActivity(), AddMissionActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", mWeekTemporaryData.get(position));
                bundle.putInt("orderId", orderId);
                bundle.putBoolean("isAdd", false);
                bundle.putInt("currentPageType", 2);
                // When isDate2Bigger(today, selected) returns false, the editor opens with
                // isHistoryVersion set; otherwise the flag is left out of the bundle.
                boolean date2Bigger = TimeUtil.isDate2Bigger(mCurrentData, mSelectedData);
                if (!date2Bigger) {
                    bundle.putBoolean("isHistoryVersion", true);
                }
                intent.putExtras(bundle);
                ArmsUtils.startActivity(intent);
            }
        });
        rvTemporarySchedule.setAdapter(mDayTemporaryTaskAdapter);

        orderDailyTaskView.setOnClickListener(new CustomMissionDayView.OnClickListener() {
            @Override
            public void showDailyTaskDialog(ScheduleDayBean.RetBean.OrderDailyTaskListBean data) {
                // The editor opens only when ClickUtil.isFastClick returns true, the same gate the
                // temporary-task row uses.
                if (ClickUtil.isFastClick()) {
                    Intent intent = new Intent(getActivity(), AddMissionActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isAdd", false);
                    bundle.putInt("orderId", orderId);
                    bundle.putString("mDate", mSelectedData);
                    bundle.putInt("currentPageType", 1);
                    bundle.putString("contentId", data.getContentId());
                    // Three outcomes: isDate2Bigger false gives isHistoryVersion; selected equal
                    // to today gives isHistoryVersion unless the task's serviceStatus is 2, so a
                    // status 2 task today opens with neither flag; any other date gives isFuture.
                    boolean date2Bigger = TimeUtil.isDate2Bigger(mCurrentData, mSelectedData);
                    if (!date2Bigger) {
                        bundle.putBoolean("isHistoryVersion", true);
                    } else {
                        if (mSelectedData.equals(mCurrentData)) {
                            //查的是今天的
                            if (data.getServiceStatus() != 2) {
                                bundle.putBoolean("isHistoryVersion", true);
                            }

                        } else {
                            bundle.putBoolean("isFuture", true);

                        }

                    }
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

            }
        });


        // Builds the "yyyy-MM" key with a zero-padded month: month 3 gives "-03", month 11 gives
        // "-11"; the presenter receives this for the month marks.
        if (calendarView.getCurMonth() > 9)
            mMonthData = (calendarView.getCurYear() + "-" + (calendarView.getCurMonth()));
        else
            mMonthData = (calendarView.getCurYear() + "-0" + (calendarView.getCurMonth()));

        mPresenter.getCalendarData(mMonthData, orderId);


        // The day is padded the same way, so day 7 gives "-07"; the result becomes both the
        // selected date and today's date, making the first load show today.
        int curDay = calendarView.getCurDay();
        if (curDay > 9)
            mSelectedData = (mMonthData + "-" + curDay);
        else
            mSelectedData = (mMonthData + "-0" + curDay);
        mDayTemporaryTaskAdapter.setSelectedDate(mSelectedData);
        mCurrentData = mSelectedData;
        mPresenter.getWeekViewList(orderId, mSelectedData);


        // Created once and told both dates so it can compare them; deleting one occurrence sends
        // the selected date, while deleting all sends only the task id.
        if (mTemporaryTaskDetailDialog == null) {
            mTemporaryTaskDetailDialog = new TemporaryTaskDetailDialog(getContext(), new TemporaryTaskDetailDialog.OnClickListener() {
                @Override
                public void deleteThisTask(String temporaryId) {
                    mPresenter.deleteOneTemporaryTask(temporaryId, mSelectedData);
                }

                @Override
                public void deleteAllTask(String temporaryId) {
                    mPresenter.deleteAllTemporaryTask(temporaryId);
                }
            }, true);
            mTemporaryTaskDetailDialog.setCurrentDataSelectData(mCurrentData, mSelectedData);

        }
        // LoadSir wraps the scroll view with the rest and empty placeholders; a retry from either
        // re-requests the currently selected day, and showSuccess makes the real content visible
        // at start.
        LoadSir loadSir = new LoadSir.Builder()
                .addCallback(new ScheduleListRestCallback())
                .addCallback(new ScheduleListEmptyCallback())
                .build();
        loadService = loadSir.register(scroll, (Callback.OnReloadListener) v -> {
            mPresenter.getWeekViewList(orderId, mSelectedData);

        });
        loadService.showSuccess();
    }


    @Override
    public void setData(Object data) {
        // The unchecked cast unboxes an Integer: a null argument throws NullPointerException and
        // any other type throws ClassCastException.
        orderId = (int) data;
    }


    @Override
    public void showLoading() {
        mProgressDialogUtils.show();
    }

    @Override
    public void hideLoading() {
        mProgressDialogUtils.dismiss();
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void showErrorMsg(String msg) {
        // Concatenating with "" turns a null message into the text "null" instead of passing null
        // on.
        ToastUtil.showShort(mContext, "" + msg);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }


    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    /**
     * 选择某天
     *
     * @param calendar
     * @param isClick
     */
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // While a reload is pending, the date was already set by updateUser, so this block is
        // skipped and only the trailing notify and dialog update run.
        if (!isNeedReloadData) {
            int year = calendar.getYear();
            int month = calendar.getMonth();//选中开始
            int day = calendar.getDay();

            //发送eventbus 出去通知月视图滚动索引
            EventBusObject eventBusObject = EventBusObject.obtain();
            eventBusObject.setYear(year);
            eventBusObject.setMonth(month);
            eventBusObject.setWeek(calendar.getWeek());
            eventBusObject.setDay(calendar.getDay());
            // Posts id 4 with the picked date and a 0; updateUser acts on id 4 only when the
            // second object equals 1.
            EventBus.getDefault().post(new EventBusMessage(4, eventBusObject, 0));

            String monthData;
            if (month > 9)
                monthData = month + "";
            else
                monthData = "0" + month;

            String dayData;
            if (day > 9)
                dayData = day + "";
            else
                dayData = "0" + day;

            String selectData = calendar.getYear() + "-" + monthData + "-" + dayData;
            // Selecting the same date again returns here, which also skips the id 16 post and the
            // dialog update below.
            if (selectData.equals(mSelectedData))
                return;//防止 虚线日期进行 加载两次数据
            mSelectedData = selectData;
            mDayTemporaryTaskAdapter.setSelectedDate(selectData);
            mPresenter.getWeekViewList(orderId, mSelectedData);

        }

        // Computed after the block above, so it uses mSelectedData whether this handler or
        // updateUser last set it.
        boolean date2Bigger = TimeUtil.isDate2Bigger(mCurrentData, mSelectedData);

        //选中日期是否为今天
        boolean currentDay = calendar.isCurrentDay();

        // Id 16 carries whether the calendar cell is today, the selected date string and the date
        // comparison result.
        EventBus.getDefault().post(new EventBusMessage(16, currentDay, mSelectedData, date2Bigger, 0));
        if (mTemporaryTaskDetailDialog != null)
            mTemporaryTaskDetailDialog.setCurrentDataSelectData(mCurrentData, mSelectedData);


    }

    @Override
    public void onMonthChange(int year, int month) {
        String monthStr = "";
        if (month > 9)
            monthStr = month + "";
        else
            monthStr = "0" + month;
        // Same zero padding as initData; the reply reaches showCalendarData, which replaces both
        // maps and the calendar marks.
        mPresenter.getCalendarData(year + "-" + monthStr, orderId);
    }

    @Override
    public Context getMyContext() {
        return mContext;
    }

    /**
     * 展示日程列表
     *
     * @param bean
     */
    @Override
    public void showScheduleList(ScheduleDayBean bean) {
        ScheduleDayBean.RetBean ret = bean.getRet();
        //新加行事历状态
        if (ret == null) {
            if (mDateStatusMap.containsKey(mSelectedData)) {
                if (mDateStatusMap.get(mSelectedData) == 4) {
                    loadService.showCallback(ScheduleListRestCallback.class);
                } else {
                    loadService.showCallback(ScheduleListEmptyCallback.class);
                }
            } else {
                loadService.showCallback(ScheduleListEmptyCallback.class);
            }
            return;
        }
        boolean isShowAddPlanBtn = ret.isShowAddPlanBtn();
        //没有日计划不能添加临时任务
        EventBus.getDefault().post(new EventBusMessage(36, isShowAddPlanBtn));

        loadService.showSuccess();
        if (DataHelper.isListNull(ret.getTemporaryTask())) {
            rvTemporarySchedule.setVisibility(View.GONE);
        } else {
            rvTemporarySchedule.setVisibility(View.VISIBLE);
            // The shared list is cleared and refilled item by item, then the adapter is told
            // everything changed.
            mWeekTemporaryData.clear();
            for (ScheduleDayBean.RetBean.TemporaryTaskBean temporaryTaskBean : bean.getRet().getTemporaryTask()) {
                mWeekTemporaryData.add(temporaryTaskBean);
            }
            mDayTemporaryTaskAdapter.notifyDataSetChanged();
        }


        //添加日计划数据的展示

        if (DataHelper.isListNull(bean.getRet().getOrderDailyTaskList())) {
            orderDailyTaskTimeAxis.setVisibility(View.GONE);
            orderDailyTaskView.setVisibility(View.GONE);
        } else {
            orderDailyTaskTimeAxis.setVisibility(View.VISIBLE);
            orderDailyTaskView.setVisibility(View.VISIBLE);
            /**
             * 展示日计划视图
             */
            orderDailyTaskView.getmData().clear();
            // The axis spans from the first task's start to the last task's end, split on ":" as
            // "HH:mm"; for example "08:30" and "17:45" give startHour "08" and endHour "17".
            String startTaskTime = bean.getRet().getOrderDailyTaskList().get(0).getServiceStartDate();
            //第一条数据是开始时间;
            String startHour = startTaskTime.split(":")[0];
            List<ScheduleDayBean.RetBean.OrderDailyTaskListBean> orderDailyTaskList = bean.getRet().getOrderDailyTaskList();
            String endTaskTime = orderDailyTaskList.get(orderDailyTaskList.size() - 1).getServiceEndDate();
            String[] endTaskTimes = endTaskTime.split(":");
            //不是整点会舍去多余;
            String endHour = endTaskTimes[0];


            if (!startHour.equals(10))
                startHour.replace("0", "");
            if (!endHour.equals(10))
                endHour.replace("0", "");
            // Integer.valueOf reads "08" as 8, so the axis in the example gets 8 and 17.
            orderDailyTaskTimeAxis.setmStartTime(Integer.valueOf(startHour));
            orderDailyTaskTimeAxis.setmEndTime(Integer.valueOf(endHour));

            // Single-digit hours are padded back to two characters, so "8" becomes "08"; the day
            // view gets "08:00", with the start rounded down to the hour, and "17:45", where the
            // end keeps its minutes.
            if (startHour.length() == 1)
                startHour = "0" + startHour;
            if (endHour.length() == 1)
                endHour = "0" + endHour;
            orderDailyTaskView.setmStartTime(startHour + ":00");
            orderDailyTaskView.setmEndTime(endHour + ":" + endTaskTimes[1]);
            orderDailyTaskTimeAxis.invalidate();//重绘 数据改变
            // Items are appended to the list emptied at the start of this branch, then the view is
            // redrawn.
            for (ScheduleDayBean.RetBean.OrderDailyTaskListBean item : bean.getRet().getOrderDailyTaskList()) {
                orderDailyTaskView.getmData().add(item);
            }
            orderDailyTaskView.invalidate();
        }
    }

    @Override
    public void deleteTemporaryTaskSuccess() {

        if (mTemporaryTaskDetailDialog != null) {
            mTemporaryTaskDetailDialog.dismiss();
        }
        //cn:局部刷新
        mDayTemporaryTaskAdapter.removeAt(mClickTemporaryTaskPos);

    }

    @Override
    public void showCalendarData(ScheduleCalendarDataBean bean) {
        // Both maps are cleared before the null checks, so a reply without ret or month data
        // leaves them empty, and showScheduleList then shows the plain empty view for any day
        // without data.
        mCalendarMap.clear();
        mDateStatusMap.clear();
        if (bean.getRet() == null)
            return;
        if (bean.getRet().getCalendarMonthData() == null)
            return;
        for (int i = 0; i < bean.getRet().getCalendarMonthData().size(); i++) {
            String date = bean.getRet().getCalendarMonthData().get(i).getDate();
            int workStatus = bean.getRet().getCalendarMonthData().get(i).getWorkStatus();
            mDateStatusMap.put(date, workStatus);
            // packageCalendar runs twice per date; the key is the toString of one result and the
            // value is a second, identically built Calendar.
            mCalendarMap.put(packageCalendar(date, workStatus).toString(), packageCalendar(date, workStatus));
        }
        calendarView.setSchemeDate(mCalendarMap);
    }

    /**
     * 催单操作成功
     */
    @Override
    public void taskUrgeSuccess() {
        // updateUser in this class answers id 31 by requesting the selected day again.
        EventBus.getDefault().post(new EventBusMessage(31));
    }

    /**
     * Splits "yyyy-MM-dd" on "-" and parses each part, so "-03-07" becomes month 3, day 7;
     * statuses 0 to 4 each add a scheme with its own color and label, while any other status
     * returns a Calendar with no scheme.
     */
    private Calendar packageCalendar(String dateStr, int workStatus) {
        String[] split = dateStr.split("-");
        Calendar calendar = new Calendar();
        calendar.setYear(Integer.valueOf(split[0]));
        calendar.setMonth(Integer.valueOf(split[1]));
        calendar.setDay(Integer.valueOf(split[2]));
        switch (workStatus) {
            case 0:
                calendar.addScheme(workStatus, UIUtils.getColor(R.color.color_999999), "不在服务范围内");
                break;

            case 1:
                calendar.addScheme(workStatus, UIUtils.getColor(R.color.color_FF6565), "请假/无日志反馈");
                break;
            case 2:
                calendar.addScheme(workStatus, UIUtils.getColor(R.color.color_ff00b578), "正常出勤");
                break;
            case 3:
                calendar.addScheme(workStatus, UIUtils.getColor(R.color.color_333333), "服务期间内");
                break;
            case 4:
                calendar.addScheme(workStatus, UIUtils.getColor(R.color.color_FFA8A8A8), "正常休假");
                break;


        }

        return calendar;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A reload requested by updateUser waits until the fragment is visible, then runs once and
        // clears the flag.
        if (isVisibleToUser && isNeedReloadData) {
            mDayTemporaryTaskAdapter.setSelectedDate(mSelectedData);
            mPresenter.getWeekViewList(orderId, mSelectedData);
            isNeedReloadData = false;
        }
    }

    @Subscriber
    private void updateUser(EventBusMessage eventBusMessage) {
        // Id 4 with index 1 sets the pending-reload flag, rebuilds the month and selected-date
        // keys with the same zero padding, and scrolls the calendar; if that scroll selects a day,
        // onCalendarSelect sees the flag and does not fetch.
        if (eventBusMessage.getMessageId() == 4) {
            int index = (int) eventBusMessage.getObj()[1];

            if (index == 1) {//周视图;
                isNeedReloadData = true;
                EventBusObject eventBusObject = (EventBusObject) eventBusMessage.getObj()[0];
                int month = eventBusObject.getMonth();
                if (month > 9)
                    mMonthData = (eventBusObject.getYear() + "-" + month);
                else
                    mMonthData = (eventBusObject.getYear() + "-0" + month);

                int day = eventBusObject.getDay();
                if (day > 9)
                    mSelectedData = (mMonthData + "-" + day);
                else
                    mSelectedData = (mMonthData + "-0" + day);
                calendarView.scrollToCalendar(eventBusObject.getYear(), eventBusObject.getMonth(), eventBusObject.getDay());
            }
        } else if (eventBusMessage.getMessageId() == 9) {//今天
            // Id 9 acts only when its first object is 0, scrolling the calendar back to the
            // current day.
            int way = (int) eventBusMessage.getObj()[0];

            if (way == 0) {//通知滚动至今天
                calendarView.scrollToCalendar(calendarView.getCurYear(), calendarView.getCurMonth(), calendarView.getCurDay());
            }
        } else if (eventBusMessage.getMessageId() == 31) {
            // Id 31 follows a successful urge and refreshes the selected day's tasks.
            mPresenter.getWeekViewList(orderId, mSelectedData);
        }


    }
}
