// Stand-in for the MPAndroidChart library's PieChartRenderer (not served here); written from this app's call sites.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws the slices as coloured wedges (a highlighted one pushed out by the selection shift), the
 * hole with its transparent ring, the centre text, and the value texts inside the slices or at
 * the end of a value line outside them.
 */
public class PieChartRenderer extends DataRenderer {

    protected PieChart mChart;
    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mTransparentCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mValueLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final TextPaint mCenterTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final RectF mOval = new RectF();

    public PieChartRenderer(PieChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mValuePaint.setTextAlign(Paint.Align.CENTER);
        mValueLinePaint.setStyle(Paint.Style.STROKE);
        mValueLinePaint.setStrokeWidth(Utils.convertDpToPixel(1f));
        mCenterTextPaint.setColor(Color.BLACK);
        mCenterTextPaint.setTextSize(Utils.convertDpToPixel(12f));
    }

    @Override
    public void drawData(Canvas c) {
        PieData data = mChart.getData();
        if (data == null) {
            return;
        }
        IPieDataSet set = data.getDataSet();
        float sum = data.getYValueSum();
        if (sum <= 0f) {
            return;
        }
        float cx = mChart.getCenterX();
        float cy = mChart.getCenterY();
        float radius = mChart.getRadius();
        float angle = mChart.getRotationAngle();
        for (int i = 0; i < set.getEntryCount(); i++) {
            // A negative value gives a negative sweep here, so its slice is skipped and the next
            // slice starts earlier. The library sizes slices from the absolute value instead.
            float sweep = set.getEntryForIndex(i).getValue() / sum * 360f * mAnimator.getPhaseY();
            if (sweep > 0f) {
                float r = mChart.needsHighlight(i) ? radius + Utils.convertDpToPixel(set.getSelectionShift()) : radius;
                mOval.set(cx - r, cy - r, cx + r, cy + r);
                mRenderPaint.setColor(set.getColor(i));
                mPath.reset();
                if (sweep >= 360f) {
                    mPath.addCircle(cx, cy, r, Path.Direction.CW);
                } else {
                    mPath.moveTo(cx, cy);
                    mPath.arcTo(mOval, angle, sweep);
                    mPath.close();
                }
                c.drawPath(mPath, mRenderPaint);
            }
            angle += sweep;
        }
    }

    @Override
    public void drawValues(Canvas c) {
        PieData data = mChart.getData();
        if (data == null) {
            return;
        }
        IPieDataSet set = data.getDataSet();
        float sum = data.getYValueSum();
        if (sum <= 0f || (!set.isDrawValuesEnabled() && !mChart.isDrawEntryLabelsEnabled())) {
            return;
        }
        float cx = mChart.getCenterX();
        float cy = mChart.getCenterY();
        float radius = mChart.getRadius();
        float holeRadius = mChart.isDrawHoleEnabled() ? radius * mChart.getHoleRadius() / 100f : 0f;
        mValuePaint.setTextSize(Utils.convertDpToPixel(set.getValueTextSize()));
        float textHeight = Utils.calcTextHeight(mValuePaint);
        boolean outside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        float angle = mChart.getRotationAngle();
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = e.getValue() / sum * 360f * mAnimator.getPhaseY();
            double mid = Math.toRadians(angle + sweep / 2f);
            angle += sweep;
            if (sweep <= 0f) {
                continue;
            }
            String text = "";
            if (set.isDrawValuesEnabled()) {
                text = set.getValueFormatter() != null ? set.getValueFormatter().getFormattedValue(e.getValue())
                        : String.valueOf(e.getValue());
            }
            if (mChart.isDrawEntryLabelsEnabled() && e.getLabel() != null && !e.getLabel().isEmpty()) {
                // This stub draws the label and value on one line in the value colour. The library
                // draws the entry label as a separate line with its own entry-label paint.
                text = text.isEmpty() ? e.getLabel() : e.getLabel() + " " + text;
            }
            if (text.isEmpty()) {
                continue;
            }
            mValuePaint.setColor(set.getValueTextColor(i));
            float cos = (float) Math.cos(mid);
            float sin = (float) Math.sin(mid);
            if (outside) {
                float start = radius * set.getValueLinePart1OffsetPercentage() / 100f;
                float elbow = radius * (1f + set.getValueLinePart1Length());
                float x1 = cx + cos * elbow;
                float y1 = cy + sin * elbow;
                float x2 = x1 + (cos >= 0 ? 1 : -1) * radius * set.getValueLinePart2Length();
                mValueLinePaint.setColor(set.isUsingSliceColorAsValueLineColor() ? set.getColor(i) : Color.BLACK);
                mPath.reset();
                mPath.moveTo(cx + cos * start, cy + sin * start);
                mPath.lineTo(x1, y1);
                mPath.lineTo(x2, y1);
                c.drawPath(mPath, mValueLinePaint);
                mValuePaint.setTextAlign(cos >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
                float gap = Utils.convertDpToPixel(2f) * (cos >= 0 ? 1 : -1);
                c.drawText(text, x2 + gap, y1 + textHeight / 3f, mValuePaint);
            } else {
                // With no hole, holeRadius is 0, so the text sits at half the radius. The library
                // places it at 0.64 of the radius in that case; with a hole, both use the middle
                // of the ring.
                float r = (radius + holeRadius) / 2f;
                mValuePaint.setTextAlign(Paint.Align.CENTER);
                c.drawText(text, cx + cos * r, cy + sin * r + textHeight / 3f, mValuePaint);
            }
        }
    }

    @Override
    public void drawExtras(Canvas c) {
        if (mChart.getData() == null) {
            return;
        }
        float cx = mChart.getCenterX();
        float cy = mChart.getCenterY();
        float radius = mChart.getRadius();
        float holeRadius = 0f;
        if (mChart.isDrawHoleEnabled()) {
            holeRadius = radius * mChart.getHoleRadius() / 100f;
            float ringRadius = radius * mChart.getTransparentCircleRadius() / 100f;
            if (ringRadius > holeRadius) {
                mTransparentCirclePaint.setColor(mChart.getTransparentCircleColor());
                mTransparentCirclePaint.setAlpha(mChart.getTransparentCircleAlpha());
                c.drawCircle(cx, cy, ringRadius, mTransparentCirclePaint);
            }
            mHolePaint.setColor(mChart.getHoleColor());
            c.drawCircle(cx, cy, holeRadius, mHolePaint);
        }
        CharSequence centerText = mChart.getCenterText();
        if (centerText != null && centerText.length() > 0) {
            int width = (int) ((holeRadius > 0 ? holeRadius : radius) * 2f * 0.9f);
            if (width <= 0) {
                return;
            }
            StaticLayout layout = StaticLayout.Builder.obtain(centerText, 0, centerText.length(), mCenterTextPaint, width)
                    .setAlignment(Layout.Alignment.ALIGN_CENTER)
                    .build();
            c.save();
            c.translate(cx - width / 2f, cy - layout.getHeight() / 2f);
            layout.draw(c);
            c.restore();
        }
    }
}
