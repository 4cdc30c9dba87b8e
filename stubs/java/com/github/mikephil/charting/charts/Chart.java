// Stand-in for the MPAndroidChart library's Chart (not served here); written from this app's call sites.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the charts: holds the data, the renderer, the view port and the description and legend.
 * onDraw works out the offsets, then lets the subclass draw its axes and the renderer draw the
 * data, extras and value texts; without data it shows a "no data" text.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {

    protected T mData;
    protected ChartAnimator mAnimator;
    protected ViewPortHandler mViewPortHandler;
    protected DataRenderer mRenderer;
    protected Description mDescription;
    protected Legend mLegend;
    protected boolean mTouchEnabled = true;
    protected float mDragDecelerationFrictionCoef = 0.9f;
    protected Highlight[] mIndicesToHighlight;
    private float mExtraLeftOffset;
    private float mExtraTopOffset;
    private float mExtraRightOffset;
    private float mExtraBottomOffset;
    protected final Paint mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mDescPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mLegendPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * The library's Chart extends ViewGroup, while this stub extends a plain View.
     */
    public Chart(Context context) {
        super(context);
        init();
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    protected void init() {
        mAnimator = new ChartAnimator();
        mViewPortHandler = new ViewPortHandler();
        mDescription = new Description();
        mLegend = new Legend();
        mInfoPaint.setColor(Color.rgb(247, 189, 51));
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(Utils.convertDpToPixel(12f));
        mDescPaint.setTextAlign(Paint.Align.RIGHT);
    }

    /**
     * This stub only stores the data, clears the highlight and redraws. The library's setData also
     * runs notifyDataSetChanged, which recalculates min, max and offsets. Here the offsets are
     * worked out again on every onDraw instead.
     */
    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public void setRenderer(DataRenderer renderer) {
        if (renderer != null) {
            mRenderer = renderer;
        }
    }

    public DataRenderer getRenderer() {
        return mRenderer;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        mDragDecelerationFrictionCoef = Math.max(0f, Math.min(coef, 0.999f));
    }

    /** Extra space around the chart, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeftOffset = Utils.convertDpToPixel(left);
        mExtraTopOffset = Utils.convertDpToPixel(top);
        mExtraRightOffset = Utils.convertDpToPixel(right);
        mExtraBottomOffset = Utils.convertDpToPixel(bottom);
    }

    /** Highlights these entries; null clears the highlight. */
    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs == null || highs.length == 0 ? null : highs;
        invalidate();
    }

    public Highlight[] getHighlighted() {
        return mIndicesToHighlight;
    }

    /** Whether the entry at this x (index for a pie) of the first data set is highlighted. */
    public boolean needsHighlight(int index) {
        if (mIndicesToHighlight == null) {
            return false;
        }
        for (Highlight h : mIndicesToHighlight) {
            if (h != null && (int) h.getX() == index) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the content rectangle from the offsets the subclass needs plus the extra offsets and the
     * legend and description space.
     */
    protected void calculateOffsets(float left, float top, float right, float bottom) {
        mViewPortHandler.setChartDimens(getWidth(), getHeight());
        if (mLegend.isEnabled() && mData != null) {
            mLegendPaint.setTextSize(Utils.convertDpToPixel(mLegend.getTextSize()));
            bottom += Utils.calcTextHeight(mLegendPaint) + Utils.convertDpToPixel(8f);
        }
        mViewPortHandler.restrainViewPort(getPaddingLeft() + left + mExtraLeftOffset,
                getPaddingTop() + top + mExtraTopOffset,
                getPaddingRight() + right + mExtraRightOffset,
                getPaddingBottom() + bottom + mExtraBottomOffset);
    }

    protected abstract void calculateOffsets();

    /** Axes and grid, drawn under the data. */
    protected void drawAxes(Canvas canvas) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mInfoPaint);
            return;
        }
        calculateOffsets();
        drawAxes(canvas);
        if (mRenderer != null) {
            mRenderer.drawData(canvas);
            mRenderer.drawExtras(canvas);
            mRenderer.drawValues(canvas);
        }
        drawDescription(canvas);
        drawLegend(canvas);
    }

    private void drawDescription(Canvas canvas) {
        if (!mDescription.isEnabled() || mDescription.getText() == null) {
            return;
        }
        mDescPaint.setTextSize(Utils.convertDpToPixel(mDescription.getTextSize()));
        mDescPaint.setColor(mDescription.getTextColor());
        canvas.drawText(mDescription.getText(), getWidth() - getPaddingRight() - Utils.convertDpToPixel(5f),
                getHeight() - getPaddingBottom() - Utils.convertDpToPixel(5f), mDescPaint);
    }

    /** One colour box and label per data set (per slice for a pie), left to right at the bottom. */
    private void drawLegend(Canvas canvas) {
        if (!mLegend.isEnabled()) {
            return;
        }
        mLegendPaint.setTextSize(Utils.convertDpToPixel(mLegend.getTextSize()));
        float box = Utils.convertDpToPixel(8f);
        float gap = Utils.convertDpToPixel(6f);
        float x = getPaddingLeft() + gap;
        float baseline = getHeight() - getPaddingBottom() - Utils.convertDpToPixel(4f);
        for (LegendItem item : legendItems()) {
            mLegendPaint.setColor(item.color);
            canvas.drawRect(x, baseline - box, x + box, baseline, mLegendPaint);
            x += box + gap / 2f;
            mLegendPaint.setColor(mLegend.getTextColor());
            canvas.drawText(item.label, x, baseline, mLegendPaint);
            x += mLegendPaint.measureText(item.label) + gap;
        }
    }

    protected List<LegendItem> legendItems() {
        List<LegendItem> items = new ArrayList<>();
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            items.add(new LegendItem(set.getColor(0), set.getLabel() == null ? "" : set.getLabel()));
        }
        return items;
    }

    protected static class LegendItem {
        final int color;
        final String label;

        LegendItem(int color, String label) {
            this.color = color;
            this.label = label;
        }
    }
}
