/*
 * Draws each day cell of a month grid for the calendar library's MonthView: the day number as
 * text, a rounded rectangle behind the selected day, and up to two colored dots near the cell
 * bottom for scheduled events. The constructor prepares paints and dp-based sizes, and
 * onPreviewHook sets text sizes before drawing. The library then calls onDrawSelected,
 * onDrawScheme and onDrawText per cell with the cell's top-left corner. onDrawScheme expects each
 * day's schemes in the order service, appointment, done, with a type above zero meaning present,
 * and passes one or two of them to draw1Circle or draw2Circle.
 */
package com.fennovel.portalapp.mvp.ui.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.content.ContextCompat;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.fennovel.portalapp.R;

public class CardYearScheduleMonthView extends MonthView {
    private int mRadius;
    private Paint mSchemeBasicPaint = new Paint();
    protected Paint mSelectBgPaint = new Paint();
    protected Paint mTodayBgPaint = new Paint();
    private Paint mPointPaint = new Paint();
    private Paint mPointPaint1 = new Paint();
    private Paint mPointPaint2 = new Paint();

    private float mPointRadius;
    /**
     * Dots sit 2 * mPadding above the cell bottom.
     */
    private int mPadding;
    private int mH;
    private int mW;

    private Path path = new Path();
    protected Paint mDefaultPaint = new Paint();
    private Paint mTextPaint = new Paint();

    public CardYearScheduleMonthView(Context context) {
        super(context);

        // dipToPx scales by screen density, so 7dp at density 3 gives 21px.
        mTextPaint.setTextSize(dipToPx(context, 7));
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setFakeBoldText(true);
        mSchemeBasicPaint.setAntiAlias(true);
        mSchemeBasicPaint.setStyle(Paint.Style.FILL);
        mSchemeBasicPaint.setTextAlign(Paint.Align.CENTER);
        mSchemeBasicPaint.setColor(0xff333333);

        mDefaultPaint.setAntiAlias(true);
        mDefaultPaint.setStyle(Paint.Style.STROKE);
        mDefaultPaint.setStrokeWidth(1);
        mDefaultPaint.setColor(ContextCompat.getColor(getContext(), R.color.gray));

        mTodayBgPaint.setStyle(Paint.Style.STROKE);
        mTodayBgPaint.setAntiAlias(true);
        mTodayBgPaint.setStrokeWidth(3);
        mTodayBgPaint.setColor(ContextCompat.getColor(getContext(), R.color.blue));

        mSelectBgPaint.setAntiAlias(true);
        mSelectBgPaint.setStyle(Paint.Style.FILL);
        mSelectBgPaint.setTextAlign(Paint.Align.CENTER);
        mSelectBgPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark));
        mSelectBgPaint.setFakeBoldText(true);
        mSelectBgPaint.setTextSize(2);

        // At density 2, 2.5dp becomes (int)(5 + 0.5) = 5px. The radius also sets dot spacing in
        // draw2Circle.
        mPointRadius = dipToPx(context, 2.5f);
        mPadding = dipToPx(getContext(), 4);

        mH = dipToPx(getContext(), 2);
        mW = dipToPx(getContext(), 8);

        mPointPaint.setAntiAlias(true);
        mPointPaint.setStyle(Paint.Style.FILL);
        mPointPaint.setTextAlign(Paint.Align.CENTER);
        mPointPaint.setColor(Color.RED);

        mPointPaint1.setAntiAlias(true);
        mPointPaint1.setStyle(Paint.Style.FILL);
        mPointPaint1.setTextAlign(Paint.Align.CENTER);
        mPointPaint1.setColor(Color.RED);

        mPointPaint2.setAntiAlias(true);
        mPointPaint2.setStyle(Paint.Style.FILL);
        mPointPaint2.setTextAlign(Paint.Align.CENTER);
        mPointPaint2.setColor(Color.RED);
    }

    @Override
    protected void onPreviewHook() {
        // Day numbers use 16dp and lunar text 12dp, both set here rather than in the constructor
        // so that they replace the library's sizes before drawing.
        mCurMonthTextPaint.setTextSize(dipToPx(getContext(), 16));
        mOtherMonthTextPaint.setTextSize(dipToPx(getContext(), 16));
        mSchemeTextPaint.setTextSize(dipToPx(getContext(), 16));
        mCurDayTextPaint.setTextSize(dipToPx(getContext(), 16));
        mCurMonthLunarTextPaint.setTextSize(dipToPx(getContext(), 12));
        mOtherMonthLunarTextPaint.setTextSize(dipToPx(getContext(), 12));
        // Integer division happens first: a 110 by 130 cell gives 110 / 11 = 10, times 5 = 50,
        // while a 105-wide cell gives 9 * 5 = 45, so the remainder is dropped.
        mRadius = Math.min(mItemWidth, mItemHeight) / 11 * 5;
    }


    /**
     * 自定义圆角
     */
    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        //圆角矩形
        canvas.drawRoundRect(x, y, mItemWidth + x, mItemHeight + y, 6, 6, mSelectedPaint);
        // The whole cell, from (x, y) to (x + mItemWidth, y + mItemHeight), is filled with 6px
        // corners using the library's mSelectedPaint.
        return true;
    }

    /**
     * 绘制添加的事件
     *
     * @param canvas        base_canvas
     * @param calendar      日历calendar
     * @param x             日历Card x起点坐标
     * @param y             日历Card y起点坐标
     */
    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        calendar.getDay();

        // get(0), get(1) and get(2) assume at least three schemes per day in the fixed order
        // service, appointment, done; a shorter list throws IndexOutOfBoundsException.
        Calendar.Scheme schemeService = calendar.getSchemes().get(0);
        Calendar.Scheme schemeAppoint = calendar.getSchemes().get(1);
        Calendar.Scheme schemeDone = calendar.getSchemes().get(2);

        int typeService = schemeService.getType();
        int typeAppoint = schemeAppoint.getType();
        int typeDone = schemeDone.getType();

        // A type of zero means absent; with none present the paints are made transparent and no
        // dot is drawn.
        if (typeService == 0 && typeAppoint == 0 && typeDone == 0) {//无事件
            mPointPaint.setColor(Color.TRANSPARENT);
            mPointPaint1.setColor(Color.TRANSPARENT);
            mPointPaint2.setColor(Color.TRANSPARENT);
        } else if (typeService > 0 && typeAppoint == 0 && typeDone == 0) {//服务状态
            draw1Circle(canvas, x, y, schemeService);
        } else if (typeAppoint > 0 && typeService == 0 && typeDone == 0) {//预约状态
            draw1Circle(canvas, x, y, schemeAppoint);
        } else if (typeDone > 0 && typeService == 0 && typeAppoint == 0) {//处理完成状态
            draw1Circle(canvas, x, y, schemeDone);
        } else if (typeService > 0 && typeAppoint > 0 && typeDone == 0) {//服务+预约
            draw2Circle(canvas, x, y, schemeService, schemeAppoint);
        } else if (typeService > 0 && typeDone > 0 && typeAppoint == 0) {//服务+已完成
            draw2Circle(canvas, x, y, schemeService, schemeDone);
        } else if (typeDone > 0 && typeAppoint > 0 && typeService == 0) {//预约+已完成
            draw2Circle(canvas, x, y, schemeAppoint, schemeDone);
        } else if (typeService > 0 && typeAppoint > 0 && typeDone > 0) {//服务+预约+已完成
            // With all three present, draw2Circle shows service and appointment, and done gets no
            // dot.
            draw2Circle(canvas, x, y, schemeService, schemeAppoint);
        }
    }

    private void draw1Circle(Canvas canvas, final int x, final int y, Calendar.Scheme scheme) {
        mPointPaint.setColor(scheme.getShcemeColor());
        // The dot is centered horizontally near the cell bottom: for a 120px-high cell at y = 0
        // with mPadding 8, its center y is 120 - 16 = 104.
        canvas.drawCircle(mItemWidth / 2 + x, mItemHeight + y - mPadding * 2, mPointRadius, mPointPaint);
    }

    private void draw2Circle(Canvas canvas, final int x, final int y, Calendar.Scheme schemeFirst, Calendar.Scheme schemeSecond) {
        mPointPaint.setColor(schemeFirst.getShcemeColor());
        mPointPaint1.setColor(schemeSecond.getShcemeColor());
        // The two dots are offset by 2 * mPointRadius on either side of center. With radius 5 on a
        // 100px cell at x = 0, they sit at 40 and 60, leaving one diameter of gap between them.
        canvas.drawCircle(mItemWidth / 2 + x - mPointRadius * 2, mItemHeight + y - mPadding * 2, mPointRadius, mPointPaint);
        canvas.drawCircle(mItemWidth / 2 + x + mPointRadius * 2, mItemHeight + y - mPadding * 2, mPointRadius, mPointPaint1);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // mTextBaseLine is the library's baseline offset within a cell, so the number is centered
        // at cx on that baseline. Selection takes precedence over today, and today over the
        // month-based paint choice.
        final float baselineY = mTextBaseLine + y;
        int cx = x + mItemWidth / 2;
        //居中的x，和基线y
        if (isSelected) {
            //选中时
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    baselineY,
                    mSelectTextPaint);
        } else if (calendar.isCurrentDay()) {
            //今天
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    baselineY,
                    mCurDayTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    baselineY,
                    calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                    calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }

    /**
     * dp转px
     *
     * @param context  context
     * @param dpValue  dp值
     * @return int
     */
    private static int dipToPx(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds to nearest: 7dp at density 2.75 is 19.25, plus 0.5
        // is 19.75, which casts to 19.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
