// Stand-in for the MPAndroidChart library's GradientColor (not served here); written from this app's call sites.
package com.github.mikephil.charting.model;

/**
 * A two-colour gradient for a bar, from the start colour (top) to the end colour (bottom).
 */
public class GradientColor {

    private final int startColor;
    private final int endColor;

    public GradientColor(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }

    public int getStartColor() {
        return startColor;
    }

    public int getEndColor() {
        return endColor;
    }
}
