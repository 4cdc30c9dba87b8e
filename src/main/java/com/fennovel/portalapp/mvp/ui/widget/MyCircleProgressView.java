package com.fennovel.portalapp.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.math.BigDecimal;

/**
 * Ring progress: a full background circle and, over it, an arc from twelve o'clock clockwise for
 * value / max. The number itself is shown by a separate TextView next to it.
 */
public class MyCircleProgressView extends View {

    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();

    private float mValue;
    private float mMax = 100;
    private int mDigit = 0;
    private String mText = "0";

    public MyCircleProgressView(Context context) {
        this(context, null);
    }

    public MyCircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyCircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float stroke = 6 * getResources().getDisplayMetrics().density;
        mBgPaint.setStyle(Paint.Style.STROKE);
        mBgPaint.setStrokeWidth(stroke);
        mBgPaint.setColor(Color.parseColor("#FFFFDFDB"));
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(stroke);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setColor(Color.parseColor("#FFF74F62"));
    }

    /**
     * value is a number as text, e.g. "85"; max is the value of a full ring. A value above max
     * draws a full ring, and text that is not a number draws none.
     */
    public MyCircleProgressView setValue(String value, int max) {
        mText = value;
        mMax = max;
        applyValue();
        return this;
    }

    /**
     * Number of decimal places the value is rounded to before it is drawn.
     */
    public MyCircleProgressView setDigit(int digit) {
        mDigit = digit;
        applyValue();
        return this;
    }

    public void setBgCirColor(int color) {
        mBgPaint.setColor(color);
        invalidate();
    }

    public void setCirColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    private void applyValue() {
        try {
            mValue = new BigDecimal(mText.trim()).setScale(mDigit, BigDecimal.ROUND_HALF_UP).floatValue();
        } catch (RuntimeException e) {
            mValue = 0;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = mBgPaint.getStrokeWidth() / 2;
        mOval.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawArc(mOval, 0, 360, false, mBgPaint);
        if (mMax <= 0 || mValue <= 0) {
            return;
        }
        float sweep = Math.min(mValue / mMax, 1f) * 360f;
        canvas.drawArc(mOval, -90, sweep, false, mPaint);
    }
}
