// Stand-in for the MPAndroidChart library's BarDataSet (not served here); written from this app's call sites.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.model.GradientColor;

import java.util.List;

/**
 * Bars; each may have its own gradient (repeating when there are fewer gradients than bars).
 */
public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {

    private List<GradientColor> mGradientColors;

    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }

    public void setGradientColors(List<GradientColor> gradientColors) {
        mGradientColors = gradientColors;
    }

    @Override
    public GradientColor getGradientColor(int index) {
        if (mGradientColors == null || mGradientColors.isEmpty()) {
            return null;
        }
        return mGradientColors.get(index % mGradientColors.size());
    }
}
