package com.fennovel.portalapp.mvp.ui.widget.piechart;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.renderer.PieChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * The renderer PieChartWithWorkaround installs in place of the chart's own. It draws like
 * PieChartRenderer; only its constructor is called in this tree.
 */
public class WorkaroundPieChartRenderer extends PieChartRenderer {

    public WorkaroundPieChartRenderer(PieChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }
}
