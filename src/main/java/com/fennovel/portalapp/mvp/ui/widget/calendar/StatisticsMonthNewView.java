/*
 * Draws a month grid on the haibin calendar library, with a day number in each cell and a second
 * line of text below it. onDrawText takes one of four paths. Today, when not selected, gets an
 * outline and "今日". A selected day shows its first scheme's label or its lunar text. A day with
 * schemes is recolored by its first scheme's type. Any other day shows "休息". The setPaint helpers
 * recolor paints that are inherited from MonthView and shared by every cell. When a path sets no
 * colors, the colors left by an earlier cell stay in effect.
 */
package com.fennovel.portalapp.mvp.ui.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

public class StatisticsMonthNewView extends MonthView {

    private String TAG = "StatisticsMonthNewView";
    private Paint mTextPaint = new Paint();
    private Paint mSolarTermTextPaint = new Paint();
    private Paint mPointPaint = new Paint();
    private Paint mCurrentDayPaint = new Paint();
    private Paint mCurrentDayTextPaint = new Paint();

    private Paint mCurrentDayLunarTextPaint = new Paint();
    private float mCircleRadius;
    private int mPadding;
    private int mRadius;
    private Paint mSchemeBasicPaint = new Paint();
    private float mSchemeBaseLine;
    private float mPointRadius;
    /**
     * This color is used for today's number, outline and label, and for the whole rest palette.
     */
    private String mainColor = "#ff8f1f";

    public StatisticsMonthNewView(Context context) {
        super(context);
        mTextPaint.setTextSize(dipToPx(8f));
        mOtherMonthTextPaint.setTextSize(dipToPx(8f));
        mTextPaint.setColor(0xffffffff);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setFakeBoldText(true);
        mSolarTermTextPaint.setColor(Color.parseColor("#333333"));
        mSolarTermTextPaint.setAntiAlias(true);
        mSolarTermTextPaint.setTextAlign(Paint.Align.CENTER);

        mSchemeBasicPaint.setAntiAlias(true);
        mSchemeBasicPaint.setStyle(Paint.Style.FILL);
        mSchemeBasicPaint.setTextAlign(Paint.Align.CENTER);
        mSchemeBasicPaint.setFakeBoldText(true);
        mSchemeBasicPaint.setColor(0xffffffff);

        mCurrentDayPaint.setAntiAlias(true);
        mCurrentDayPaint.setStyle(Paint.Style.FILL);
        mCurrentDayPaint.setColor(0xffeaeaea);

        mCurrentDayTextPaint.setAntiAlias(true);
        mCurrentDayTextPaint.setColor(Color.parseColor(mainColor));
        mCurrentDayTextPaint.setStyle(Paint.Style.FILL);
        mCurrentDayTextPaint.setTextSize(dipToPx(18.0f));
        mCurrentDayTextPaint.setTextAlign(Paint.Align.CENTER);

        mCurrentDayLunarTextPaint.setAntiAlias(true);
        mCurrentDayLunarTextPaint.setColor(Color.parseColor(mainColor));
        mCurrentDayLunarTextPaint.setStyle(Paint.Style.FILL);
        mCurrentDayLunarTextPaint.setTextAlign(Paint.Align.CENTER);
        mCurrentDayLunarTextPaint.setTextSize(dipToPx(10.0f));

        mPointPaint.setAntiAlias(true);
        mPointPaint.setStyle(Paint.Style.FILL);
        mPointPaint.setTextAlign(Paint.Align.CENTER);
        mPointPaint.setColor(0xffFF0000);

        // These are whole pixel values rounded by dipToPx. For example, at density 2 the 7dp
        // circle radius is 14 px and the 3dp padding is 6 px.
        mCircleRadius = dipToPx(7);
        mPadding = dipToPx(3);
        mPointRadius = dipToPx(2);
        Paint.FontMetrics metrics = mSchemeBasicPaint.getFontMetrics();
        // The baseline is the circle radius minus the font's descent, plus half the full font
        // height (bottom minus top), plus 1dp. The result is an offset measured from the top of a
        // circle of mCircleRadius.
        mSchemeBaseLine = mCircleRadius - metrics.descent + (metrics.bottom - metrics.top) / 2 + dipToPx(1);


    }

    @Override
    protected void onPreviewHook() {
        // The solar-term text follows the current-month lunar text size, so both second-line
        // paints match.
        mSolarTermTextPaint.setTextSize(mCurMonthLunarTextPaint.getTextSize());
        // The integer division truncates first. For example, a 120 px cell gives 120 / 11 = 10,
        // then 10 * 3 + 5 = 35.
        mRadius = Math.min(mItemWidth, mItemHeight) / 11 * 3 + 5;
    }

    @Override
    protected void initPaint() {
        // This size is applied after super.initPaint(), so it is set on top of the base setup.
        super.initPaint();
        mSelectedLunarTextPaint.setTextSize(dipToPx(12));
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {

        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        // The selection box is inset 6dp on each side and ends 3dp above the cell bottom. Its 10
        // px corner radius is raw pixels, not dp.
        canvas.drawRoundRect(x + dipToPx(6f), y, x - dipToPx(6f) + mItemWidth, y + mItemHeight - dipToPx(3f),
                10, 10, mSelectedPaint);
        return true;
    }


    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {

        //圆点
        boolean isSelected = isSelected(calendar);
        // Only the point paint's color changes here: white on the selected cell and gray
        // elsewhere.
        if (isSelected) {
            mPointPaint.setColor(0xffffffff);
        } else {
            mPointPaint.setColor(0xff888888);
        }
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // top shifts the day number up by one sixth of the cell. For example, with y = 200 and a
        // height of 120, the number's baseline is mTextBaseLine + 180 - 3dp, and the second line's
        // baseline is mTextBaseLine + 200 + 12 + 5dp.
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        int top = y - mItemHeight / 6;
        int week = getWeekFormCalendar(calendar);
        boolean isCl = calendar.isCurrentDay();
        // mSchemePaint is switched to stroke in the main color to outline today. The outline is
        // inset 5dp, one dp less than the selection box. The paint stays in stroke mode after this
        // cell.
        if (calendar.isCurrentDay() && !isSelected) {
            mSchemePaint.setStyle(Paint.Style.STROKE);
            mSchemePaint.setColor(Color.parseColor(mainColor));
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top - dipToPx(3f), mCurrentDayTextPaint);

            canvas.drawRoundRect(x + dipToPx(5f), y, x - dipToPx(5f) + mItemWidth, y + mItemHeight - dipToPx(3f),
                    10, 10, mSchemePaint);
            canvas.drawText("今日", cx, mTextBaseLine + y + mItemHeight / 10 + dipToPx(5f), mCurrentDayLunarTextPaint);
        } else if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top - dipToPx(3f), mSelectTextPaint);
            // The lunar text is the default. The first scheme's label replaces it when the list is
            // non-empty and that entry is not null. A selected today still shows "今日".
            String schemeLunarText = calendar.getLunar();
            if (calendar.getSchemes() != null && !calendar.getSchemes().isEmpty()
                    && calendar.getSchemes().get(0) != null) {
                schemeLunarText = calendar.getSchemes().get(0).getScheme();
            }
            if (calendar.isCurrentDay()) {
                canvas.drawText("今日", cx, mTextBaseLine + y + mItemHeight / 10 + dipToPx(5f), mSelectedLunarTextPaint);
            } else {
                canvas.drawText(schemeLunarText, cx, mTextBaseLine + y + mItemHeight / 10 + dipToPx(5f), mSelectedLunarTextPaint);

            }

        } else if (hasScheme) {
            // The label comes from the first scheme. When the scheme list is null, it comes from
            // calendar.getScheme() instead.
            String schemeText = calendar.getSchemes() != null ? calendar.getSchemes().get(0).getScheme() : calendar.getScheme();
            if (calendar.getSchemes() != null) {
                // The first scheme's type picks the palette: 1 for rest, 2 and unlisted types for
                // normal, 3 for #549BFF, 5 for no-report and 6 for #FF6565. When the scheme list
                // is null, no palette is applied.
                switch (calendar.getSchemes().get(0).getType()){
                    case 1:
                        //休息
                        setPaintRest();
                        break;
                    case 2:
                        setPaintNormal();
                        break;
                    case 3:
                        setPaintLeave1();
                        break;

                    case 5:
                        //未填报工时
                        setPaintNoReport();
                        drawCircle(canvas, cx, cy - dipToPx(8), "#5B92FF");
                        break;
                    case 6:
                        setPaintLeave();
                        drawCircle(canvas, cx, cy - dipToPx(8), "#FF6565");

                        break;
                    default:
                        setPaintNormal();

                }
            }

            // With an empty label, the number is drawn with mOtherMonthTextPaint in #E5E5E5. That
            // color stays on the shared paint until a later palette call resets it.
            if (TextUtils.isEmpty(schemeText)) {
                mOtherMonthTextPaint.setColor(Color.parseColor("#E5E5E5"));
                canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top - dipToPx(3f), mOtherMonthTextPaint);

            } else {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top - dipToPx(3f), mSchemeTextPaint);

            }
            // The second line uses the solar-term paint when the day has a solar term, and the
            // scheme lunar paint otherwise. The palette above has recolored both.
            canvas.drawText(schemeText, cx, mTextBaseLine + y + mItemHeight / 10 + dipToPx(5f), TextUtils.isEmpty(calendar.getSolarTerm()) ? mSchemeLunarTextPaint : mSolarTermTextPaint);

        } else {

            // The day number uses mOtherMonthTextPaint even for current-month days, with the
            // normal colors set first.
            setPaintNormal();
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top - dipToPx(3f), mOtherMonthTextPaint);

            // A day without a scheme always gets "休息". Its paint is picked as follows: today's
            // lunar paint for today, the solar-term or current-month lunar paint for current-month
            // days, and the other-month lunar paint for all other days.
            String lunarText = "休息";
            Paint curTextPaint = calendar.isCurrentDay() ? mCurDayLunarTextPaint : (//日历休息日
                    calendar.isCurrentMonth() ?//是否当前月
                            (!TextUtils.isEmpty(calendar.getSolarTerm()) ? //判断节气
                                    mSolarTermTextPaint : mCurMonthLunarTextPaint)
                            : mOtherMonthLunarTextPaint);
            canvas.drawText(lunarText, cx, mTextBaseLine + y + mItemHeight / 10 + dipToPx(5f), curTextPaint);
        }
    }

    /**
     * The value is rounded half up. For example, 2dp at density 1.5 is 3 + 0.5, which truncates to
     * 3 px.
     */
    private int dipToPx(float dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    private void drawCircle(Canvas canvas, int cx, int cy, String color) {
    }

    /**
     * The library's month is 1-based and java.util.Calendar's is 0-based, hence the minus one.
     * DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so the result runs from Sunday = 0 to
     * Saturday = 6.
     */
    int getWeekFormCalendar(Calendar calendar) {
        java.util.Calendar cal = java.util.Calendar.getInstance();
        //设置年月日
        cal.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());
        return cal.get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    /**
     * Normal palette: current-month and scheme text in dark gray, other-month number and lunar
     * text in light gray.
     */
    private void setPaintNormal() {

        mCurMonthTextPaint.setColor(0xff333333);
        mCurMonthLunarTextPaint.setColor(Color.parseColor("#333333"));

        mSchemeTextPaint.setColor(0xff333333);
        mSchemeLunarTextPaint.setColor(Color.parseColor("#333333"));
        mSolarTermTextPaint.setColor(Color.parseColor("#333333"));

        mOtherMonthTextPaint.setColor(0xffe1e1e1);
        mOtherMonthLunarTextPaint.setColor(0xffe1e1e1);
    }

    /**
     * Rest palette: every text paint, including other-month and solar-term text, takes the main
     * color.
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
     * Scheme text, solar-term text and the other-month number take #FF6565. Current-month text
     * stays dark, and other-month lunar text stays light gray.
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
     * This has the same layout as setPaintLeave, but uses #549BFF.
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
     * The scheme number and the other-month number are white, while the scheme lunar text and
     * solar-term text take #5B92FF.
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
