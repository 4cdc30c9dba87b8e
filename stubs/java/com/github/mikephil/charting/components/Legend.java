// Stand-in for the MPAndroidChart library's Legend (not served here); written from this app's call sites.
package com.github.mikephil.charting.components;

/**
 * The chart's legend: one colour box and label per data set, drawn under the chart while enabled.
 */
public class Legend extends ComponentBase {
}
