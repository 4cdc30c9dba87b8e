// Stand-in for the MPAndroidChart library's IPieDataSet (not served here); written from this app's call sites.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

/**
 * A pie data set: slice colours, the highlight shift and where value texts go.
 */
public interface IPieDataSet extends IDataSet<PieEntry> {

    float getSelectionShift();

    PieDataSet.ValuePosition getYValuePosition();

    float getValueLinePart1OffsetPercentage();

    float getValueLinePart1Length();

    float getValueLinePart2Length();

    boolean isUsingSliceColorAsValueLineColor();
}
