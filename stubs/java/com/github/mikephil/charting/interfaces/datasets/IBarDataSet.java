// Stand-in for the MPAndroidChart library's IBarDataSet (not served here); written from this app's call sites.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.model.GradientColor;

/**
 * A bar data set; bars may be filled with gradients.
 */
public interface IBarDataSet extends IDataSet<BarEntry> {

    /** The gradient for the bar at this index, or null when the set has no gradients. */
    GradientColor getGradientColor(int index);
}
