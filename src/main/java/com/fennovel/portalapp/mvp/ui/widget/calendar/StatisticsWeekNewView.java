/*
 * Draws each day cell of a week row for the haibin calendar library's WeekView. The selected day
 * gets a filled rounded rectangle, today gets an outlined one, and every cell gets a day number
 * with a second label under it. onPreviewHook sizes a paint once the library knows the cell size.
 * onDrawText then picks one of four cases: today and not selected, selected, has scheme, or plain.
 * Before drawing, it recolors the paints inherited from the library through the setPaint helpers.
 * Those paints are shared by all cells, so each cell must set its colors before drawing and
 * inherits whatever the previous cell left.
 */
package com.fennovel.portalapp.mvp.ui.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

public class StatisticsWeekNewView extends WeekView {

    /**
     * mTextPaint draws the small scheme string in a cell's top-right corner, colored per day from
     * the scheme color.
     */
    private Paint mTextPaint = new Paint();
    private Paint mSolarTermTextPaint = new Paint();
    private Paint mPointPaint = new Paint();
    private Paint mCurrentDayPaint = new Paint();
    private Paint mCurrentDayTextPaint = new Paint();
    private Paint mCurrentDayLunarTextPaint = new Paint();
    private Paint mSchemeBasicPaint = new Paint();

    /**
     * mCircleRadius and mPadding place that corner string: its x is inset by both from the cell's
     * right edge.
     */
    private float mCircleRadius;
    private int mPadding;
    private float mSchemeBaseLine;
    private float mPointRadius;
    private int mRadius;
    /**
     * Accent string parsed by Color.parseColor for today's paints and every paint set by
     * setPaintRest.
     */
    private String mainColor = "#ff8f1f";
    private int currentMonth;

    public StatisticsWeekNewView(Context context) {
        super(context);
        Log.e("TAG", "StatisticsWeekNewView: " );
        mTextPaint.setTextSize(dipToPx(context, 8));
        mTextPaint.setColor(0xffffffff);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setFakeBoldText(true);

        mSolarTermTextPaint.setColor(0xff489dff);
        mSolarTermTextPaint.setAntiAlias(true);
        mSolarTermTextPaint.setTextAlign(Paint.Align.CENTER);


        mSchemeBasicPaint.setAntiAlias(true);
        mSchemeBasicPaint.setStyle(Paint.Style.FILL);
        mSchemeBasicPaint.setTextAlign(Paint.Align.CENTER);
        mSchemeBasicPaint.setFakeBoldText(true);
        mSchemeBasicPaint.setColor(0xFFffffff);

        mPointPaint.setAntiAlias(true);
        mPointPaint.setStyle(Paint.Style.FILL);
        mPointPaint.setTextAlign(Paint.Align.CENTER);
        mPointPaint.setColor(0xffff0000);

        mCurrentDayPaint.setAntiAlias(true);
        mCurrentDayPaint.setColor(Color.parseColor(mainColor));
        mCurrentDayPaint.setStyle(Paint.Style.STROKE);
        //当天文字
        mCurrentDayTextPaint.setAntiAlias(true);
        mCurrentDayTextPaint.setColor(Color.parseColor(mainColor));
        mCurrentDayTextPaint.setStyle(Paint.Style.FILL);
        mCurrentDayTextPaint.setTextSize(dipToPx(context, 14));
        mCurrentDayTextPaint.setTextAlign(Paint.Align.CENTER);
        //当天阴历文字
        mCurrentDayLunarTextPaint.setAntiAlias(true);
        mCurrentDayLunarTextPaint.setColor(Color.parseColor(mainColor));
        mCurrentDayLunarTextPaint.setStyle(Paint.Style.FILL);
        mCurrentDayLunarTextPaint.setTextAlign(Paint.Align.CENTER);
        mCurrentDayLunarTextPaint.setTextSize(dipToPx(context, 11));

        mCircleRadius = dipToPx(getContext(), 7);
        mPadding = dipToPx(getContext(), 3);
        mPointRadius = dipToPx(context, 2);

        Paint.FontMetrics metrics = mSchemeBasicPaint.getFontMetrics();
        // Baseline for the corner string: the radius, minus the descent, plus half the full font
        // height, plus 1dp. This puts the text roughly centered on a point one radius below the
        // padding.
        mSchemeBaseLine = mCircleRadius - metrics.descent + (metrics.bottom - metrics.top) / 2 +
                dipToPx(getContext(), 1);
    }

    @Override
    protected void onPreviewHook() {
        mSolarTermTextPaint.setTextSize(mCurMonthLunarTextPaint.getTextSize());
        // Integer division runs before the multiply, so a 100px cell gives 100/11=9, then 27, not
        // 27.27.
        mRadius = Math.min(mItemWidth, mItemHeight) / 11 * 3;
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2;
        // Inset 5dp beyond mPadding on each side and mPadding top and bottom, with 6dp corner
        // radii. The today outline uses 6dp so it sits 1dp narrower.
        canvas.drawRoundRect(x + mPadding + dipToPx(getContext(), 5),
                mPadding ,
                x + mItemWidth - mPadding - dipToPx(getContext(), 5),
                mItemHeight - mPadding,
                dipToPx(getContext(), 6),
                dipToPx(getContext(), 6),
                mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        // Only sets the point paint to white for selected cells and gray otherwise. Nothing is
        // drawn here.
        boolean isSelected = isSelected(calendar);
        if (isSelected){
            mPointPaint.setColor(0xffffffff);
        }else {
            mPointPaint.setColor(0xff888888);
        }
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2;
        // Raises the day number by a sixth of the cell height; a 60px cell lifts it 10px. The
        // second label sits at mTextBaseLine plus a tenth of the height plus 5dp.
        int top = -mItemHeight / 6;
        if (hasScheme) {
            mTextPaint.setColor(calendar.getSchemeColor());
            String scheme = calendar.getScheme();

            // Assumes getScheme() is non-null whenever hasScheme is true, since drawText needs a
            // string.
            canvas.drawText(scheme, x + mItemWidth - mPadding - mCircleRadius,
                    mPadding + mSchemeBaseLine, mTextPaint);

        }

        // These colors reach the screen only in the scheme branch when getSchemes() is null. The
        // other branches either draw with their own paints or recolor through a setPaint helper
        // first.
        if (calendar.isWeekend() && calendar.isCurrentMonth()) {
            mCurMonthTextPaint.setColor(0xff489dff);
            mCurMonthLunarTextPaint.setColor(0xff489dff);
            mSchemeTextPaint.setColor(0xff489dff);
            mSchemeLunarTextPaint.setColor(0xff489dff);
            mOtherMonthLunarTextPaint.setColor(0xff489dff);
            mOtherMonthTextPaint.setColor(0xff489dff);
        } else {
            mCurMonthTextPaint.setColor(0xff333333);
            mCurMonthLunarTextPaint.setColor(0xffcfcfcf);
            mSchemeTextPaint.setColor(0xff333333);
            mSchemeLunarTextPaint.setColor(0xffcfcfcf);
            mOtherMonthTextPaint.setColor(0xffe1e1e1);
            mOtherMonthLunarTextPaint.setColor(0xffe1e1e1);
        }

        // Today's cell is drawn here only when it is not selected. It gets the number in the
        // accent color, an outlined rounded rectangle, and the 今日 label.
        if (calendar.isCurrentDay()&& !isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top,
                    mCurrentDayTextPaint);
                    canvas.drawRoundRect(x + mPadding + dipToPx(getContext(), 6),//左
                            mPadding, //上
                            x + mItemWidth - mPadding - dipToPx(getContext(), 6), //右
                            mItemHeight - mPadding, //下
                            dipToPx(getContext(), 6),//rx
                            dipToPx(getContext(), 6),//ry
                            mCurrentDayPaint);
            canvas.drawText("今日", cx, mTextBaseLine + mItemHeight / 10 + dipToPx(getContext(), 5),
                    mCurrentDayLunarTextPaint);
        } else if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top,
                    mSelectTextPaint);
            // The label falls back to the lunar text. It is replaced by the first scheme's text
            // when the list and its first element exist. A non-null list must be non-empty,
            // because get(0) is read.
            String text = calendar.getLunar();
            if (calendar.getSchemes() !=null && calendar.getSchemes().get(0) !=null){
                text = calendar.getSchemes().get(0).getScheme();
            }
            canvas.drawText(text , cx,
                    mTextBaseLine + mItemHeight / 10 + dipToPx(getContext(), 5),
                    mSelectedLunarTextPaint);
        } else if (hasScheme) {
            if (null != calendar.getSchemes()) {
                // Only the first scheme's type chooses the colors. Types 2, 4 and any unlisted
                // value use setPaintNormal. Types 5 and 6 also call drawCircle centered 8dp above
                // the cell middle.
                int schemeType = calendar.getSchemes().get(0).getType();
                switch (schemeType) {
                    case (1):
                        setPaintRest();
                        break;

                    case (2):
                    case (4):
                        setPaintNormal();
                        break;

                    case (3):
                        setPaintLeave1();
                        break;

                    case (5):
                        setPaintNoReport();
                        drawCircle(canvas, cx, cy - dipToPx(getContext(), 8), "#5B92FF");
                        break;

                    case (6):
                        setPaintLeave();
                        drawCircle(canvas, cx, cy - dipToPx(getContext(), 8), "#FF6565");
                        break;

                    default:
                        setPaintNormal();
                }
            }
            // The day number uses the scheme paint in the shown month and the other-month paint
            // outside it.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top,
                    calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);

            // The label takes the first scheme's text when a list exists and getScheme()
            // otherwise. It switches to the solar-term paint whenever a solar term is present.
            canvas.drawText(calendar.getSchemes() != null ? calendar.getSchemes().get(0).getScheme() : calendar.getScheme(), cx,
                    mTextBaseLine + mItemHeight / 10 + dipToPx(getContext(), 5),TextUtils.isEmpty(calendar.getSolarTerm()) ? mSchemeLunarTextPaint
                            : mSolarTermTextPaint);
        } else {
            // Plain days are recolored to the accent first, so the day and the 休息 label both use
            // it. Paint choice runs in order: current day, solar term, current month, other month.
            setPaintRest();
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);

            canvas.drawText("休息", cx, mTextBaseLine + mItemHeight / 10 +  dipToPx(getContext(), 5),
                    calendar.isCurrentDay() ? mCurDayLunarTextPaint :
                            !TextUtils.isEmpty(calendar.getSolarTerm()) ? mSolarTermTextPaint : calendar.isCurrentMonth() 
                            ? mCurMonthLunarTextPaint : mOtherMonthLunarTextPaint);
        }
    }

    private static int dipToPx(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel. At density 2.75, 7dp gives
        // 19.25+0.5=19.75, so 19px; 3dp gives 8.75, so 8px.
        return (int) (dipValue * scale + 0.5f);
    }

    private void drawCircle(Canvas canvas, int cx, int cy, String code) {
    }

    /**
     * Dark text for the shown month and its labels, including solar terms. Other-month text stays
     * light gray.
     */
    private void setPaintNormal() {
        mCurMonthTextPaint.setColor(0xff333333);
        mCurMonthLunarTextPaint.setColor(Color.parseColor("#333333"));

        mSchemeTextPaint.setColor(0xFF333333);
        mSchemeLunarTextPaint.setColor(Color.parseColor("#333333"));
        mSolarTermTextPaint.setColor(Color.parseColor("#333333"));

        mOtherMonthTextPaint.setColor(0xffe1e1e1);
        mOtherMonthLunarTextPaint.setColor(0xffe1e1e1);
    }

    /**
     * Every paint a cell might use, solar term and other-month included, takes the accent color.
     * Scheme and plain cells of type 1 then look alike.
     */
    private void setPaintRest() {
        mCurMonthTextPaint.setColor(Color.parseColor(mainColor));
        mCurMonthLunarTextPaint.setColor(Color.parseColor(mainColor));

        mSchemeTextPaint.setColor(Color.parseColor(mainColor));
        mSchemeLunarTextPaint.setColor(Color.parseColor(mainColor));
        mOtherMonthLunarTextPaint.setColor(Color.parseColor(mainColor));
        mOtherMonthTextPaint.setColor(Color.parseColor(mainColor));

        mSolarTermTextPaint.setColor(Color.parseColor(mainColor));
    }

    /**
     * Day numbers in the shown month stay dark. Scheme text, solar-term text and other-month day
     * numbers take #FF6565, while other-month labels stay light gray.
     */
    private void setPaintLeave() {
        mCurMonthTextPaint.setColor(0xff333333);
        mCurMonthLunarTextPaint.setColor(Color.parseColor("#333333"));

        mSchemeTextPaint.setColor(Color.parseColor("#FF6565"));
        mSchemeLunarTextPaint.setColor(Color.parseColor("#FF6565"));

        mSolarTermTextPaint.setColor(Color.parseColor("#FF6565"));
        mOtherMonthTextPaint.setColor(Color.parseColor("#FF6565"));
        mOtherMonthLunarTextPaint.setColor(0xffe1e1e1);
    }

    /**
     * Same layout as setPaintLeave, with #549BFF as the accent.
     */
    private void setPaintLeave1() {
        mCurMonthTextPaint.setColor(0xff333333);
        mCurMonthLunarTextPaint.setColor(Color.parseColor("#333333"));

        mSchemeTextPaint.setColor(Color.parseColor("#549BFF"));
        mSchemeLunarTextPaint.setColor(Color.parseColor("#549BFF"));

        mSolarTermTextPaint.setColor(Color.parseColor("#549BFF"));
        mOtherMonthTextPaint.setColor(Color.parseColor("#549BFF"));
        mOtherMonthLunarTextPaint.setColor(0xffe1e1e1);
    }

    /**
     * The scheme day number and other-month day numbers become white, while the scheme label and
     * solar-term text use #5B92FF.
     */
    private void setPaintNoReport() {
        mCurMonthTextPaint.setColor(0xff333333);
        mCurMonthLunarTextPaint.setColor(Color.parseColor("#333333"));

        mSchemeTextPaint.setColor(0xffffffff);
        mSchemeLunarTextPaint.setColor(Color.parseColor("#5B92FF"));

        mSolarTermTextPaint.setColor(Color.parseColor("#5B92FF"));
        mOtherMonthTextPaint.setColor(0xffffffff);
        mOtherMonthLunarTextPaint.setColor(0xffe1e1e1);
    }
}
