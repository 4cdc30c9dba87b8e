// Stand-in for the app's locally modified Android-PickerView OnOptionsSelectListener4 (not served here); written from this app's call sites.
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Told the selected index of each of the five columns when submit is pressed.
 */
public interface OnOptionsSelectListener4 {
    void onOptionsSelect(int options1, int options2, int options3, int options4, int options5, View v);
}
