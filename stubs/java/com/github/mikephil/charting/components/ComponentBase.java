// Stand-in for the MPAndroidChart library's ComponentBase (not served here); written from this app's call sites.
package com.github.mikephil.charting.components;

import android.graphics.Color;

/**
 * What every chart part has: whether it is drawn, its text size (in dp) and text colour.
 */
public abstract class ComponentBase {

    protected boolean mEnabled = true;
    protected float mTextSize = 10f;
    protected int mTextColor = Color.BLACK;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setTextSize(float size) {
        mTextSize = size;
    }

    public float getTextSize() {
        return mTextSize;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public int getTextColor() {
        return mTextColor;
    }
}
