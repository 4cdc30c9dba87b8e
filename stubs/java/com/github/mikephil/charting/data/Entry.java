// Stand-in for the MPAndroidChart library's Entry (not served here); written from this app's call sites.
package com.github.mikephil.charting.data;

/**
 * One value of a data set, at position x.
 */
public class Entry {

    private float x;
    private float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }
}
