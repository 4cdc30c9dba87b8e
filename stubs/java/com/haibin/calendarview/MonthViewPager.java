// Stand-in for the CalendarView library's MonthViewPager (a modified fork, not served here);
// written from this app's call sites.
package com.haibin.calendarview;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Holds the month page of the CalendarView: one MonthView showing the month of the index day.
 * Months change through the CalendarView (scrollToNext/Pre/Calendar, or a tap on a leading or
 * trailing day), not by swiping.
 */
public final class MonthViewPager extends FrameLayout {

    private CalendarViewDelegate mDelegate;
    private MonthView mMonthView;

    public MonthViewPager(Context context) {
        super(context);
    }

    void setup(CalendarViewDelegate delegate) {
        mDelegate = delegate;
        mMonthView = delegate.createMonthView(getContext());
        mMonthView.setup(delegate);
        addView(mMonthView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        update();
    }

    /** Shows the index day's month again (and redraws the selection and marks). */
    void update() {
        Calendar index = mDelegate.mIndexCalendar;
        if (mMonthView.mYear != index.getYear() || mMonthView.mMonth != index.getMonth()) {
            mMonthView.setMonth(index.getYear(), index.getMonth());
        } else {
            mMonthView.invalidate();
        }
    }

    MonthView getMonthView() {
        return mMonthView;
    }
}
