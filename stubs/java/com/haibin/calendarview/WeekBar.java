// Stand-in for the CalendarView library's WeekBar (a modified fork, not served here); written
// from this app's call sites.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * The row of week-day names over the month, starting with the configured first day, with an
 * optional line under it.
 */
final class WeekBar extends View {

    private static final String[] NAMES = {"日", "一", "二", "三", "四", "五", "六"};

    private final CalendarViewDelegate mDelegate;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint();

    WeekBar(Context context, CalendarViewDelegate delegate) {
        super(context);
        mDelegate = delegate;
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(delegate.mWeekTextSize);
        update();
    }

    void update() {
        setBackgroundColor(mDelegate.mWeekBackground);
        mTextPaint.setColor(mDelegate.mWeekTextColor);
        mLinePaint.setColor(mDelegate.mWeekLineBackground);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = (getWidth() - getPaddingLeft() - getPaddingRight()) / 7f;
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        float baseline = getHeight() / 2f - (metrics.ascent + metrics.descent) / 2f;
        for (int i = 0; i < 7; i++) {
            String name = NAMES[(mDelegate.getWeekStart() - 1 + i) % 7];
            canvas.drawText(name, getPaddingLeft() + width * i + width / 2f, baseline, mTextPaint);
        }
        if (mDelegate.mWeekLineBackground != 0) {
            canvas.drawRect(0, getHeight() - 1, getWidth(), getHeight(), mLinePaint);
        }
    }
}
