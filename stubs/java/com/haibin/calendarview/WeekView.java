// Stand-in for the CalendarView library's WeekView (a modified fork, not served here); written
// from this app's call sites.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

/**
 * One week row, drawn through the same three hooks as {@link MonthView} (without a y, the row
 * being the whole view).
 */
public abstract class WeekView extends BaseView {

    public WeekView(Context context) {
        super(context);
    }

    void setWeek(Calendar index) {
        mItems = CalendarUtil.initCalendarForWeekView(index, mDelegate.getWeekStart());
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = mDelegate == null ? 0 : mDelegate.getCalendarItemHeight();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mItems == null || mDelegate == null) {
            return;
        }
        prepareDraw();
        for (int i = 0; i < mItems.size(); i++) {
            drawDay(canvas, mItems.get(i), getPaddingLeft() + i * mItemWidth, 0);
        }
    }

    @Override
    void drawDay(Canvas canvas, Calendar calendar, int x, int y) {
        boolean hasScheme = calendar.hasScheme();
        boolean isSelected = isSelected(calendar);
        // The selected background decides whether the marks are drawn over it.
        boolean drawScheme = !isSelected || onDrawSelected(canvas, calendar, x, hasScheme);
        if (hasScheme && drawScheme) {
            mSchemePaint.setColor(calendar.getSchemeColor() != 0 ? calendar.getSchemeColor() : mDelegate.mSchemeThemeColor);
            onDrawScheme(canvas, calendar, x);
        }
        onDrawText(canvas, calendar, x, hasScheme, isSelected);
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);
}
