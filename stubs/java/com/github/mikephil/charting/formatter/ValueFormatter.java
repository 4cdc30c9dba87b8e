// Stand-in for the MPAndroidChart library's ValueFormatter (not served here); written from this app's call sites.
package com.github.mikephil.charting.formatter;

/**
 * Turns a value (an entry's value or an axis position) into the text drawn for it.
 */
public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
