// Stand-in for the MPAndroidChart library's Highlight (not served here); written from this app's call sites.
package com.github.mikephil.charting.highlight;

/**
 * A highlighted entry: its x value and the index of its data set.
 */
public class Highlight {

    private final float mX;
    private final int mDataSetIndex;

    public Highlight(float x, int dataSetIndex) {
        mX = x;
        mDataSetIndex = dataSetIndex;
    }

    public float getX() {
        return mX;
    }

    public int getDataSetIndex() {
        return mDataSetIndex;
    }
}
