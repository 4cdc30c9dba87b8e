// Stand-in for Android-PickerView's OnTimeSelectListener (not served here); written from this app's call sites.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Told the date picked when the time picker's submit button is pressed.
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
