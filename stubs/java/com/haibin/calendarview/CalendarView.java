// Stand-in for the CalendarView library's CalendarView (a modified fork, not served here); written
// from this app's call sites.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.Map;

/**
 * A month calendar: a week-day bar over one month page (the app's MonthView subclass named by
 * {@code app:month_view}) and a week page (its WeekView, {@code app:week_view}) that a
 * CalendarLayout shows while shrunk; and, for the fork's year layout, twelve small months.
 * It starts on today, selected. A tap selects a day in single mode (reported to the
 * OnCalendarSelectListener with isClick true) or toggles it in multi mode (the multi-select
 * listener); days outside the range are reported as out of range, and an intercept listener may
 * refuse a day. Changing the month reports it to the month and year listeners; in single mode it
 * also selects today (in today's month) or the month's first day, reported with isClick false.
 */
public class CalendarView extends FrameLayout {

    final CalendarViewDelegate mDelegate;
    final MonthViewPager mMonthPager;
    final WeekViewPager mWeekPager;
    private final WeekBar mWeekBar;
    private final LinearLayout mCalendarContent;
    private final YearSelectView mYearView;
    CalendarLayout mParentLayout;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDelegate = new CalendarViewDelegate(context, attrs);
        mDelegate.mCalendarView = this;

        mCalendarContent = new LinearLayout(context);
        mCalendarContent.setOrientation(LinearLayout.VERTICAL);
        mWeekBar = new WeekBar(context, mDelegate);
        mCalendarContent.addView(mWeekBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mDelegate.getWeekBarHeight()));
        FrameLayout pages = new FrameLayout(context);
        mMonthPager = new MonthViewPager(context);
        mMonthPager.setup(mDelegate);
        pages.addView(mMonthPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mWeekPager = new WeekViewPager(context);
        mWeekPager.setup(mDelegate);
        mWeekPager.setVisibility(GONE);
        pages.addView(mWeekPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mCalendarContent.addView(pages, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(mCalendarContent, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mYearView = new YearSelectView(context, mDelegate);
        mYearView.setVisibility(GONE);
        addView(mYearView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public int getCurYear() {
        return mDelegate.mCurrentDate.getYear();
    }

    public int getCurMonth() {
        return mDelegate.mCurrentDate.getMonth();
    }

    public int getCurDay() {
        return mDelegate.mCurrentDate.getDay();
    }

    /**
     * The selected day; in multi-select mode, the day whose month is shown.
     */
    public Calendar getSelectedCalendar() {
        return mDelegate.mSelectedCalendar;
    }

    int getWeekBarHeight() {
        return mDelegate.getWeekBarHeight();
    }

    /** Goes to the month after the shown one, if it is in the range. */
    public void scrollToNext() {
        Calendar index = mDelegate.mIndexCalendar;
        int month = index.getMonth() % 12 + 1;
        scrollToMonth(month == 1 ? index.getYear() + 1 : index.getYear(), month);
    }

    /** Goes to the month before the shown one, if it is in the range. */
    public void scrollToPre() {
        Calendar index = mDelegate.mIndexCalendar;
        int month = index.getMonth() == 1 ? 12 : index.getMonth() - 1;
        scrollToMonth(month == 12 ? index.getYear() - 1 : index.getYear(), month);
    }

    private void scrollToMonth(int year, int month) {
        if (!mDelegate.isMonthInRange(year, month)) {
            return;
        }
        Calendar today = mDelegate.mCurrentDate;
        Calendar target = today.getYear() == year && today.getMonth() == month
                ? CalendarUtil.create(year, month, today.getDay()) : CalendarUtil.create(year, month, 1);
        target = mDelegate.clampToRange(target);
        mDelegate.applyScheme(target);
        mDelegate.mSelectedCalendar = target;
        setIndex(target);
        if (!mDelegate.isMultiMode() && mDelegate.mCalendarSelectListener != null) {
            mDelegate.mCalendarSelectListener.onCalendarSelect(target, false);
        }
    }

    /**
     * Shows the day's month and, in single mode, selects the day (isClick false). Days outside
     * the range are ignored; a day the intercept listener refuses is reported to it instead.
     */
    public void scrollToCalendar(int year, int month, int day) {
        Calendar target = CalendarUtil.create(year, month, day);
        if (!mDelegate.isInRange(target)) {
            return;
        }
        mDelegate.applyScheme(target);
        if (mDelegate.mCalendarInterceptListener != null && mDelegate.mCalendarInterceptListener.onCalendarIntercept(target)) {
            mDelegate.mCalendarInterceptListener.onCalendarInterceptClick(target, false);
            return;
        }
        mDelegate.mSelectedCalendar = target;
        setIndex(target);
        if (!mDelegate.isMultiMode() && mDelegate.mCalendarSelectListener != null) {
            mDelegate.mCalendarSelectListener.onCalendarSelect(target, false);
        }
    }

    /** A tap on a day of the month or week page. */
    void onDayClick(Calendar calendar) {
        if (!mDelegate.isInRange(calendar)) {
            if (mDelegate.isMultiMode()) {
                if (mDelegate.mCalendarMultiSelectListener != null) {
                    mDelegate.mCalendarMultiSelectListener.onCalendarMultiSelectOutOfRange(calendar);
                }
            } else if (mDelegate.mCalendarSelectListener != null) {
                mDelegate.mCalendarSelectListener.onCalendarOutOfRange(calendar);
            }
            return;
        }
        if (mDelegate.mCalendarInterceptListener != null && mDelegate.mCalendarInterceptListener.onCalendarIntercept(calendar)) {
            mDelegate.mCalendarInterceptListener.onCalendarInterceptClick(calendar, true);
            return;
        }
        if (mDelegate.isMultiMode()) {
            Map<String, Calendar> selected = mDelegate.mSelectedCalendars;
            String key = calendar.toString();
            if (selected.containsKey(key)) {
                selected.remove(key);
            } else {
                if (selected.size() >= mDelegate.mMaxMultiSelectSize) {
                    if (mDelegate.mCalendarMultiSelectListener != null) {
                        mDelegate.mCalendarMultiSelectListener.onMultiSelectOutOfSize(calendar, mDelegate.mMaxMultiSelectSize);
                    }
                    return;
                }
                selected.put(key, calendar);
            }
            refresh();
            if (mDelegate.mCalendarMultiSelectListener != null) {
                mDelegate.mCalendarMultiSelectListener.onCalendarMultiSelect(calendar, selected.size(), mDelegate.mMaxMultiSelectSize);
            }
            return;
        }
        mDelegate.mSelectedCalendar = calendar;
        setIndex(calendar);
        if (mDelegate.mCalendarSelectListener != null) {
            mDelegate.mCalendarSelectListener.onCalendarSelect(calendar, true);
        }
    }

    /**
     * Makes the day the index day: both pages follow it, the parent layout learns the new week
     * row, and a new month or year is reported.
     */
    private void setIndex(Calendar index) {
        Calendar old = mDelegate.mIndexCalendar;
        mDelegate.mIndexCalendar = index;
        refresh();
        if (mParentLayout != null) {
            mParentLayout.onIndexChanged(old.getYear() != index.getYear() || old.getMonth() != index.getMonth());
        }
        if (old.getYear() != index.getYear() || old.getMonth() != index.getMonth()) {
            if (mDelegate.mMonthChangeListener != null) {
                mDelegate.mMonthChangeListener.onMonthChange(index.getYear(), index.getMonth());
            }
            if (old.getYear() != index.getYear() && mDelegate.mYearChangeListener != null) {
                mDelegate.mYearChangeListener.onYearChange(index.getYear());
            }
        }
    }

    private void refresh() {
        mMonthPager.update();
        mWeekPager.update();
        mYearView.invalidate();
    }

    /**
     * Limits the selectable days. A selection outside the new range moves to its nearest day.
     */
    public void setRange(int minYear, int minYearMonth, int minYearDay, int maxYear, int maxYearMonth, int maxYearDay) {
        mDelegate.mMinYear = minYear;
        mDelegate.mMinYearMonth = minYearMonth;
        mDelegate.mMinYearDay = minYearDay;
        mDelegate.mMaxYear = maxYear;
        mDelegate.mMaxYearMonth = maxYearMonth;
        mDelegate.mMaxYearDay = maxYearDay;
        if (!mDelegate.isInRange(mDelegate.mSelectedCalendar)) {
            Calendar target = mDelegate.clampToRange(mDelegate.mSelectedCalendar);
            mDelegate.applyScheme(target);
            mDelegate.mSelectedCalendar = target;
            setIndex(target);
        } else {
            refresh();
        }
    }

    /** The marks, keyed by {@link Calendar#toString()} ("yyyyMMdd"). */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        mDelegate.mSchemeDatesMap = schemeDates;
        if (mDelegate.mSelectedCalendar != null) {
            mDelegate.applyScheme(mDelegate.mSelectedCalendar);
        }
        refresh();
    }

    /** Switches to multi select: taps toggle days. */
    public void setSelectMultiMode() {
        mDelegate.mSelectMode = CalendarViewDelegate.SELECT_MODE_MULTI;
        refresh();
    }

    /** Redraws the pages. */
    public void update() {
        mWeekBar.update();
        refresh();
    }

    /**
     * Colours of the month area, the week-day bar and the line under the bar.
     */
    public void setBackground(int monthLayoutBackground, int weekBackground, int lineBg) {
        mDelegate.mMonthBackground = monthLayoutBackground;
        mDelegate.mWeekBackground = weekBackground;
        mDelegate.mWeekLineBackground = lineBg;
        mMonthPager.setBackgroundColor(monthLayoutBackground);
        mWeekPager.setBackgroundColor(monthLayoutBackground);
        mYearView.setBackgroundColor(monthLayoutBackground);
        mWeekBar.update();
    }

    /**
     * (fork) Replaces the month with the year's twelve months; those from startMonth to endMonth
     * ("yyyy-MM") can be tapped.
     */
    public void showYearSelectLayout(int year, String startMonth, String endMonth) {
        mDelegate.isShowYearSelectedLayout = true;
        mYearView.setup(year, startMonth, endMonth);
        mCalendarContent.setVisibility(GONE);
        mYearView.setVisibility(VISIBLE);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mDelegate.mCalendarSelectListener = listener;
    }

    public void setOnCalendarMultiSelectListener(OnCalendarMultiSelectListener listener) {
        mDelegate.mCalendarMultiSelectListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        mDelegate.mCalendarInterceptListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mDelegate.mMonthChangeListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        mDelegate.mYearChangeListener = listener;
    }

    /** (fork) Taps on a month of the year layout. */
    public void setOnYearSelectMonthListener(OnYearSelectMonthListener listener) {
        mDelegate.mYearSelectMonthListener = listener;
    }

    public interface OnCalendarSelectListener {

        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarMultiSelectListener {

        void onCalendarMultiSelectOutOfRange(Calendar calendar);

        void onMultiSelectOutOfSize(Calendar calendar, int maxSize);

        void onCalendarMultiSelect(Calendar calendar, int curSize, int maxSize);
    }

    public interface OnCalendarInterceptListener {

        /** True refuses the day. */
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {

        void onMonthChange(int year, int month);
    }

    public interface OnYearChangeListener {

        void onYearChange(int year);
    }

    public interface OnYearSelectMonthListener {

        void onYearSelectMonth(int year, int month);
    }
}
