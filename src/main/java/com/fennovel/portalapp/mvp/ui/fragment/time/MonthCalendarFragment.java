/*
 * Month calendar screen with multi-select. Arrow buttons move the calendar by a month or a year,
 * and each tap on a day toggles that day in calendarList, which getCalendarList exposes to
 * callers. The title is rebuilt from the calendar's selected date after every navigation click.
 * The progress dialog used by showLoading and hideLoading is set in initData, so those calls need
 * initData to have run first.
 */
package com.fennovel.portalapp.mvp.ui.fragment.time;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ProgressDialogUtils;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.di.component.DaggerMonthCanledarComponent;
import com.fennovel.portalapp.mvp.contract.MonthCalendarContract;
import com.fennovel.portalapp.mvp.model.entity.SelectedCalendarBean;
import com.fennovel.portalapp.mvp.presenter.MonthCalendarPresenter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MonthCalendarFragment extends BaseFragment<MonthCalendarPresenter> implements MonthCalendarContract.View, CalendarView.OnCalendarMultiSelectListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.calendarView)
    CalendarView calendarView;

    @BindView(R.id.calendarLayout)
    CalendarLayout calendarLayout;

    private ProgressDialogUtils mProgressDialogUtils;

    /**
     * Selected days stored as beans. A day appears at most once, because a tap on a recorded day
     * removes it instead of adding a second, provided each bean's getTime equals the toString of
     * the calendar it was built from.
     */
    private List<SelectedCalendarBean> calendarList;

    public static MonthCalendarFragment newInstance() {
        MonthCalendarFragment fragment = new MonthCalendarFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerMonthCanledarComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_month_canledar, container, false);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        mProgressDialogUtils = ProgressDialogUtils.getInstance(mContext);
        setTitleTime();
        // The list is created before the listener is registered, so onCalendarMultiSelect never
        // sees a null list.
        calendarList = new ArrayList<>();
        calendarView.setOnCalendarMultiSelectListener(this);
    }

    @Override
    public void setData(Object data) {

    }

    @OnClick({R.id.iv_month_pre, R.id.iv_month_next, R.id.iv_year_next, R.id.iv_year_pre})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_month_next:
                calendarView.scrollToNext();
                break;
            case R.id.iv_month_pre:
                calendarView.scrollToPre();
                break;
            case R.id.iv_year_next:
                // Moving to the next year keeps the selected month and day: a selection in year Y,
                // month 3, day 15 scrolls to Y+1, month 3, day 15.
                Calendar calendar2 = calendarView.getSelectedCalendar();
                calendarView.scrollToCalendar(calendar2.getYear() + 1, calendar2.getMonth(), calendar2.getDay());

                break;
            case R.id.iv_year_pre:
                Calendar calendar1 = calendarView.getSelectedCalendar();
                calendarView.scrollToCalendar(calendar1.getYear() - 1, calendar1.getMonth(), calendar1.getDay());
                // Only this branch switches the view into multi-select mode after scrolling.
                calendarView.setSelectMultiMode();
                break;
        }
        // Runs after every branch, so the title reads the calendar's selected date again after the
        // move.
        setTitleTime();

    }

    /**
     * The title is the year followed by 年 and the month followed by 月, using the month number as
     * the calendar returns it.
     */
    public void setTitleTime() {
        Calendar calendar = calendarView.getSelectedCalendar();
        int year = calendar.getYear();
        int month = calendar.getMonth();
        tvTitle.setText(year + "年" + month + "月");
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
    public void onCalendarMultiSelectOutOfRange(Calendar calendar) {

    }

    @Override
    public void onMultiSelectOutOfSize(Calendar calendar, int maxSize) {

    }

    @Override
    public void onCalendarMultiSelect(Calendar calendar, int curSize, int maxSize) {
        // The calendar's string form serves as the identity key; isHas and removeCalendar compare
        // it with each bean's getTime.
        String currentTime = calendar.toString();
        boolean has = isHas(currentTime);
        // A tap on a recorded day removes it and a tap on a new day records it, so each tap acts
        // as a toggle.
        if (has) {
            removeCalendar(currentTime);
        } else {
            addCalendar(calendar);
        }

    }

    private boolean isHas(String currentTime) {
        for (int i = 0; i < calendarList.size(); i++) {
            if (currentTime.equals(calendarList.get(i).getTime())) {
                return true;
            }
        }
        return false;
    }

    private void removeCalendar(String currentTime) {
        // An explicit iterator allows removal inside the loop without a
        // ConcurrentModificationException. Every matching bean is removed, not only the first.
        Iterator<SelectedCalendarBean> iterator = calendarList.iterator();
        while (iterator.hasNext()) {
            SelectedCalendarBean bean = iterator.next();
            if (currentTime.equals(bean.getTime())) {
                iterator.remove();
            }
        }

    }

    private void addCalendar(Calendar calendar) {
        SelectedCalendarBean selectedCalendarBean = new SelectedCalendarBean();
        selectedCalendarBean.setCalendar(calendar);
        calendarList.add(selectedCalendarBean);
    }

    /**
     * Returns the live list, so callers see later toggles, and any change they make also affects
     * this fragment.
     */
    public List<SelectedCalendarBean> getCalendarList() {
        return calendarList;
    }
}
