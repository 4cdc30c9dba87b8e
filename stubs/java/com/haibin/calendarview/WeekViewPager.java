// Stand-in for the CalendarView library's WeekViewPager (a modified fork, not served here);
// written from this app's call sites.
package com.haibin.calendarview;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Holds the week page of the CalendarView: one WeekView showing the week of the index day. It is
 * shown instead of the month page while a CalendarLayout is shrunk.
 */
public final class WeekViewPager extends FrameLayout {

    private CalendarViewDelegate mDelegate;
    private WeekView mWeekView;

    public WeekViewPager(Context context) {
        super(context);
    }

    void setup(CalendarViewDelegate delegate) {
        mDelegate = delegate;
        mWeekView = delegate.createWeekView(getContext());
        mWeekView.setup(delegate);
        addView(mWeekView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        update();
    }

    /** Shows the index day's week again (and redraws the selection and marks). */
    void update() {
        mWeekView.setWeek(mDelegate.mIndexCalendar);
    }

    WeekView getWeekView() {
        return mWeekView;
    }
}
