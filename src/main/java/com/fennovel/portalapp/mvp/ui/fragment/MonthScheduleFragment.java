/*
 * Shows a month calendar for one order, marks each day with a work status, and lists the selected
 * day's daily tasks and temporary tasks. initData makes today the selected date and asks the
 * presenter for the month's statuses and that day's tasks. The presenter answers through
 * showCalendarData and showScheduleList. Paging months reloads statuses, while selecting a date
 * reloads the task lists and posts EventBus messages. Tapping a task opens AddMissionActivity with
 * flags taken from comparing the selected date with today, and isNeedReloadData defers the reload
 * for a date picked on another screen until this fragment is visible.
 */
package com.fennovel.portalapp.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.EventBusMessage;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ProgressDialogUtils;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.utils.ClickUtil;
import com.fennovel.portalapp.app.utils.TimeUtil;
import com.fennovel.portalapp.app.utils.UIUtils;
import com.fennovel.portalapp.di.component.DaggerMonthScheduleComponent;
import com.fennovel.portalapp.mvp.contract.MonthScheduleContract;
import com.fennovel.portalapp.mvp.model.entity.EventBusObject;
import com.fennovel.portalapp.mvp.model.entity.ScheduleCalendarDataBean;
import com.fennovel.portalapp.mvp.model.entity.ScheduleDayBean;
import com.fennovel.portalapp.mvp.presenter.MonthSchedulePresenter;
import com.fennovel.portalapp.mvp.ui.activity.mission.AddMissionActivity;
import com.fennovel.portalapp.mvp.ui.adapter.DayTemporaryTaskAdapter;
import com.fennovel.portalapp.mvp.ui.adapter.MonthDayOrderDailyTaskAdapter;
import com.fennovel.portalapp.mvp.ui.widget.dialog.TemporaryTaskDetailDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Receives date selection and month paging from calendarView, and the presenter's results through
 * the contract's View methods.
 */
public class MonthScheduleFragment extends BaseFragment<MonthSchedulePresenter> implements MonthScheduleContract.View,
        CalendarView.OnCalendarSelectListener, CalendarView.OnMonthChangeListener {


    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.calendarLayout)
    CalendarLayout calendarLayout;
    @BindView(R.id.rl_order_daily_task)
    RelativeLayout rlOrderDailyTask;
    @BindView(R.id.rv_order_daily_task)
    RecyclerView rvOrderDailyTask;
    @BindView(R.id.tv_service_from)
    TextView tvServiceFrom;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_show)
    TextView tvShow;
    @BindView(R.id.line_bottom)
    View lineBottom;
    @BindView(R.id.rv_temporary_task)
    RecyclerView rvTemporaryTask;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    private ProgressDialogUtils mProgressDialogUtils;
    private int orderId;
    private DayTemporaryTaskAdapter mDayTemporaryTaskAdapter;
    private MonthDayOrderDailyTaskAdapter monthDayOrderDailyTaskAdapter;
    private TemporaryTaskDetailDialog mTemporaryTaskDetailDialog;
    /**
     * Index of the last tapped temporary task. deleteTemporaryTaskSuccess removes the adapter item
     * at this index.
     */
    private int mClickTemporaryTaskPos;
    /**
     * Selected day as zero-padded year-month-day text, so month 3 and day 7 end in "-03-07". It is
     * the request key, the value compared with mCurrentData and the lookup key into
     * mDateStatusMap.
     */
    private String mSelectedData;
    /**
     * Today's date in the same form, set once in initData.
     */
    private String mCurrentData;
    /**
     * Zero-padded year-month text, used as the prefix when mSelectedData is built.
     */
    private String mMonthData;
    /**
     * Whether the daily task list is expanded; it starts collapsed.
     */
    private boolean isShowRvDailyTask = false;
    /**
     * Set when another screen picks a date (message 4, type 0). While it is true, onCalendarSelect
     * skips its own reload and post, and setUserVisibleHint reloads once the fragment is visible
     * and then clears it.
     */
    private boolean isNeedReloadData = false;


    /**
     * Backing lists handed to the two adapters; showScheduleList clears and refills them in place
     * and then notifies the adapters.
     */
    private List<ScheduleDayBean.RetBean.TemporaryTaskBean> mDayTemporaryData = new ArrayList<>();
    private List<ScheduleDayBean.RetBean.OrderDailyTaskListBean> mDayDailyTaskData = new ArrayList<>();
    /**
     * Maps date text to work status from the last showCalendarData. showScheduleList reads it to
     * choose the empty-day text.
     */
    private HashMap<String, Integer> mDateStatusMap = new HashMap<>();


    public static MonthScheduleFragment newInstance() {
        MonthScheduleFragment fragment = new MonthScheduleFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // inject sets mPresenter through MonthScheduleFragment_MembersInjector, and view(this)
        // binds this fragment as the contract view.
        DaggerMonthScheduleComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_month_schedule, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mProgressDialogUtils = ProgressDialogUtils.getInstance(mContext);

        // 设置日期变化监听
        calendarView.setOnCalendarSelectListener(this);
        calendarView.setOnMonthChangeListener(this::onMonthChange);

        //展开收起点击事件
        tvShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap flips the state, and the divider, the list, the label and the arrow
                // icon all follow it.
                isShowRvDailyTask = !isShowRvDailyTask;
                lineBottom.setVisibility(isShowRvDailyTask ? View.VISIBLE : View.GONE);
                rvOrderDailyTask.setVisibility(isShowRvDailyTask ? View.VISIBLE : View.GONE);

                tvShow.setText(isShowRvDailyTask ? "收起全部" : "查看全部");
                Drawable drawable = getResources().getDrawable(isShowRvDailyTask ? R.drawable.ic_month_day_order_daily_tasks_hide : R.drawable.ic_month_day_order_daily_tasks_show);
                // setCompoundDrawables draws with the drawable's own bounds, so they are set to
                // its minimum size first; without bounds the icon would not show.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvShow.setCompoundDrawables(null, null, drawable, null);
            }
        });


        //日常任务列表适配器
        monthDayOrderDailyTaskAdapter = new MonthDayOrderDailyTaskAdapter(mDayDailyTaskData);
        monthDayOrderDailyTaskAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The task opens only when ClickUtil.isFastClick() returns true.
                if (ClickUtil.isFastClick()) {
                    Intent intent = new Intent(getActivity(), AddMissionActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isAdd",false);
                    bundle.putInt("orderId", orderId);
                    bundle.putString("mDate", mSelectedData);
                    bundle.putInt("currentPageType", 1);
                    bundle.putString("contentId", mDayDailyTaskData.get(position).getContentId());
                    // Order matters here: the equality branch is reached only when isDate2Bigger
                    // returns true for the two dates, and a task on today is opened as history
                    // unless its serviceStatus is 2.
                    if (!TimeUtil.isDate2Bigger(mCurrentData, mSelectedData)) {
                        //如果所选日期 < 当前日期 , 说明是历史任务
                        bundle.putBoolean("isHistoryVersion", true);
                    } else if (mSelectedData.equals(mCurrentData)) {
                        //所选日期是当前日期且服务状态不为2时, 按历史任务处理
                        if (mDayDailyTaskData.get(position).getServiceStatus() != 2) {
                            bundle.putBoolean("isHistoryVersion", true);
                        }
                    } else {
                        //如果所选日期 大于 当前日期, 说明是未来任务
                        bundle.putBoolean("isFuture", true);
                    }
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        rvOrderDailyTask.setLayoutManager(new LinearLayoutManager(mContext));
        rvOrderDailyTask.setAdapter(monthDayOrderDailyTaskAdapter);


        //临时任务列表适配器
        mDayTemporaryTaskAdapter = new DayTemporaryTaskAdapter(mDayTemporaryData, temporaryId -> {
            //催单处理
            mPresenter.taskUrge(temporaryId);
        });
        mDayTemporaryTaskAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Stored before the click check, so even a filtered tap updates the index used on
            // deletion.
            mClickTemporaryTaskPos = position;
            if (ClickUtil.isFastClick()) {
                Intent intent = new Intent(getActivity(), AddMissionActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", mDayTemporaryData.get(position));
                bundle.putInt("orderId", orderId);
                bundle.putBoolean("isAdd",false);
                bundle.putInt("currentPageType", 2);
                // Temporary tasks only ever get the history flag; unlike the daily list, no
                // isFuture flag is set here.
                boolean isBigger = TimeUtil.isDate2Bigger(mCurrentData, mSelectedData);
                if (!isBigger) {
                    //如果所选日期 < 当前日期 , 说明是历史任务
                    bundle.putBoolean("isHistoryVersion", true);
                }
                intent.putExtras(bundle);
                ArmsUtils.startActivity(intent);
            }
        });

        rvTemporaryTask.setLayoutManager(new LinearLayoutManager(mContext));
        rvTemporaryTask.setAdapter(mDayTemporaryTaskAdapter);

        // 设置日历背景色
        calendarView.setBackground(Color.parseColor("#ffffff"), Color.parseColor("#ffffff"), Color.parseColor("#DEDEDE"));
        // Months below 10 get a leading zero, so month 3 gives "-03", matching the form
        // onMonthChange sends.
        if (calendarView.getCurMonth() > 9) {
            mMonthData = calendarView.getCurYear() + "-" + calendarView.getCurMonth();
        } else {
            mMonthData = calendarView.getCurYear() + "-0" + calendarView.getCurMonth();
        }
        // orderId is still 0 here unless setData has already run.
        mPresenter.getCalendarData(mMonthData, orderId);


        // 设置初始选中日期
        int curDay = calendarView.getCurDay();
        if (curDay > 9) {
            mSelectedData = mMonthData + "-" + curDay;
        } else {
            mSelectedData = mMonthData + "-0" + curDay;
        }
        // Today and the selected day start equal, and later isDate2Bigger checks compare against
        // this fixed value.
        mCurrentData = mSelectedData;
        mDayTemporaryTaskAdapter.setSelectedDate(mSelectedData);
        mPresenter.getWeekViewList(orderId, this.mSelectedData);

    }

    @Subscriber(tag = "mission_schedule")
    private void updateView(EventBusObject eventBusObject) {
        // Jumps to the year and month picked in a year view, keeping today's day of the month,
        // capped at that month's last day.
        Calendar target = Calendar.getInstance();
        int today = target.get(Calendar.DAY_OF_MONTH);
        // java.util.Calendar months are zero-based, hence the -1. The day is set to 1 so
        // getActualMaximum reports the target month; for example, today being day 31 and a 28-day
        // February being picked scrolls to day 28.
        target.set(eventBusObject.getClickYearFromYearView(), eventBusObject.getClickMonthFromYearView() - 1, 1);
        calendarView.scrollToCalendar(eventBusObject.getClickYearFromYearView(),
                eventBusObject.getClickMonthFromYearView(), Math.min(today, target.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    @Override
    public void setData(Object data) {
        // Unboxes the Integer passed in; every presenter request sends this orderId.
        this.orderId = (int) data;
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
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
    }

    @Override
    public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
        // Skipped while a date pushed from another screen is pending, so that scroll neither posts
        // message 4 back nor reloads before the fragment is visible.
        if (!this.isNeedReloadData) {
            int year = calendar.getYear();
            int month = calendar.getMonth();
            int day = calendar.getDay();

            EventBusObject eventBusObject = EventBusObject.obtain();
            eventBusObject.setYear(year);
            eventBusObject.setMonth(month);
            eventBusObject.setWeek(calendar.getWeek());
            eventBusObject.setDay(calendar.getDay());

            // Posted with type 1, and updateUser below only acts on type 0, so this fragment
            // ignores its own post.
            EventBus.getDefault().post(new EventBusMessage(4, eventBusObject, 1));

            String monthStr;
            if (month > 9) {
                monthStr = month + "";
            } else {
                monthStr = "0" + month;
            }

            String dayStr;
            if (day > 9) {
                dayStr = day + "";
            } else {
                dayStr = "0" + day;
            }

            String data = calendar.getYear() + "-" + monthStr + "-" + dayStr;

            // Re-selecting the already loaded day returns here, before the reload and before the
            // message 16 post.
            if (data.equals(mSelectedData)) {
                return;
            }
            mSelectedData = data;
            mDayTemporaryTaskAdapter.setSelectedDate(mSelectedData);
            mPresenter.getWeekViewList(orderId, data);
        }
        // Also reached when isNeedReloadData is true; in that case it uses the mSelectedData that
        // updateUser set.
        boolean date2Bigger = TimeUtil.isDate2Bigger(mCurrentData, mSelectedData);
        boolean currentDay = calendar.isCurrentDay();
        // Message 16 carries whether the tapped day is today, the selected date and the
        // isDate2Bigger result.
        EventBus.getDefault().post(new EventBusMessage(16, currentDay, mSelectedData, date2Bigger, 1));
    }

    @Override
    public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

    }

    @Override
    public void onMonthChange(int year, int month) {
        String monthStr;
        if (month > 9) {
            monthStr = month + "";
        } else {
            monthStr = "0" + month;
        }
        // Paging reloads only the day statuses; the task lists change only when a date is
        // selected.
        mPresenter.getCalendarData(year + "-" + monthStr, orderId);
    }

    @Override
    public void showScheduleList(ScheduleDayBean daySchedule) {
        ScheduleDayBean dayBean = daySchedule;
        // A null ret hides both lists. The empty text says rest day only when mDateStatusMap holds
        // status 4 for the selected date, so it depends on the month's statuses having arrived.
        if (dayBean.getRet() == null) {
            rvTemporaryTask.setVisibility(View.GONE);
            rlOrderDailyTask.setVisibility(View.GONE);

            tvEmpty.setVisibility(View.VISIBLE);
            if (mDateStatusMap.containsKey(mSelectedData)) {
                if (mDateStatusMap.get(mSelectedData) == 4) {
                    tvEmpty.setText("今日是服务师休息日");
                } else {
                    tvEmpty.setText("您这一天没任务安排哦");
                }
            } else {
                tvEmpty.setText("您这一天没任务安排哦");
            }
        } else {
            tvEmpty.setVisibility(View.GONE);
            // When isListNull reports the list, its view is hidden and the backing data is left as
            // it was.
            if (DataHelper.isListNull(dayBean.getRet().getTemporaryTask())) {
                rvTemporaryTask.setVisibility(View.GONE);
            } else {
                rvTemporaryTask.setVisibility(View.VISIBLE);
                mDayTemporaryData.clear();

                for (ScheduleDayBean.RetBean.TemporaryTaskBean temporaryTaskBean : dayBean.getRet().getTemporaryTask()) {
                    mDayTemporaryData.add(temporaryTaskBean);
                }
                mDayTemporaryTaskAdapter.notifyDataSetChanged();
            }
            if (DataHelper.isListNull(dayBean.getRet().getOrderDailyTaskList())) {
                rlOrderDailyTask.setVisibility(View.GONE);
            } else {
                rlOrderDailyTask.setVisibility(View.VISIBLE);
                mDayDailyTaskData.clear();
                // When title is null, the three header texts keep their previous values.
                ScheduleDayBean.RetBean.TitleBean title = dayBean.getRet().getTitle();
                if (title != null) {
                    tvStartTime.setText(title.getStartTime());
                    tvEndTime.setText(title.getEndTime());
                    tvServiceFrom.setText(title.getContent());
                }

                for (ScheduleDayBean.RetBean.OrderDailyTaskListBean orderDailyTaskListBean : dayBean.getRet().getOrderDailyTaskList()) {
                    mDayDailyTaskData.add(orderDailyTaskListBean);
                }
                monthDayOrderDailyTaskAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void deleteTemporaryTaskSuccess() {
        if (mTemporaryTaskDetailDialog != null) {
            mTemporaryTaskDetailDialog.dismiss();
        }
        // Relies on mClickTemporaryTaskPos still pointing at the item that was tapped.
        mDayTemporaryTaskAdapter.removeAt(mClickTemporaryTaskPos);
    }

    @Override
    public void showCalendarData(ScheduleCalendarDataBean bean) {
        // Cleared before the null checks, so a response without data leaves no statuses from an
        // earlier month.
        mDateStatusMap.clear();
        if (bean.getRet() == null) {
            return;
        }
        if (bean.getRet().getCalendarMonthData() == null) {
            return;
        }
        Map<String, com.haibin.calendarview.Calendar> map = new HashMap<>();
        for (int i = 0; i < bean.getRet().getCalendarMonthData().size(); i++) {
            String date = bean.getRet().getCalendarMonthData().get(i).getDate();
            int workStatus = bean.getRet().getCalendarMonthData().get(i).getWorkStatus();
            mDateStatusMap.put(date, workStatus);

            // Each entry is keyed by its Calendar's toString(), so key and value describe the same
            // day; packageCalendar is called twice to build two equal objects.
            map.put(packageCalendar(date, workStatus).toString(), packageCalendar(date, workStatus));
        }
        // The built map is handed to calendarView as the marks for the days returned.
        calendarView.setSchemeDate(map);
    }

    @Override
    public void taskUrgeSuccess() {
        // updateUser handles message 31 by reloading the selected day, so a successful urge
        // refreshes the task lists.
        EventBus.getDefault().post(new EventBusMessage(31));
    }

    private com.haibin.calendarview.Calendar packageCalendar(String date, int workStatus) {
        // Expects the date as year, month and day split by '-'. Integer.valueOf accepts padded
        // parts such as "03", and a date with fewer than three parts throws.
        String[] strs = date.split("-");
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(Integer.valueOf(strs[0]));
        calendar.setMonth(Integer.valueOf(strs[1]));
        calendar.setDay(Integer.valueOf(strs[2]));
        // Statuses 0 to 4 each get a color and a label. Any other status returns the day with no
        // scheme added, so it stays unmarked.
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
        // Runs the reload that updateUser deferred, then clears the flag so it happens once per
        // picked date.
        if (isVisibleToUser) {
            if (isNeedReloadData) {
                mDayTemporaryTaskAdapter.setSelectedDate(mSelectedData);
                mPresenter.getWeekViewList(orderId, this.mSelectedData);
                isNeedReloadData = false;
            }
        }
    }

    @Subscriber
    private void updateUser(EventBusMessage eventBusMessage) {
        if (eventBusMessage.getMessageId() == 4) {
            // getObj()[0] holds the EventBusObject and [1] the type, matching the post in
            // onCalendarSelect.
            int type = (int) eventBusMessage.getObj()[1];
            if (type == 0) {
                isNeedReloadData = true;
                EventBusObject eventBusObject = (EventBusObject) eventBusMessage.getObj()[0];

                int month = eventBusObject.getMonth();
                if (month > 9) {
                    mMonthData = eventBusObject.getYear() + "-" + month;
                } else {
                    mMonthData = eventBusObject.getYear() + "-0" + month;
                }
                int day = eventBusObject.getDay();
                if (day > 9) {
                    mSelectedData = mMonthData + "-" + day;
                } else {
                    mSelectedData = mMonthData + "-0" + day;
                }
                // If this scroll fires onCalendarSelect, that method skips its work because
                // isNeedReloadData is already true.
                calendarView.scrollToCalendar(eventBusObject.getYear(), eventBusObject.getMonth(), eventBusObject.getDay());
            }
        } else if (eventBusMessage.getMessageId() == 9) {
            int type = (int) eventBusMessage.getObj()[0];
            if (type == 1) {
                // Type 1 scrolls the calendar back to today.
                calendarView.scrollToCalendar(this.calendarView.getCurYear(), this.calendarView.getCurMonth(), this.calendarView.getCurDay());
            }
        } else if (eventBusMessage.getMessageId() == 31) {
            // Reloads the selected day, for example after taskUrgeSuccess posts message 31.
            mPresenter.getWeekViewList(orderId, this.mSelectedData);
        }
    }
}
