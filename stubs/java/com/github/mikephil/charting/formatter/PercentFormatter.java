// Stand-in for the MPAndroidChart library's PercentFormatter (not served here); written from this app's call sites.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

/**
 * Formats a value with one decimal and a percent sign, e.g. 12.34 as "12.3 %".
 */
public class PercentFormatter extends ValueFormatter {

    private final DecimalFormat mFormat = new DecimalFormat("###,###,##0.0");

    public PercentFormatter() {
    }

    @Override
    public String getFormattedValue(float value) {
        return mFormat.format(value) + " %";
    }
}
