// Stand-in for the MPAndroidChart library's YAxis (not served here); written from this app's call sites.
package com.github.mikephil.charting.components;

/**
 * A vertical axis, on the left or right side of a bar chart.
 */
public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT
    }

    private final AxisDependency mAxisDependency;

    public YAxis(AxisDependency position) {
        mAxisDependency = position;
    }

    public AxisDependency getAxisDependency() {
        return mAxisDependency;
    }
}
