package com.fennovel.portalapp.app.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Date and time text helpers on the device clock. Dates compared here are "yyyy-MM-dd" strings;
 * months and days are 1-based and two-digit padded where text is returned.
 */
public class TimeUtil {

    /**
     * Index 0 and 7 are Sunday, 1..6 Monday..Saturday.
     */
    private static final String[] WEEK_TEXT = {"日", "一", "二", "三", "四", "五", "六", "日"};

    private static Calendar now() {
        return Calendar.getInstance();
    }

    public static int getYear() {
        return now().get(Calendar.YEAR);
    }

    public static int getMonth() {
        return now().get(Calendar.MONTH) + 1;
    }

    public static int getDay() {
        return now().get(Calendar.DAY_OF_MONTH);
    }

    /**
     * "上午" before noon, "下午" until 18:00, "晚上" after.
     */
    public static String getCurrentPoint() {
        int hour = now().get(Calendar.HOUR_OF_DAY);
        if (hour < 12) {
            return "上午";
        } else if (hour < 18) {
            return "下午";
        }
        return "晚上";
    }

    /**
     * Current year and month, e.g. "2021-06" for "-".
     */
    public static String getCurrentYearMonth(String separator) {
        return getYear() + separator + getFormat(getMonth());
    }

    /**
     * Today, e.g. "2021-06-09" for "-".
     */
    public static String getCurrentYearMonthDay(String separator) {
        return getYear() + separator + getFormat(getMonth()) + separator + getFormat(getDay());
    }

    /**
     * Number of days in the current month.
     */
    public static int getCurrentMonthOfDay() {
        return now().getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Number of days in the given month (1..12) of the current year.
     */
    public static int getMonthOfDay(int month) {
        Calendar calendar = now();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.MONTH, month - 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Two-digit text: 3 becomes "03".
     */
    public static String getFormat(int value) {
        return String.format(Locale.US, "%02d", value);
    }

    public static String getFormatText(int value) {
        return getFormat(value);
    }

    public static String getDayText(int day) {
        return getFormat(day);
    }

    /**
     * Today's day of month, two digits.
     */
    public static String getDayText() {
        return getFormat(getDay());
    }

    public static String getMonthText(int month) {
        return getFormat(month);
    }

    /**
     * The current month, two digits.
     */
    public static String getMonthText() {
        return getFormat(getMonth());
    }

    /**
     * Today's weekday as one character: "一" .. "日".
     */
    public static String getWeekText() {
        return getCalendarWeekText(now().get(Calendar.DAY_OF_WEEK));
    }

    /**
     * Weekday number 1 (Monday) .. 7 (Sunday) as one character; 0 is also Sunday.
     */
    public static String getWeekText(int week) {
        if (week < 0 || week >= WEEK_TEXT.length) {
            return "";
        }
        return WEEK_TEXT[week];
    }

    /**
     * java.util.Calendar's DAY_OF_WEEK (SUNDAY = 1 .. SATURDAY = 7) as one character.
     */
    public static String getCalendarWeekText(int dayOfWeek) {
        return getWeekText(dayOfWeek - 1);
    }

    /**
     * Current hour of day as two digits, "00" .. "23".
     */
    public static String getCurrentHour() {
        return getFormat(now().get(Calendar.HOUR_OF_DAY));
    }

    /**
     * The hour of day count hours from now, wrapped past midnight: at 23:10, getNextHour(1) is
     * "00".
     */
    public static String getNextHour(int count) {
        return getFormat((now().get(Calendar.HOUR_OF_DAY) + count) % 24);
    }

    /**
     * Tomorrow as "yyyy年MM月dd日".
     */
    public static String getNextDay() {
        return new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(tomorrow().getTime());
    }

    /**
     * Tomorrow as "yyyy-MM-dd".
     */
    public static String getNextDay1() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(tomorrow().getTime());
    }

    /**
     * Default range of a repeating task: [tomorrow, one month after tomorrow], each as
     * "yyyy{sep}MM{sep}dd".
     */
    public static String[] getNextDay(String separator) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy" + separator + "MM" + separator + "dd", Locale.CHINA);
        Calendar start = tomorrow();
        Calendar end = tomorrow();
        end.add(Calendar.MONTH, 1);
        return new String[]{format.format(start.getTime()), format.format(end.getTime())};
    }

    private static Calendar tomorrow() {
        Calendar calendar = now();
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return calendar;
    }

    /**
     * "上午" or "下午" for the first HH:mm found in time (e.g. "2021-06-09 14:30:00" gives "下午");
     * "" when there is none.
     */
    public static String getAmOrPm(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        Matcher matcher = Pattern.compile("(\\d{1,2}):\\d{2}").matcher(time);
        if (!matcher.find()) {
            return "";
        }
        return Integer.parseInt(matcher.group(1)) < 12 ? "上午" : "下午";
    }

    /**
     * True when date2 is the same day as date1 or later (both "yyyy-MM-dd"); false when either
     * does not parse.
     */
    public static boolean isDate2Bigger(String date1, String date2) {
        Date d1 = parse(date1);
        Date d2 = parse(date2);
        if (d1 == null || d2 == null) {
            return false;
        }
        return !d2.before(d1);
    }

    /**
     * True when date1 is strictly later than date2 (both "yyyy-MM-dd"); false when either does
     * not parse.
     */
    public static boolean isDateOneBigger(String date1, String date2) {
        Date d1 = parse(date1);
        Date d2 = parse(date2);
        if (d1 == null || d2 == null) {
            return false;
        }
        return d1.after(d2);
    }

    private static Date parse(String date) {
        if (TextUtils.isEmpty(date)) {
            return null;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }
}
