// Stand-in for the MPAndroidChart library's BarChartRenderer (not served here); written from this app's call sites.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.model.GradientColor;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws each bar as a rectangle (with its gradient when the set has gradients) and the value
 * texts above or inside the bars.
 */
public class BarChartRenderer extends DataRenderer {

    protected BarChart mChart;
    protected final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBarRect = new RectF();

    public BarChartRenderer(BarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mShadowPaint.setColor(Color.rgb(215, 215, 215));
        mValuePaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void drawData(Canvas c) {
        BarData data = mChart.getBarData();
        if (data == null) {
            return;
        }
        RectF content = mViewPortHandler.getContentRect();
        for (IBarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                // Each entry is drawn as one plain bar from its total y value. The library draws a
                // stacked entry as separate segments and skips bars that fall outside the view
                // port sideways; this stub does neither.
                if (!barRect(set.getEntryForIndex(i), data.getBarWidth())) {
                    continue;
                }
                if (mChart.isDrawBarShadowEnabled()) {
                    c.drawRect(mBarRect.left, content.top, mBarRect.right, content.bottom, mShadowPaint);
                }
                GradientColor gradient = set.getGradientColor(i);
                if (gradient != null) {
                    mBarPaint.setShader(new LinearGradient(0, mBarRect.top, 0, mBarRect.bottom,
                            gradient.getStartColor(), gradient.getEndColor(), Shader.TileMode.CLAMP));
                } else {
                    mBarPaint.setShader(null);
                    mBarPaint.setColor(set.getColor(i));
                }
                c.drawRect(mBarRect, mBarPaint);
            }
        }
    }

    @Override
    public void drawValues(Canvas c) {
        BarData data = mChart.getBarData();
        if (data == null) {
            return;
        }
        float offset = Utils.convertDpToPixel(4.5f);
        for (IBarDataSet set : data.getDataSets()) {
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            mValuePaint.setTextSize(Utils.convertDpToPixel(set.getValueTextSize()));
            float textHeight = Utils.calcTextHeight(mValuePaint);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                // The formatter is asked once per bar, in entry order, on every draw.
                String text = set.getValueFormatter() != null ? set.getValueFormatter().getFormattedValue(e.getY())
                        : mChart.getAxisLeft().getFormattedLabel(e.getY());
                if (!barRect(e, data.getBarWidth())) {
                    continue;
                }
                mValuePaint.setColor(set.getValueTextColor(i));
                // This stub places the text from the bar's top for negative bars too. The library
                // puts a negative bar's value below that bar's bottom edge instead.
                float y = mChart.isDrawValueAboveBarEnabled() ? mBarRect.top - offset : mBarRect.top + offset + textHeight;
                c.drawText(text, mBarRect.centerX(), y, mValuePaint);
            }
        }
    }

    @Override
    public void drawExtras(Canvas c) {
    }

    private boolean barRect(BarEntry e, float barWidth) {
        float base = Math.max(mChart.getYChartMin(), Math.min(0f, mChart.getYChartMax()));
        float y = e.getY() * mAnimator.getPhaseY();
        mBarRect.set(mChart.getPixelX(e.getX() - barWidth / 2f), mChart.getPixelY(Math.max(y, base)),
                mChart.getPixelX(e.getX() + barWidth / 2f), mChart.getPixelY(Math.min(y, base)));
        mBarRect.top = Math.max(mBarRect.top, mViewPortHandler.getContentRect().top);
        return mBarRect.right > mBarRect.left;
    }
}
