// Stand-in for the CalendarView library fork's year select layout (not served here); written from
// this app's call sites (showYearSelectLayout(int, String, String), OnYearSelectMonthListener).
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;

/**
 * A year as twelve small months (three columns, four rows). Months between the start and end
 * month ("yyyy-MM", a longer date is cut to that) are drawn normally and can be tapped, which
 * reports year and month to the OnYearSelectMonthListener; the others are greyed out. Days with
 * marks in the scheme map take the colour of their first mark; today takes the current-day colour.
 */
final class YearSelectView extends View {

    private final CalendarViewDelegate mDelegate;
    private final Paint mTitlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mYear;
    private int mStart;
    private int mEnd;
    private float mCellWidth;
    private float mCellHeight;

    YearSelectView(Context context, CalendarViewDelegate delegate) {
        super(context);
        mDelegate = delegate;
        mTitlePaint.setTypeface(Typeface.DEFAULT_BOLD);
        mDayPaint.setTextAlign(Paint.Align.CENTER);
    }

    void setup(int year, String startMonth, String endMonth) {
        mYear = year;
        mStart = parseMonth(startMonth, year * 12 + 1);
        mEnd = parseMonth(endMonth, year * 12 + 12);
        invalidate();
    }

    private static int parseMonth(String text, int fallback) {
        try {
            String[] parts = text.split("-");
            return Integer.parseInt(parts[0].trim()) * 12 + Integer.parseInt(parts[1].trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private boolean isEnabled(int month) {
        int value = mYear * 12 + month;
        return value >= mStart && value <= mEnd;
    }

    private float columnWidth() {
        return mCellWidth * 0.84f / 7f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        mCellWidth = (width - getPaddingLeft() - getPaddingRight()) / 3f;
        float column = columnWidth();
        mCellHeight = column * 1.8f + column * 6f + mCellWidth * 0.08f;
        setMeasuredDimension(width, (int) (mCellHeight * 4) + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mYear == 0) {
            return;
        }
        float column = columnWidth();
        float pad = mCellWidth * 0.08f;
        mTitlePaint.setTextSize(column * 0.9f);
        mDayPaint.setTextSize(column * 0.5f);
        for (int month = 1; month <= 12; month++) {
            float left = getPaddingLeft() + ((month - 1) % 3) * mCellWidth + pad;
            float top = getPaddingTop() + ((month - 1) / 3) * mCellHeight;
            boolean enabled = isEnabled(month);
            mTitlePaint.setColor(enabled ? mDelegate.mCurrentMonthTextColor : mDelegate.mOtherMonthTextColor);
            canvas.drawText(month + "月", left, top + column * 1.2f, mTitlePaint);
            int diff = CalendarUtil.getMonthStartDiff(mYear, month, mDelegate.getWeekStart());
            int days = CalendarUtil.getMonthDaysCount(mYear, month);
            for (int day = 1; day <= days; day++) {
                int index = diff + day - 1;
                float cx = left + (index % 7 + 0.5f) * column;
                float cy = top + column * 1.8f + (index / 7) * column + column * 0.6f;
                Calendar calendar = CalendarUtil.create(mYear, month, day);
                mDelegate.applyScheme(calendar);
                int color = mDelegate.mCurrentMonthTextColor;
                if (!enabled) {
                    color = mDelegate.mOtherMonthTextColor;
                } else if (calendar.getSchemes() != null && !calendar.getSchemes().isEmpty()) {
                    color = calendar.getSchemes().get(0).getShcemeColor();
                } else if (calendar.hasScheme() && calendar.getSchemeColor() != 0) {
                    color = calendar.getSchemeColor();
                } else if (calendar.isCurrentDay()) {
                    color = mDelegate.mCurDayTextColor;
                }
                mDayPaint.setColor(color);
                canvas.drawText(String.valueOf(day), cx, cy, mDayPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && mCellWidth > 0 && mCellHeight > 0) {
            int columnIndex = (int) ((event.getX() - getPaddingLeft()) / mCellWidth);
            int rowIndex = (int) ((event.getY() - getPaddingTop()) / mCellHeight);
            if (columnIndex >= 0 && columnIndex < 3 && rowIndex >= 0 && rowIndex < 4) {
                int month = rowIndex * 3 + columnIndex + 1;
                if (isEnabled(month) && mDelegate.mYearSelectMonthListener != null) {
                    mDelegate.mYearSelectMonthListener.onYearSelectMonth(mYear, month);
                }
            }
        }
        return true;
    }
}
