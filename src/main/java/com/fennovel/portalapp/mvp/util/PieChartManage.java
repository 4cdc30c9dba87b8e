/*
 * Wraps an MPAndroidChart PieChart. The constructor applies fixed styling: no description, legend
 * or entry labels, a white hole, and no rotation by touch. addData turns wallet categories into
 * slices with their own colors and creates the data set and chart data that setValueLine, setUnit
 * and setTextSizeAndColor then change. setTextVisible reads the chart's data, so all of these must
 * come after addData. invalidate redraws the chart after such changes.
 */
package com.fennovel.portalapp.mvp.util;

import android.graphics.Color;
import android.text.SpannableString;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.fennovel.portalapp.mvp.model.entity.IndexInfoDetailBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class PieChartManage {

    /**
     * Both fields stay null until the first addData call, and each later call replaces them with
     * new objects.
     */
    private PieDataSet dataSet;
    private PieData data;
    private PieChart mPieChart;
    private ArrayList<Integer> colors;
    /**
     * This list is reused across calls; addData clears it before refilling, so slices never build
     * up from one call to the next.
     */
    private ArrayList<PieEntry> entries;

    public PieChartManage(PieChart pieChart) {

        mPieChart = pieChart;
        entries = new ArrayList<>();
        initChart();
    }

    public void addData(List<IndexInfoDetailBean.RetBean.WalletBean.CatesBean> cates) {
        entries.clear();
        for (IndexInfoDetailBean.RetBean.WalletBean.CatesBean cateBean : cates) {
            // Each value string is parsed with Float.valueOf, which throws NumberFormatException
            // on non-numeric text; slice labels are left empty.
            entries.add(new PieEntry(Float.valueOf(cateBean.getValue()), ""));
        }
        // Colors are built before setData, so the new data set takes this call's colors, one per
        // category in the same order as the slices.
        setColors(cates);
        setData(entries, mPieChart);
    }

    private void initChart() {
        mPieChart.getDescription().setEnabled(false);
        // Adds extra padding of 5 on the left, 10 on top, 5 on the right and 5 at the bottom.
        mPieChart.setExtraOffsets(5, 10, 5, 5);
        mPieChart.setDragDecelerationFrictionCoef(0.95f);
        mPieChart.setDrawHoleEnabled(true);
        mPieChart.setHoleColor(Color.WHITE);
        mPieChart.setTransparentCircleColor(Color.WHITE);
        mPieChart.setTransparentCircleAlpha(110);
        mPieChart.setRotationAngle(0);
        // disable rotation of the chart by touch
        mPieChart.setRotationEnabled(false);
        mPieChart.setHighlightPerTapEnabled(true);
        Legend legend = mPieChart.getLegend();
        legend.setEnabled(false);
        mPieChart.setDrawEntryLabels(false);
    }

    /**
     * 设置饼图半径
     */
    public void setRadius(float holeRadius, float transparentCircleRadius) {
        mPieChart.setHoleRadius(holeRadius);
        mPieChart.setTransparentCircleRadius(transparentCircleRadius);
    }

    /**
     * 设置折线的偏移量 颜色 和位置
     */
    public void setValueLine() {
        dataSet.setValueLinePart1OffsetPercentage(70.f);
        dataSet.setValueLinePart1Length(0.4f);
        dataSet.setValueLinePart2Length(.7f);
        dataSet.setUsingSliceColorAsValueLineColor(true);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
    }

    /**
     * 设置中心文字1
     */
    public void setCurrentText(String text) {
        mPieChart.setCenterText(text);
    }

    /**
     * 设置中心文字2
     */
    public void setCurrentText(SpannableString text) {
        mPieChart.setCenterText(text);
    }

    /**
     * 设置数值是否显示
     */
    public void setTextVisible(boolean visible) {
        for (IDataSet<?> set : mPieChart.getData().getDataSets())
            set.setDrawValues(visible);
    }


    /**
     * 设置单位
     */
    public void setUnit() {
        //设置文字格式化类
        data.setValueFormatter(new ValueFormatter() {

            public DecimalFormat mFormat;

            @Override
            public String getFormattedValue(float value) {
                // A new format is made for each value. It groups digits by thousands and keeps one
                // decimal, so 1234.5 is shown as "￥1,234.5".
                mFormat = new DecimalFormat("###,###,##0.0");
                return "￥" + mFormat.format(value);
            }
        });
    }

    /**
     * 设置数据
     */
    private void setData(ArrayList<PieEntry> entries, PieChart pieChart) {
        // This label never appears on screen, because initChart turns the legend off.
        dataSet = new PieDataSet(entries, "三年级一班");
        // A highlighted slice is pushed outward by 5.
        dataSet.setSelectionShift(5f);
        dataSet.setColors(colors);
        data = new PieData(dataSet);
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLACK);
        mPieChart.setData(data);
    }

    /**
     * 刷新
     */
    public void invalidate() {
        // Throws rather than skipping silently when no chart is held.
        if (mPieChart != null)
            mPieChart.invalidate();
        else
            throw new RuntimeException("PieChart不能为空");
    }

    /**
     * 设置 图标内部的文字大小
     */
    public void setTextSizeAndColor(float size, int color) {
        //设置文字格式化类
        data.setValueFormatter(new PercentFormatter());
        //设置图标内部文字大小
        data.setValueTextSize(size);
        //设置图标内部文字颜色
        data.setValueTextColor(color);
        // Clears any current highlight. The PercentFormatter set above replaces a formatter from
        // an earlier setUnit call, so whichever of the two runs last decides how values are shown.
        mPieChart.highlightValues(null);
    }

    private void setColors(List<IndexInfoDetailBean.RetBean.WalletBean.CatesBean> cates) {
        // Rebuilt on each call and aligned by index with cates; Color.parseColor throws
        // IllegalArgumentException for a color string it cannot parse.
        colors = new ArrayList<Integer>();
        for (int i = 0; i < cates.size(); i++) {
            String color = cates.get(i).getColor();
            colors.add(Color.parseColor(color));
        }
    }

}
