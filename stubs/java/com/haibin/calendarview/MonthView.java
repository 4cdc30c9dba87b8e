// Stand-in for the CalendarView library's MonthView (a modified fork, not served here); written
// from this app's call sites.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

/**
 * One month page. It lays the days out in rows of seven (six rows, or only the month's rows when
 * the show mode says so) and draws each through the subclass: the selected background
 * ({@link #onDrawSelected}), the marks ({@link #onDrawScheme}, for days with schemes) and the text
 * ({@link #onDrawText}).
 */
public abstract class MonthView extends BaseView {

    int mYear;
    int mMonth;
    int mLineCount;

    public MonthView(Context context) {
        super(context);
    }

    void setMonth(int year, int month) {
        mYear = year;
        mMonth = month;
        mLineCount = mDelegate.getMonthViewShowMode() == CalendarViewDelegate.MODE_ALL_MONTH ? 6
                : CalendarUtil.getMonthRows(year, month, mDelegate.getWeekStart());
        mItems = CalendarUtil.initCalendarForMonthView(year, month, mDelegate.getWeekStart(), mLineCount);
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = mDelegate == null ? 0 : mLineCount * mDelegate.getCalendarItemHeight();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mItems == null || mDelegate == null) {
            return;
        }
        prepareDraw();
        boolean onlyCurrent = mDelegate.getMonthViewShowMode() == CalendarViewDelegate.MODE_ONLY_CURRENT_MONTH;
        for (int i = 0; i < mItems.size(); i++) {
            Calendar calendar = mItems.get(i);
            if (onlyCurrent && !calendar.isCurrentMonth()) {
                continue;
            }
            drawDay(canvas, calendar, getPaddingLeft() + (i % 7) * mItemWidth, (i / 7) * mItemHeight);
        }
    }

    @Override
    void drawDay(Canvas canvas, Calendar calendar, int x, int y) {
        boolean hasScheme = calendar.hasScheme();
        boolean isSelected = isSelected(calendar);
        // The selected background decides whether the marks are drawn over it.
        boolean drawScheme = !isSelected || onDrawSelected(canvas, calendar, x, y, hasScheme);
        if (hasScheme && drawScheme) {
            mSchemePaint.setColor(calendar.getSchemeColor() != 0 ? calendar.getSchemeColor() : mDelegate.mSchemeThemeColor);
            onDrawScheme(canvas, calendar, x, y);
        }
        onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
    }

    /**
     * Draws the selected day's background; returns whether the scheme should still be drawn.
     */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);
}
