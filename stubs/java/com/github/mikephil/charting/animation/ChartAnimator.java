// Stand-in for the MPAndroidChart library's ChartAnimator (not served here); written from this app's call sites.
package com.github.mikephil.charting.animation;

/**
 * Holds the drawing phases of a chart. The app starts no animations, so both phases stay at 1
 * (everything drawn).
 */
public class ChartAnimator {

    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;

    public float getPhaseX() {
        return mPhaseX;
    }

    public float getPhaseY() {
        return mPhaseY;
    }
}
