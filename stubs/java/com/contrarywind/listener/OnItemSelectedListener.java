// Stand-in for Android-PickerView's wheel OnItemSelectedListener (not served here); written from this app's call sites.
package com.contrarywind.listener;

/**
 * Told the index a wheel settled on after the user scrolled or tapped it.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
