// Stand-in for the MPAndroidChart library's Description (not served here); written from this app's call sites.
package com.github.mikephil.charting.components;

/**
 * The chart's description text, drawn in the bottom right corner while enabled.
 */
public class Description extends ComponentBase {

    private String text = "Description Label";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
