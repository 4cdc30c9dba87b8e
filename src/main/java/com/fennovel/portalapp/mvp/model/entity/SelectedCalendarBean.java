package com.fennovel.portalapp.mvp.model.entity;

import com.haibin.calendarview.Calendar;

/**
 * One day picked in a multi-select calendar. getTime() is the day's calendar.toString(), the key
 * the pickers use to find and remove an already picked day.
 */
public class SelectedCalendarBean {

    private Calendar calendar;

    public Calendar getCalendar() {
        return calendar;
    }

    public void setCalendar(Calendar calendar) {
        this.calendar = calendar;
    }

    public String getTime() {
        return calendar == null ? null : calendar.toString();
    }
}
