// Stand-in for the app's locally modified Android-PickerView OnOptionsSelectChangeListener4 (not served here); written from this app's call sites.
package com.bigkoo.pickerview.listener;

/**
 * Told the selected index of each of the five columns whenever one of the wheels settles.
 */
public interface OnOptionsSelectChangeListener4 {
    void onOptionsSelectChanged(int options1, int options2, int options3, int options4, int options5);
}
