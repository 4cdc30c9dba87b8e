/*
 * Draws month grid cells for the haibin calendarview library. It enlarges the inherited text
 * paints, fills the selected cell as a rounded block, marks days with scheme dots, and picks each
 * day number's paint by state. Selection wins over today, today over the rest and out-of-service
 * label styles, and those over the plain current or other month paints. The library passes each
 * cell's x and y to every draw call.
 */
package com.fennovel.portalapp.mvp.ui.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.content.ContextCompat;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.fennovel.portalapp.R;

import java.util.List;

/**
 * 简单的月视图
 */

public class MissionMonthView extends MonthView {

    /**
     * 圆点半径
     */
    private float mPointRadius;

    /**
     * 4dp; the scheme dot is centred twice this distance above the cell's bottom edge.
     */
    private int mPadding;
    private Paint mSchemeBasicPaint = new Paint();
    protected Paint mSelectBgPaint = new Paint();
    protected Paint mTodayBgPaint = new Paint();

    protected Paint mDefaultPaint = new Paint();

    private Paint mTextPaint = new Paint();

    private Paint mNormalRestTextPaint = new Paint();
    private Paint mOutOfServiceTextPaint = new Paint();
    private int mH;
    private int mW;
    private Context mContext;

    private int mRadius;

    private Path path = new Path();

    public MissionMonthView(Context context) {
        super(context);
        mContext = context;

        mTextPaint.setTextSize(dipToPx(context, 7));
        mTextPaint.setColor(0xffffffff);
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

        mPointRadius = dipToPx(context, 2.5f);

        mPadding = dipToPx(getContext(), 4);

        mH = dipToPx(getContext(), 2);
        mW = dipToPx(getContext(), 8);

        mNormalRestTextPaint.setAntiAlias(true);
        mNormalRestTextPaint.setTextAlign(Paint.Align.CENTER);
        // Greyed day numbers for cells whose first scheme carries the rest label; out-of-service
        // days use the lighter grey below.
        mNormalRestTextPaint.setColor(0xffa8a8a8);
        mNormalRestTextPaint.setTextSize(dipToPx(getContext(), 18));

        mOutOfServiceTextPaint.setAntiAlias(true);
        mOutOfServiceTextPaint.setTextAlign(Paint.Align.CENTER);
        mOutOfServiceTextPaint.setColor(0xffe5e5e5);
        mOutOfServiceTextPaint.setTextSize(dipToPx(getContext(), 18));
    }

    @Override
    protected void onPreviewHook() {
        // Each time this hook runs, the library's day number paints are set to 18dp and the lunar
        // text paints to 12dp.
        mCurMonthTextPaint.setTextSize(dipToPx(getContext(), 18));
        mOtherMonthTextPaint.setTextSize(dipToPx(getContext(), 18));
        mSchemeTextPaint.setTextSize(dipToPx(getContext(), 18));
        mCurDayTextPaint.setTextSize(dipToPx(getContext(), 18));
        mCurMonthLunarTextPaint.setTextSize(dipToPx(getContext(), 12));
        mOtherMonthLunarTextPaint.setTextSize(dipToPx(getContext(), 12));
        // Integer division runs first, so a cell 110px wide and 120px tall gives 110 / 11 * 5 =
        // 50.
        mRadius = Math.min(mItemWidth, mItemHeight) / 11 * 5;
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // Fills the whole cell, from (x, y) to one cell width and height further, with the
        // inherited selected paint and 4dp corners.
        canvas.drawRoundRect(x, y, mItemWidth + x, mItemHeight + y, dipToPx(mContext, 4), dipToPx(mContext, 4), mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        List<Calendar.Scheme> schemeList = calendar.getSchemes();
        if (schemeList == null) {
            return;
        }
        for (int i=0; i<schemeList.size(); i++) {
            // The selected day gets no dots, and schemes of type 0 or 3 are skipped. Every other
            // scheme draws at the same centre, so with several schemes the last one's colour is
            // left visible.
            if (!isSelected(calendar) && schemeList.get(i).getType() != 0) {
                if (schemeList.get(i).getType() != 3) {
                    Calendar.Scheme scheme = schemeList.get(i);
                    mSchemeBasicPaint.setColor(scheme.getShcemeColor());
                    canvas.drawCircle(mItemWidth / 2 + x, mItemHeight + y - mPadding * 2f, mPointRadius, mSchemeBasicPaint);
                }
            }
        }
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // The library's baseline is measured within a cell, so the row offset y is added.
        float baselineY = mTextBaseLine + y;
        int cx = x + mItemWidth / 2;

        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    baselineY,
                    mSelectTextPaint);
        } else if (calendar.isCurrentDay()) {
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    baselineY,
                    mCurDayTextPaint);
        } else if (hasScheme && calendar.getSchemes() != null) {
            // Only the first scheme decides the style, and its label must equal the fixed text
            // exactly. A list that is present is taken to have at least one entry, because get(0)
            // throws on an empty list.
            if (calendar.getSchemes().get(0).getScheme().equals("正常休假")) {
                canvas.drawText(String.valueOf(calendar.getDay()),
                        cx,
                        baselineY,
                        mNormalRestTextPaint);
            } else if (calendar.getSchemes().get(0).getScheme().equals("不在服务范围内")) {
                canvas.drawText(String.valueOf(calendar.getDay()),
                        cx,
                        baselineY,
                        mOutOfServiceTextPaint);
            } else {
                canvas.drawText(String.valueOf(calendar.getDay()),
                        cx,
                        baselineY,
                        calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
            }
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    baselineY,
                    calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 4dp at density 2.75 is 11.0,
     * giving 11, while 2.5dp at density 3 is 7.5, giving 8.
     */
    private static int dipToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
