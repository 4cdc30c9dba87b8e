/*
 * Shows a year-view calendar for one order, colouring each day by a work status obtained through
 * the presenter. setData stores the order id, and initData registers a month-tap listener and then
 * requests the calendar data for that id. The presenter answers through showCalendarData, which
 * sets the visible year range and builds one scheme per returned day with packageCalendar. Tapping
 * a month posts the year and month on the event bus under the tag "mission_schedule" for any
 * subscriber of that tag.
 */
package com.fennovel.portalapp.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ProgressDialogUtils;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.utils.TimeUtil;
import com.fennovel.portalapp.app.utils.UIUtils;
import com.fennovel.portalapp.di.component.DaggerYearScheduleComponent;
import com.fennovel.portalapp.mvp.contract.YearScheduleContract;
import com.fennovel.portalapp.mvp.model.entity.EventBusObject;
import com.fennovel.portalapp.mvp.model.entity.ScheduleCalendarDataBean;
import com.fennovel.portalapp.mvp.presenter.YearSchedulePresenter;

import java.util.HashMap;
import java.util.Map;

public class YearScheduleFragment extends BaseFragment<YearSchedulePresenter> implements YearScheduleContract.View {

    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.calendarLayout)
    CalendarLayout calendarLayout;
    private ProgressDialogUtils mProgressDialogUtils;
    /**
     * Stays 0 unless setData runs before initData sends the request.
     */
    private int orderId;

    public static YearScheduleFragment newInstance() {
        YearScheduleFragment fragment = new YearScheduleFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerYearScheduleComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_year_schedule, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mProgressDialogUtils = ProgressDialogUtils.getInstance(mContext);

        // Each tap creates a new EventBusObject carrying only the tapped year and month.
        calendarView.setOnYearSelectMonthListener((year, month) -> {
            EventBusObject eventBusObject = new EventBusObject();
            eventBusObject.setClickYearFromYearView(year);
            eventBusObject.setClickMonthFromYearView(month);
            EventBusManager.getInstance().post(eventBusObject, "mission_schedule");
        });


        mPresenter.getCalendarData(orderId);
    }

    @Override
    public void setData(Object data) {
        // The cast unboxes data as an Integer, so callers must pass one; null or another type
        // throws here.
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
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void showCalendarData(ScheduleCalendarDataBean bean) {
        // With no data or no start date, the range falls back to the whole current year: for year
        // Y the layout gets Y, "Y-01" and "Y-12", and no day schemes are set.
        if (bean == null || bean.getRet() == null || bean.getRet().getStartDate() == null) {
            calendarView.showYearSelectLayout(TimeUtil.getYear(), TimeUtil.getYear() + "-01", TimeUtil.getYear() + "-12");
            return;
        }

        // The start year is the text before the first dash of startDate, so a start date written
        // as year-month-day with year Y yields Y. The end date is passed through unchanged.
        calendarView.showYearSelectLayout(Integer.valueOf(bean.getRet().getStartDate().split("-")[0]),
                bean.getRet().getStartDate(), bean.getRet().getEndDate());

        // Keys are each Calendar's string form, built from the same date as the value, so a
        // repeated date keeps only its last status.
        Map<String, Calendar> map = new HashMap<>();
        for (int i = 0; i < bean.getRet().getCalendarYearData().size(); i++) {
            String date = bean.getRet().getCalendarYearData().get(i).getDate();
            int workStatus = bean.getRet().getCalendarYearData().get(i).getWorkStatus();
            // packageCalendar runs twice per day, once for the key and once for the value,
            // producing two equal Calendar objects.
            map.put(packageCalendar(date, workStatus).toString(), packageCalendar(date, workStatus));
        }
        calendarView.setSchemeDate(map);
    }

    /**
     * 时间转化
     *
     * @param workStatus //  日历打卡状态 0：不在服务周期内 1：请假/无日志反馈 2：考勤正常 3：服务期间内 4：正常休假
     */
    private Calendar packageCalendar(String dateStr, int workStatus) {
        // dateStr needs at least three dash-separated numeric parts, or parsing throws. Each part
        // is parsed as an integer, so a month part "05" becomes 5.
        String[] times = dateStr.split("-");
        Calendar calendar = new Calendar();
        calendar.setYear(Integer.valueOf(times[0]));
        calendar.setMonth(Integer.valueOf(times[1]));
        calendar.setDay(Integer.valueOf(times[2]));
        // A status outside 0 to 4 adds no scheme, yet the day is still returned and put in the
        // map.
        switch (workStatus) {
            case 0:
                calendar.addScheme(workStatus, UIUtils.getColor(R.color.color_999999),
                        "不在服务范围内");
                break;
            case 1:
                calendar.addScheme(workStatus, UIUtils.getColor(R.color.color_FF6565),
                        "请假/无日志反馈");
                break;
            case 2:
                calendar.addScheme(workStatus, UIUtils.getColor(R.color.color_ff00b578),
                        "正常出勤");
                break;
            case 3:
                calendar.addScheme(workStatus, UIUtils.getColor(R.color.color_333333),
                        "服务期间内");
                break;
            case 4:
                calendar.addScheme(workStatus, UIUtils.getColor(R.color.color_FFA8A8A8),
                        "正常休假");
                break;
        }
        return calendar;
    }

}
