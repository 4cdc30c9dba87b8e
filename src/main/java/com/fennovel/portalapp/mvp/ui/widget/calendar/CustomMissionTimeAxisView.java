/*
 * Draws hour labels down a day schedule, one for each whole hour from mStartTime to mEndTime
 * inclusive, spaced 132dp apart. The setters only store the hours, which take effect at the next
 * measure and draw.
 */
package com.fennovel.portalapp.mvp.ui.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.nirvana.tools.core.AppUtils;

public class CustomMissionTimeAxisView extends View {
    private Paint mTextPaint;
    private int mStartTime;
    private int mEndTime;

    private double mVerticalPadding = 18;
    /**
     * Height of one hour: 132dp is four 33dp slots of 15 minutes, matching the day view.
     */
    private double mFullHeight = 132;

    private Context mContext;

    public CustomMissionTimeAxisView(Context context) {
        this(context, null);
    }

    public CustomMissionTimeAxisView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomMissionTimeAxisView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        mTextPaint = new Paint();
        mTextPaint.setStyle(Paint.Style.STROKE);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(Color.parseColor("#333333"));
        mTextPaint.setTextSize(AppUtils.dp2px(mContext, 12));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The height is the hour span times mFullHeight dp, plus 30dp. With both times at the
        // default 0, only the 30dp remains. From 6 to 23 it is 17 × 132dp + 30dp.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (mEndTime - mStartTime) * (AppUtils.dp2px(mContext, (float) mFullHeight )) + AppUtils.dp2px(mContext, 30));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each label's baseline sits at 18dp plus 132dp per hour past mStartTime. From 6 to 23,
        // label 6 is at 18dp, label 7 at 150dp and label 23 at 2262dp, and the inclusive loop
        // draws 18 labels.
        for (int i = mStartTime; i <= mEndTime; i++) {
            int left = 0;
                        canvas.drawText(String.valueOf(i), left, (i - mStartTime) * AppUtils.dp2px(mContext, 132) + AppUtils.dp2px(mContext, (float) mVerticalPadding), mTextPaint);
        }
    }

    public void setmStartTime(int mStartTime) {
        this.mStartTime = mStartTime;
    }

    public void setmEndTime(int mEndTime) {
        this.mEndTime = mEndTime;
    }
}
