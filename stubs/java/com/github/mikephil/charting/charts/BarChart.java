// Stand-in for the MPAndroidChart library's BarChart (not served here); written from this app's call sites.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.Utils;

/**
 * A bar chart: vertical bars over an x axis, with a left and a right y axis (each with labels and
 * optional horizontal grid lines).
 */
public class BarChart extends Chart<BarData> {

    protected XAxis mXAxis;
    protected YAxis mAxisLeft;
    protected YAxis mAxisRight;
    private boolean mDrawBarShadow;
    private boolean mDrawValueAboveBar = true;
    private boolean mDrawBorders;
    private boolean mScaleEnabled = true;
    private boolean mDragEnabled = true;
    private float mXMin;
    private float mXMax;
    private float mYMin;
    private float mYMax;
    private Paint mAxisTextPaint;
    private Paint mGridPaint;
    private Paint mBorderPaint;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mXAxis = new XAxis();
        mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
        mRenderer = new BarChartRenderer(this, mAnimator, mViewPortHandler);
        // Set up here: init runs from the base constructor, before this class's field initialisers.
        mAxisTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mGridPaint = new Paint();
        mBorderPaint = new Paint();
        mGridPaint.setColor(Color.GRAY);
        mGridPaint.setStrokeWidth(Utils.convertDpToPixel(0.5f));
        mBorderPaint.setColor(Color.BLACK);
        mBorderPaint.setStyle(Paint.Style.STROKE);
    }

    public BarData getBarData() {
        return mData;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public boolean isDrawBarShadowEnabled() {
        return mDrawBarShadow;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    public boolean isDrawValueAboveBarEnabled() {
        return mDrawValueAboveBar;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    /**
     * This flag and the one for dragging are only stored, and nothing in this class reads them,
     * whereas in MPAndroidChart they turn pinch zoom and dragging of the chart on or off.
     */
    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public float getYChartMin() {
        return mYMin;
    }

    public float getYChartMax() {
        return mYMax;
    }

    /** Screen x of an x value. */
    public float getPixelX(float x) {
        RectF content = mViewPortHandler.getContentRect();
        return content.left + (x - mXMin) / (mXMax - mXMin) * content.width();
    }

    /** Screen y of a y value. */
    public float getPixelY(float y) {
        RectF content = mViewPortHandler.getContentRect();
        return content.bottom - (y - mYMin) / (mYMax - mYMin) * content.height();
    }

    @Override
    protected void calculateOffsets() {
        float half = mData.getBarWidth() / 2f;
        mXMin = mData.getXMin() - half;
        mXMax = mData.getXMax() + half;
        mYMin = mAxisLeft.isAxisMinCustom() ? mAxisLeft.getAxisMinimum() : Math.min(0f, mData.getYMin());
        if (mAxisLeft.isAxisMaxCustom()) {
            mYMax = mAxisLeft.getAxisMaximum();
        } else {
            float max = Math.max(mYMin, mData.getYMax());
            mYMax = max + (max - mYMin) * 0.1f;
        }
        if (mYMax <= mYMin) {
            mYMax = mYMin + 1f;
        }
        float pad = Utils.convertDpToPixel(8f);
        float left = pad;
        float right = pad;
        float top = pad;
        float bottom = pad;
        if (mAxisLeft.isEnabled()) {
            left += widestLabel(mAxisLeft) + pad;
        }
        if (mAxisRight.isEnabled()) {
            right += widestLabel(mAxisRight) + pad;
        }
        if (mXAxis.isEnabled()) {
            mAxisTextPaint.setTextSize(Utils.convertDpToPixel(mXAxis.getTextSize()));
            float height = Utils.calcTextHeight(mAxisTextPaint) + pad;
            if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                bottom += height;
            } else {
                top += height;
            }
        }
        float valueHeight = 0f;
        for (IBarDataSet set : mData.getDataSets()) {
            if (set.isDrawValuesEnabled()) {
                mAxisTextPaint.setTextSize(Utils.convertDpToPixel(set.getValueTextSize()));
                valueHeight = Math.max(valueHeight, Utils.calcTextHeight(mAxisTextPaint));
            }
        }
        top += valueHeight;
        calculateOffsets(left, top, right, bottom);
    }

    @Override
    protected void drawAxes(Canvas canvas) {
        RectF content = mViewPortHandler.getContentRect();
        drawYAxis(canvas, mAxisLeft, content.left - Utils.convertDpToPixel(6f), Paint.Align.RIGHT);
        drawYAxis(canvas, mAxisRight, content.right + Utils.convertDpToPixel(6f), Paint.Align.LEFT);
        if (mXAxis.isEnabled()) {
            mAxisTextPaint.setTextSize(Utils.convertDpToPixel(mXAxis.getTextSize()));
            mAxisTextPaint.setColor(mXAxis.getTextColor());
            mAxisTextPaint.setTextAlign(Paint.Align.CENTER);
            float textHeight = Utils.calcTextHeight(mAxisTextPaint);
            float y = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM
                    ? content.bottom + Utils.convertDpToPixel(4f) + textHeight * 0.8f
                    : content.top - Utils.convertDpToPixel(4f);
            float step = mXAxis.getGranularity() > 0f ? mXAxis.getGranularity() : 1f;
            for (float x = (float) Math.ceil(mXMin / step) * step; x <= mXMax; x += step) {
                float px = getPixelX(x);
                if (mXAxis.isDrawGridLinesEnabled()) {
                    canvas.drawLine(px, content.top, px, content.bottom, mGridPaint);
                }
                canvas.drawText(mXAxis.getFormattedLabel(x), px, y, mAxisTextPaint);
            }
            canvas.drawLine(content.left, content.bottom, content.right, content.bottom, mGridPaint);
        }
        if (mDrawBorders) {
            canvas.drawRect(content, mBorderPaint);
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float x, Paint.Align align) {
        if (!axis.isEnabled()) {
            return;
        }
        RectF content = mViewPortHandler.getContentRect();
        mAxisTextPaint.setTextSize(Utils.convertDpToPixel(axis.getTextSize()));
        mAxisTextPaint.setColor(axis.getTextColor());
        mAxisTextPaint.setTextAlign(align);
        float textHeight = Utils.calcTextHeight(mAxisTextPaint);
        int count = axis.getLabelCount();
        for (int i = 0; i < count; i++) {
            // The labels are spread evenly from the lowest to the highest value of the chart,
            // whereas MPAndroidChart rounds the step between labels to a round number, so the
            // values shown here can be uneven fractions.
            float value = mYMin + (mYMax - mYMin) * i / (count - 1);
            float py = getPixelY(value);
            if (axis.isDrawGridLinesEnabled()) {
                canvas.drawLine(content.left, py, content.right, py, mGridPaint);
            }
            canvas.drawText(axis.getFormattedLabel(value), x, py + textHeight / 3f, mAxisTextPaint);
        }
    }

    private float widestLabel(YAxis axis) {
        mAxisTextPaint.setTextSize(Utils.convertDpToPixel(axis.getTextSize()));
        float widest = 0f;
        int count = axis.getLabelCount();
        for (int i = 0; i < count; i++) {
            float value = mYMin + (mYMax - mYMin) * i / (count - 1);
            widest = Math.max(widest, mAxisTextPaint.measureText(axis.getFormattedLabel(value)));
        }
        return widest;
    }
}
