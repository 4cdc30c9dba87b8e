// Stand-in for the CalendarView library's BaseView (a modified fork, not served here); written
// from this app's call sites.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

/**
 * What the month and week views share: the paints the app's subclasses draw with, the cell size,
 * the text baseline and the tap handling. The paints take their colours and sizes from the
 * CalendarView's settings in {@link #initPaint()}.
 */
public abstract class BaseView extends View implements View.OnClickListener {

    CalendarViewDelegate mDelegate;

    protected Paint mCurMonthTextPaint = new Paint();
    protected Paint mOtherMonthTextPaint = new Paint();
    protected Paint mCurMonthLunarTextPaint = new Paint();
    protected Paint mOtherMonthLunarTextPaint = new Paint();
    protected Paint mSchemePaint = new Paint();
    protected Paint mSelectedPaint = new Paint();
    protected Paint mSchemeTextPaint = new Paint();
    protected Paint mSchemeLunarTextPaint = new Paint();
    protected Paint mSelectTextPaint = new Paint();
    protected Paint mSelectedLunarTextPaint = new Paint();
    protected Paint mCurDayTextPaint = new Paint();
    protected Paint mCurDayLunarTextPaint = new Paint();

    /** The days drawn, row by row. */
    protected List<Calendar> mItems;
    protected int mItemHeight;
    protected int mItemWidth;
    /** Baseline, from a cell's top, that centres the day text vertically. */
    protected float mTextBaseLine;
    float mX;
    float mY;

    public BaseView(Context context) {
        super(context);
        Paint[] textPaints = {mCurMonthTextPaint, mOtherMonthTextPaint, mCurMonthLunarTextPaint, mOtherMonthLunarTextPaint,
                mSchemeTextPaint, mSchemeLunarTextPaint, mSelectTextPaint, mSelectedLunarTextPaint, mCurDayTextPaint,
                mCurDayLunarTextPaint};
        for (Paint paint : textPaints) {
            paint.setAntiAlias(true);
            paint.setTextAlign(Paint.Align.CENTER);
        }
        mSchemePaint.setAntiAlias(true);
        mSchemePaint.setStyle(Paint.Style.FILL);
        mSchemePaint.setStrokeWidth(2);
        mSelectedPaint.setAntiAlias(true);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setStrokeWidth(2);
        setOnClickListener(this);
    }

    void setup(CalendarViewDelegate delegate) {
        mDelegate = delegate;
        initPaint();
    }

    /** Applies the CalendarView's colours and text sizes to the paints. */
    protected void initPaint() {
        CalendarViewDelegate d = mDelegate;
        mCurMonthTextPaint.setColor(d.mCurrentMonthTextColor);
        mOtherMonthTextPaint.setColor(d.mOtherMonthTextColor);
        mCurDayTextPaint.setColor(d.mCurDayTextColor);
        mSelectTextPaint.setColor(d.mSelectedTextColor);
        mSchemeTextPaint.setColor(d.mSchemeTextColor);
        mCurMonthLunarTextPaint.setColor(d.mCurMonthLunarTextColor);
        mOtherMonthLunarTextPaint.setColor(d.mOtherMonthLunarTextColor);
        mCurDayLunarTextPaint.setColor(d.mCurMonthLunarTextColor);
        mSelectedLunarTextPaint.setColor(d.mSelectedLunarTextColor);
        mSchemeLunarTextPaint.setColor(d.mSchemeLunarTextColor);
        mSchemePaint.setColor(d.mSchemeThemeColor);
        mSelectedPaint.setColor(d.mSelectedThemeColor);
        for (Paint paint : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mCurDayTextPaint, mSelectTextPaint, mSchemeTextPaint}) {
            paint.setTextSize(d.mDayTextSize);
        }
        for (Paint paint : new Paint[]{mCurMonthLunarTextPaint, mOtherMonthLunarTextPaint, mCurDayLunarTextPaint,
                mSelectedLunarTextPaint, mSchemeLunarTextPaint}) {
            paint.setTextSize(d.mLunarTextSize);
        }
    }

    /** Called before each draw, after the cell size is known. */
    protected void onPreviewHook() {
    }

    protected boolean isSelected(Calendar calendar) {
        return mDelegate != null && mDelegate.isSelected(calendar);
    }

    /** Works out the cell size and baseline, refreshes the days' marks and calls onPreviewHook. */
    void prepareDraw() {
        mItemHeight = mDelegate.getCalendarItemHeight();
        mItemWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / 7;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (metrics.ascent + metrics.descent) / 2f;
        for (Calendar calendar : mItems) {
            mDelegate.applyScheme(calendar);
        }
        onPreviewHook();
    }

    /** Draws one day through the subclass hooks. */
    abstract void drawDay(android.graphics.Canvas canvas, Calendar calendar, int x, int y);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mX = event.getX();
            mY = event.getY();
        }
        return super.onTouchEvent(event);
    }

    /** The day under the last touch, or null. */
    Calendar getIndex() {
        if (mItems == null || mItemWidth <= 0 || mItemHeight <= 0) {
            return null;
        }
        int column = (int) ((mX - getPaddingLeft()) / mItemWidth);
        int row = (int) (mY / mItemHeight);
        int index = row * 7 + column;
        if (mX < getPaddingLeft() || column > 6 || row < 0 || index >= mItems.size()) {
            return null;
        }
        return mItems.get(index);
    }

    /** A tap selects the day under it (through the CalendarView). */
    @Override
    public void onClick(View v) {
        Calendar calendar = getIndex();
        if (calendar == null || mDelegate == null || mDelegate.mCalendarView == null) {
            return;
        }
        if (!calendar.isCurrentMonth() && mDelegate.getMonthViewShowMode() == CalendarViewDelegate.MODE_ONLY_CURRENT_MONTH
                && this instanceof MonthView) {
            return;
        }
        mDelegate.mCalendarView.onDayClick(calendar);
    }
}
