// Stand-in for the MPAndroidChart library's XAxis (not served here); written from this app's call sites.
package com.github.mikephil.charting.components;

/**
 * The horizontal axis; its labels are drawn at the top or the bottom of the chart.
 */
public class XAxis extends AxisBase {

    public enum XAxisPosition {
        TOP, BOTTOM
    }

    private XAxisPosition mPosition = XAxisPosition.TOP;

    public void setPosition(XAxisPosition position) {
        mPosition = position;
    }

    public XAxisPosition getPosition() {
        return mPosition;
    }
}
