// Stand-in for the CalendarView library's CalendarUtil (a modified fork, not served here); written
// from this app's call sites.
package com.haibin.calendarview;

import java.util.ArrayList;
import java.util.List;

/**
 * Date arithmetic for the month and week views. A week start is a java.util.Calendar day constant
 * (SUNDAY = 1, MONDAY = 2, SATURDAY = 7).
 */
public final class CalendarUtil {

    private static final String[] WEEK_STR = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private CalendarUtil() {
    }

    /** "周日" for 0 to "周六" for 6. */
    public static String getWeekStr(int week) {
        return WEEK_STR[((week % 7) + 7) % 7];
    }

    public static int getMonthDaysCount(int year, int month) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    /** How many days of the previous month fill the first row before day 1. */
    static int getMonthStartDiff(int year, int month, int weekStart) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return (c.get(java.util.Calendar.DAY_OF_WEEK) - weekStart + 7) % 7;
    }

    /** Rows the month needs (4 to 6). */
    static int getMonthRows(int year, int month, int weekStart) {
        return (getMonthStartDiff(year, month, weekStart) + getMonthDaysCount(year, month) + 6) / 7;
    }

    /** Height of the month's rows, without the always-six-rows layout. */
    public static int getMonthViewHeight(int year, int month, int itemHeight, int weekStart) {
        return getMonthRows(year, month, weekStart) * itemHeight;
    }

    /** The row (from 1) of the day within its month. */
    public static int getWeekFromDayInMonth(Calendar calendar, int weekStart) {
        return (getMonthStartDiff(calendar.getYear(), calendar.getMonth(), weekStart) + calendar.getDay() - 1) / 7 + 1;
    }

    /** A day with its week day and today flag filled in. */
    static Calendar create(int year, int month, int day) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return fromJava(c, todayInt());
    }

    static Calendar getToday() {
        Calendar today = fromJava(java.util.Calendar.getInstance(), 0);
        today.setCurrentDay(true);
        today.setCurrentMonth(true);
        return today;
    }

    /** The days of a month page: the leading days, the month and trailing days, rows x 7. */
    static List<Calendar> initCalendarForMonthView(int year, int month, int weekStart, int rows) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        c.add(java.util.Calendar.DAY_OF_MONTH, -getMonthStartDiff(year, month, weekStart));
        int today = todayInt();
        List<Calendar> items = new ArrayList<>(rows * 7);
        for (int i = 0; i < rows * 7; i++) {
            Calendar day = fromJava(c, today);
            day.setCurrentMonth(day.getYear() == year && day.getMonth() == month);
            items.add(day);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return items;
    }

    /** The seven days of the week that holds the given day. */
    static List<Calendar> initCalendarForWeekView(Calendar index, int weekStart) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(index.getYear(), index.getMonth() - 1, index.getDay());
        c.add(java.util.Calendar.DAY_OF_MONTH, -((c.get(java.util.Calendar.DAY_OF_WEEK) - weekStart + 7) % 7));
        int today = todayInt();
        List<Calendar> items = new ArrayList<>(7);
        for (int i = 0; i < 7; i++) {
            Calendar day = fromJava(c, today);
            day.setCurrentMonth(day.getYear() == index.getYear() && day.getMonth() == index.getMonth());
            items.add(day);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return items;
    }

    private static int todayInt() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        return now.get(java.util.Calendar.YEAR) * 10000 + (now.get(java.util.Calendar.MONTH) + 1) * 100
                + now.get(java.util.Calendar.DAY_OF_MONTH);
    }

    private static Calendar fromJava(java.util.Calendar c, int today) {
        Calendar day = new Calendar();
        day.setYear(c.get(java.util.Calendar.YEAR));
        day.setMonth(c.get(java.util.Calendar.MONTH) + 1);
        day.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
        day.setWeek(c.get(java.util.Calendar.DAY_OF_WEEK) - 1);
        day.setCurrentDay(day.toInt() == today);
        day.setCurrentMonth(true);
        return day;
    }
}
