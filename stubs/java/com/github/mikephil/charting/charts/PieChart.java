// Stand-in for the MPAndroidChart library's PieChart (not served here); written from this app's call sites.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.renderer.PieChartRenderer;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * A pie (or, with the hole, a donut) chart with centre text. A tap on a slice highlights it while
 * highlight-per-tap is on; a second tap clears it.
 */
public class PieChart extends Chart<PieData> {

    private CharSequence mCenterText = "";
    private boolean mDrawHole = true;
    private int mHoleColor = Color.WHITE;
    private float mHoleRadiusPercent = 50f;
    private int mTransparentCircleColor = Color.WHITE;
    private int mTransparentCircleAlpha = 100;
    private float mTransparentCircleRadiusPercent = 55f;
    /**
     * This stub keeps the angle as given. The library also keeps a copy normalised into 0 to 360
     * degrees, and its getRotationAngle returns that copy, while getRotationAngle here gives the
     * raw value.
     */
    private float mRotationAngle = 270f;
    private boolean mRotationEnabled = true;
    private boolean mHighlightPerTapEnabled = true;
    private boolean mDrawEntryLabels = true;
    private final RectF mCircleBox = new RectF();
    private final Paint mMeasurePaint = new Paint();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mRenderer = new PieChartRenderer(this, mAnimator, mViewPortHandler);
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
        invalidate();
    }

    public CharSequence getCenterText() {
        return mCenterText;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public boolean isDrawHoleEnabled() {
        return mDrawHole;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    public int getHoleColor() {
        return mHoleColor;
    }

    /** In percent of the radius. */
    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public float getHoleRadius() {
        return mHoleRadiusPercent;
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
    }

    public int getTransparentCircleColor() {
        return mTransparentCircleColor;
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    public int getTransparentCircleAlpha() {
        return mTransparentCircleAlpha;
    }

    /** In percent of the radius. */
    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    public float getTransparentCircleRadius() {
        return mTransparentCircleRadiusPercent;
    }

    /** Where the first slice starts, in degrees clockwise from three o'clock. */
    public void setRotationAngle(float angle) {
        mRotationAngle = angle;
    }

    public float getRotationAngle() {
        return mRotationAngle;
    }

    /**
     * This is only stored, because this stub never turns the pie on a drag. The library lets the
     * user spin the pie with a drag while this is on, which is the default.
     */
    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTapEnabled = enabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    public boolean isDrawEntryLabelsEnabled() {
        return mDrawEntryLabels;
    }

    public float getRadius() {
        return mCircleBox.width() / 2f;
    }

    public float getCenterX() {
        return mCircleBox.centerX();
    }

    public float getCenterY() {
        return mCircleBox.centerY();
    }

    public RectF getCircleBox() {
        return mCircleBox;
    }

    /**
     * The circle fills the content rectangle, less the selection shift and, for value texts
     * outside the slices, the room their lines and texts take.
     */
    @Override
    protected void calculateOffsets() {
        calculateOffsets(0f, 0f, 0f, 0f);
        RectF content = mViewPortHandler.getContentRect();
        IPieDataSet set = mData.getDataSet();
        float shift = Utils.convertDpToPixel(set.getSelectionShift());
        float halfW = content.width() / 2f - shift;
        float halfH = content.height() / 2f - shift;
        float radius = Math.min(halfW, halfH);
        if (set.isDrawValuesEnabled() && set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE) {
            mMeasurePaint.setTextSize(Utils.convertDpToPixel(set.getValueTextSize()));
            float textWidth = 0f;
            for (int i = 0; i < set.getEntryCount(); i++) {
                float value = set.getEntryForIndex(i).getValue();
                String text = set.getValueFormatter() != null ? set.getValueFormatter().getFormattedValue(value) : String.valueOf(value);
                textWidth = Math.max(textWidth, mMeasurePaint.measureText(text));
            }
            float textHeight = Utils.calcTextHeight(mMeasurePaint);
            float byWidth = (content.width() / 2f - textWidth) / (1f + set.getValueLinePart1Length() + set.getValueLinePart2Length());
            float byHeight = (content.height() / 2f - textHeight) / (1f + set.getValueLinePart1Length());
            radius = Math.min(radius, Math.min(byWidth, byHeight));
        }
        radius = Math.max(radius, 0f);
        float cx = content.centerX();
        float cy = content.centerY();
        mCircleBox.set(cx - radius, cy - radius, cx + radius, cy + radius);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return super.onTouchEvent(event);
        }
        // Any ACTION_UP counts as a tap here, even one ending a drag. The library highlights only
        // on a single tap, and it also reports the selection to a value-selected listener, which
        // this stub has no way to do.
        if (event.getAction() == MotionEvent.ACTION_UP && mHighlightPerTapEnabled) {
            int index = indexForTouch(event.getX(), event.getY());
            if (index < 0 || needsHighlight(index)) {
                highlightValues(null);
            } else {
                highlightValues(new Highlight[]{new Highlight(index, 0)});
            }
        }
        return true;
    }

    /** The slice under a point, or -1 off the ring. */
    private int indexForTouch(float x, float y) {
        float dx = x - getCenterX();
        float dy = y - getCenterY();
        float distance = (float) Math.sqrt(dx * dx + dy * dy);
        float holeRadius = mDrawHole ? getRadius() * mHoleRadiusPercent / 100f : 0f;
        if (distance > getRadius() || distance < holeRadius) {
            return -1;
        }
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
        angle = ((angle - mRotationAngle) % 360f + 360f) % 360f;
        float sum = mData.getYValueSum();
        IPieDataSet set = mData.getDataSet();
        float end = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            end += set.getEntryForIndex(i).getValue() / sum * 360f;
            if (angle < end) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected List<LegendItem> legendItems() {
        List<LegendItem> items = new ArrayList<>();
        IPieDataSet set = mData.getDataSet();
        for (int i = 0; i < set.getEntryCount(); i++) {
            String label = set.getEntryForIndex(i).getLabel();
            items.add(new LegendItem(set.getColor(i), label == null ? "" : label));
        }
        return items;
    }
}
