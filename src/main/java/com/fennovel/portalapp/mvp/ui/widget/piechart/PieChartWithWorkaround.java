/*
 * A PieChart whose three constructors each swap the default renderer for a
 * WorkaroundPieChartRenderer, so every way of creating the chart draws through that renderer.
 */
package com.fennovel.portalapp.mvp.ui.widget.piechart;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.PieChart;

public class PieChartWithWorkaround extends PieChart {

    public PieChartWithWorkaround(Context context) {
        super(context);
        // Runs after super(), because this chart's animator and viewport handler are only
        // available once the parent constructor has finished.
        setRenderer(new WorkaroundPieChartRenderer(this, mAnimator, mViewPortHandler));
    }

    public PieChartWithWorkaround(Context context, AttributeSet attrs) {
        super(context, attrs);
        setRenderer(new WorkaroundPieChartRenderer(this, mAnimator, mViewPortHandler));
    }

    public PieChartWithWorkaround(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setRenderer(new WorkaroundPieChartRenderer(this, mAnimator, mViewPortHandler));
    }

}
