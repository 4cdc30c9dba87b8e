// Stand-in for the CalendarView library's CalendarViewDelegate (a modified fork, not served
// here); written from this app's call sites.
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.fennovel.portalapp.R;

import java.util.HashMap;
import java.util.Map;

/**
 * The state one CalendarView shares with its month, week and year views and its CalendarLayout:
 * the settings read from the layout, today, the shown ("index") day, the selection, the range,
 * the scheme map and the listeners.
 */
final class CalendarViewDelegate {

    static final int SELECT_MODE_DEFAULT = 0;
    /**
     * The library numbers multi select 3, with single select 1 and range select 2; this stub has
     * neither of those modes, and it treats the value 2 as multi select.
     */
    static final int SELECT_MODE_MULTI = 2;

    /** All six rows, leading and trailing days drawn. */
    static final int MODE_ALL_MONTH = 0;
    /** Only the month's rows; leading and trailing days left blank. */
    static final int MODE_ONLY_CURRENT_MONTH = 1;

    private final String mMonthViewClassName;
    private final String mWeekViewClassName;
    private final int mCalendarItemHeight;
    private final int mWeekBarHeight;
    private final int mWeekStart;
    private final int mMonthViewShowMode;
    int mSelectMode;
    final int mMaxMultiSelectSize;

    final int mCurrentMonthTextColor;
    final int mOtherMonthTextColor;
    final int mCurDayTextColor;
    final int mSelectedTextColor;
    final int mSelectedThemeColor;
    final int mSchemeTextColor;
    final int mSchemeThemeColor;
    final int mCurMonthLunarTextColor;
    final int mOtherMonthLunarTextColor;
    final int mSelectedLunarTextColor;
    final int mSchemeLunarTextColor;
    final int mDayTextSize;
    final int mLunarTextSize;
    int mWeekTextColor;
    final int mWeekTextSize;
    int mWeekBackground;
    int mWeekLineBackground;
    int mMonthBackground;

    int mMinYear;
    int mMinYearMonth = 1;
    int mMinYearDay = 1;
    int mMaxYear;
    int mMaxYearMonth = 12;
    int mMaxYearDay = 31;

    final Calendar mCurrentDate;
    /** The selected day (single select); in multi select, the day whose month is shown. */
    Calendar mSelectedCalendar;
    /** The day that decides the month page and the week page. */
    Calendar mIndexCalendar;
    final Map<String, Calendar> mSelectedCalendars = new HashMap<>();
    Map<String, Calendar> mSchemeDatesMap;
    boolean isShowYearSelectedLayout;

    CalendarView mCalendarView;
    CalendarView.OnCalendarSelectListener mCalendarSelectListener;
    CalendarView.OnCalendarMultiSelectListener mCalendarMultiSelectListener;
    CalendarView.OnCalendarInterceptListener mCalendarInterceptListener;
    CalendarView.OnMonthChangeListener mMonthChangeListener;
    CalendarView.OnYearChangeListener mYearChangeListener;
    CalendarView.OnYearSelectMonthListener mYearSelectMonthListener;

    CalendarViewDelegate(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CalendarView);
        mMonthViewClassName = a.getString(R.styleable.CalendarView_month_view);
        mWeekViewClassName = a.getString(R.styleable.CalendarView_week_view);
        mCalendarItemHeight = a.getDimensionPixelSize(R.styleable.CalendarView_calendar_height, dp(context, 56));
        mWeekBarHeight = a.getDimensionPixelSize(R.styleable.CalendarView_week_bar_height, dp(context, 40));
        mWeekStart = a.getInt(R.styleable.CalendarView_week_start_with, java.util.Calendar.SUNDAY);
        mMonthViewShowMode = a.getInt(R.styleable.CalendarView_month_view_show_mode, MODE_ALL_MONTH);
        mSelectMode = a.getInt(R.styleable.CalendarView_select_mode, SELECT_MODE_DEFAULT);
        mMaxMultiSelectSize = a.getInt(R.styleable.CalendarView_max_multi_select_size, Integer.MAX_VALUE);
        mMinYear = a.getInt(R.styleable.CalendarView_min_year, 1971);
        // With no max_year set, the range here ends in 2100; the library's default is 2055.
        mMaxYear = a.getInt(R.styleable.CalendarView_max_year, 2100);
        mCurrentMonthTextColor = a.getColor(R.styleable.CalendarView_current_month_text_color, 0xFF111111);
        mOtherMonthTextColor = a.getColor(R.styleable.CalendarView_other_month_text_color, 0xFFE1E1E1);
        mCurDayTextColor = a.getColor(R.styleable.CalendarView_current_day_text_color, 0xFFFF0000);
        mSelectedTextColor = a.getColor(R.styleable.CalendarView_selected_text_color, 0xFF111111);
        mSelectedThemeColor = a.getColor(R.styleable.CalendarView_selected_theme_color, 0x50CFCFCF);
        mSchemeTextColor = a.getColor(R.styleable.CalendarView_scheme_text_color, 0xFF111111);
        mSchemeThemeColor = a.getColor(R.styleable.CalendarView_scheme_theme_color, 0x50CFCFCF);
        mCurMonthLunarTextColor = a.getColor(R.styleable.CalendarView_current_month_lunar_text_color, 0xFFE1E1E1);
        mOtherMonthLunarTextColor = a.getColor(R.styleable.CalendarView_other_month_lunar_text_color, 0xFFE1E1E1);
        mSelectedLunarTextColor = a.getColor(R.styleable.CalendarView_selected_lunar_text_color, 0xFFE1E1E1);
        mSchemeLunarTextColor = a.getColor(R.styleable.CalendarView_scheme_lunar_text_color, 0xFFE1E1E1);
        mDayTextSize = a.getDimensionPixelSize(R.styleable.CalendarView_day_text_size, dp(context, 16));
        mLunarTextSize = a.getDimensionPixelSize(R.styleable.CalendarView_lunar_text_size, dp(context, 10));
        mWeekTextColor = a.getColor(R.styleable.CalendarView_week_text_color, 0xFF333333);
        mWeekTextSize = a.getDimensionPixelSize(R.styleable.CalendarView_week_text_size, dp(context, 12));
        mWeekBackground = a.getColor(R.styleable.CalendarView_week_background, 0xFFFFFFFF);
        mWeekLineBackground = a.getColor(R.styleable.CalendarView_week_line_background, 0);
        a.recycle();
        mCurrentDate = CalendarUtil.getToday();
        mSelectedCalendar = CalendarUtil.create(mCurrentDate.getYear(), mCurrentDate.getMonth(), mCurrentDate.getDay());
        mIndexCalendar = mSelectedCalendar;
    }

    /** 1 Sunday, 2 Monday, 7 Saturday. */
    int getWeekStart() {
        return mWeekStart;
    }

    int getMonthViewShowMode() {
        return mMonthViewShowMode;
    }

    int getCalendarItemHeight() {
        return mCalendarItemHeight;
    }

    int getWeekBarHeight() {
        return mWeekBarHeight;
    }

    boolean isMultiMode() {
        return mSelectMode == SELECT_MODE_MULTI;
    }

    boolean isSelected(Calendar calendar) {
        if (isMultiMode()) {
            return mSelectedCalendars.containsKey(calendar.toString());
        }
        return calendar.equals(mSelectedCalendar);
    }

    boolean isInRange(Calendar calendar) {
        int min = mMinYear * 10000 + mMinYearMonth * 100 + mMinYearDay;
        int max = mMaxYear * 10000 + mMaxYearMonth * 100 + mMaxYearDay;
        return calendar.toInt() >= min && calendar.toInt() <= max;
    }

    /** Whether any day of the month lies in the range. */
    boolean isMonthInRange(int year, int month) {
        int value = year * 12 + month;
        return value >= mMinYear * 12 + mMinYearMonth && value <= mMaxYear * 12 + mMaxYearMonth;
    }

    /** The nearest day inside the range. */
    Calendar clampToRange(Calendar calendar) {
        if (isInRange(calendar)) {
            return calendar;
        }
        int min = mMinYear * 10000 + mMinYearMonth * 100 + mMinYearDay;
        if (calendar.toInt() < min) {
            return CalendarUtil.create(mMinYear, mMinYearMonth, mMinYearDay);
        }
        return CalendarUtil.create(mMaxYear, mMaxYearMonth,
                Math.min(mMaxYearDay, CalendarUtil.getMonthDaysCount(mMaxYear, mMaxYearMonth)));
    }

    /** Copies the scheme map's marks for this day onto it. */
    void applyScheme(Calendar calendar) {
        calendar.mergeScheme(mSchemeDatesMap == null ? null : mSchemeDatesMap.get(calendar.toString()));
    }

    MonthView createMonthView(Context context) {
        if (mMonthViewClassName == null || mMonthViewClassName.isEmpty()) {
            return new DefaultMonthView(context);
        }
        return (MonthView) newView(mMonthViewClassName, context);
    }

    WeekView createWeekView(Context context) {
        if (mWeekViewClassName == null || mWeekViewClassName.isEmpty()) {
            return new DefaultWeekView(context);
        }
        return (WeekView) newView(mWeekViewClassName, context);
    }

    private static Object newView(String className, Context context) {
        try {
            return Class.forName(className).getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create calendar view " + className, e);
        }
    }

    private static int dp(Context context, float dp) {
        // The result is cut toward zero, while the library's own dip conversion rounds to the
        // nearest pixel. For example, 10 dp at density 1.75 is 17.5 px, which gives 17 here and 18
        // there.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
