/*
 * Draws one week row of a calendar widget built on the haibin calendar library. Before drawing,
 * onPreviewHook sets the text sizes on the base view's paints. Then, for each day cell with its
 * left edge x, the base view calls onDrawSelected, onDrawScheme and onDrawText. A selected cell
 * gets a rounded filled background, and an unselected cell gets a small dot under the day for each
 * qualifying scheme. The day number's paint is chosen from the selection, today, the first
 * scheme's label and whether the day is in the current month. All cells share the paints built in
 * the constructor.
 */
package com.fennovel.portalapp.mvp.ui.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;
import com.fennovel.portalapp.R;

import java.util.List;

public class MissionWeekView extends WeekView {
    private Paint mSchemeBasicPaint = new Paint();
    protected Paint mDefaultPaint = new Paint();
    protected Paint mSelectBgPaint = new Paint();
    protected Paint mTodayBgPaint = new Paint();
    //半径
    private float mPointRadius;
    private int mPadding;
    private int mRadius;
    private Context mContext;
    private Path path = new Path();
    private Paint mNormalRestTextPaint = new Paint();
    private Paint mOutOfServiceTextPaint = new Paint();

    public MissionWeekView(Context context) {
        super(context);
        mContext = context;
        mSchemeBasicPaint.setAntiAlias(true);
        mSchemeBasicPaint.setStyle(Paint.Style.FILL);
        mSchemeBasicPaint.setTextAlign(Paint.Align.CENTER);
        // This is only a starting color, because onDrawScheme sets the color from each scheme
        // before it draws that scheme's dot.
        mSchemeBasicPaint.setColor(-13421773);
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
        mSelectBgPaint.setTextSize(2);

        // dipToPx rounds half up, so at density 1.5 the 2.5dp dot radius is 3.75 + 0.5, which
        // truncates to 4 px.
        mPointRadius = dipToPx(context, 2.5f);

        mPadding = dipToPx(getContext(), 2f);

        mNormalRestTextPaint.setAntiAlias(true);
        mNormalRestTextPaint.setTextAlign(Paint.Align.CENTER);
        mNormalRestTextPaint.setColor(0xffA8A8A8);
        mNormalRestTextPaint.setTextSize(dipToPx(getContext(), 18.0f));

        mOutOfServiceTextPaint.setAntiAlias(true);
        mOutOfServiceTextPaint.setTextAlign(Paint.Align.CENTER);
        mOutOfServiceTextPaint.setColor(0xffE5E5E5);
        mOutOfServiceTextPaint.setTextSize(dipToPx(getContext(), 18.0f));

    }

    @Override
    protected void onPreviewHook() {
        // These are the base view's shared paints. They are resized here on every preview pass, so
        // the 18dp and 12dp sizes hold whatever the base setup gave them.
        mCurMonthTextPaint.setTextSize(dipToPx(getContext(), 18.0f));
        mOtherMonthTextPaint.setTextSize(dipToPx(getContext(), 18.0f));
        mSchemeTextPaint.setTextSize(dipToPx(getContext(), 18.0f));
        mCurDayTextPaint.setTextSize(dipToPx(getContext(), 18.0f));

        mCurMonthLunarTextPaint.setTextSize(dipToPx(getContext(), 12.0f));
        mOtherMonthLunarTextPaint.setTextSize(dipToPx(getContext(), 12.0f));

        // The integer division runs before the multiply. For example, a 120 px cell gives 120 / 11
        // = 10, then 10 * 5 = 50, not 54.
        mRadius = Math.min(mItemWidth, mItemHeight) / 11 * 5;
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        // The rectangle spans the full cell height and is inset by mPadding on the left and right,
        // with 4dp corners. It uses the base view's mSelectedPaint rather than mSelectBgPaint.
        canvas.drawRoundRect(x + mPadding, 0, x + mItemWidth - mPadding, mItemHeight,
                dipToPx(mContext, 4f), dipToPx(mContext, 4f), mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        List<Calendar.Scheme> schemeList = calendar.getSchemes();
        // A day with a null scheme list gets no markers.
        if (schemeList == null) {
            return;
        }

        for (int i = 0; i < schemeList.size(); i++) {

            // Dots are skipped on the selected cell, so nothing is drawn over its selection
            // background.
            if (!isSelected(calendar)) {
                // Schemes of type 0 or 3 get no dot. Each other scheme paints a dot at the same
                // spot, so with types 1 and 2 only the second dot's color is visible.
                if (schemeList.get(i).getType() != 0 && schemeList.get(i).getType() != 3) {
                    mSchemeBasicPaint.setColor(schemeList.get(i).getShcemeColor());
                    //绘制圆点标记
                    canvas.drawCircle(x + mItemWidth / 2, mItemHeight - mPadding * 2, mPointRadius, mSchemeBasicPaint);
                }
            }
        }
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        // Every cell shares the base view's single baseline, and the text is centered horizontally
        // in the cell.
        final float baselineY = mTextBaseLine;
        final int cx = x + mItemWidth / 2;

        // Paints are chosen in this order: selection, then today, then the first scheme's label,
        // then current month versus other month.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mSelectTextPaint);
        } else if (calendar.isCurrentDay()) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mCurDayTextPaint);
        } else if (hasScheme && calendar.getSchemes() != null) {
            List<Calendar.Scheme> schemes = calendar.getSchemes();
            // Only the first scheme's label is compared. "正常休假" uses the rest paint and "不在服务范围内"
            // uses the out-of-service paint.
            if (schemes.get(0).getScheme().equals("正常休假")) {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                        mNormalRestTextPaint);
            } else if (schemes.get(0).getScheme().equals("不在服务范围内")) {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                        mOutOfServiceTextPaint);
            } else {
                // Any other label falls back to the same month-based paint that is used for days
                // without a scheme.
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                        calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);

            }
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                    calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }


    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
    }

    /**
     * The value is rounded half up before truncation. For example, 18dp at density 1.5 is 27 +
     * 0.5, which truncates to 27 px.
     */
    private static int dipToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

}
